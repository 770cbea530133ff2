/*
 * Result callback for an ok-or-cancel choice, where onOk receives text.
 */
package com.welvevia.tt.ui.widget;

public interface OkCancelListener {
    void onOk(String text);
    void onCancel();
}
