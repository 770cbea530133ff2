/*
 * Receives a dialog's result: either confirmation with text, or cancellation.
 */
package com.welvevia.tt.ui.widget;

public interface DialogResultListener {
    void onConfirm(String text);
    void onCancel();
}
