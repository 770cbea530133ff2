/*
 * Adapts a DialogResultListener to an OkCancelListener. Confirming passes the text to onOk and
 * cancelling calls onCancel; in both cases the dialog is dismissed afterward.
 */
package com.welvevia.tt.ui.widget;

import com.welvevia.tt.ui.dialog.PopupDialog;

class DialogResultCallback implements DialogResultListener {

    final WidgetDialogFactory host;
    final OkCancelListener callback;
    final PopupDialog dialog;

    DialogResultCallback(WidgetDialogFactory host, OkCancelListener callback, PopupDialog dialog) {
        this.host = host;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // Dismissal follows the callback, so an exception from the callback leaves the dialog
        // showing.
        this.callback.onCancel();
        this.dialog.dismiss();
    }

    @Override
    public void onConfirm(String text) {
        this.callback.onOk(text);
        this.dialog.dismiss();
    }
}
