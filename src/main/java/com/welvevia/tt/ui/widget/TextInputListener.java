/*
 * Receives a text input result: either confirmed text or cancellation.
 */
package com.welvevia.tt.ui.widget;

public interface TextInputListener {
    void onConfirm(String text);
    void onCancel();
}
