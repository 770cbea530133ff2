/*
 * Adapts a TextInputListener to an OkCancelListener. Confirmed text goes to onOk and cancellation
 * to onCancel, and the dialog is dismissed afterward in both cases.
 */
package com.welvevia.tt.ui.widget;

import com.welvevia.tt.ui.dialog.PopupDialog;

class InputDialogCallback implements TextInputListener {

    final WidgetDialogFactory host;
    final OkCancelListener callback;
    final PopupDialog dialog;

    InputDialogCallback(WidgetDialogFactory host, OkCancelListener callback, PopupDialog dialog) {
        this.host = host;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // Dismissal follows the callback, so an exception from the callback leaves the dialog
        // open.
        this.callback.onCancel();
        this.dialog.dismiss();
    }

    @Override
    public void onConfirm(String text) {
        this.callback.onOk(text);
        this.dialog.dismiss();
    }
}
