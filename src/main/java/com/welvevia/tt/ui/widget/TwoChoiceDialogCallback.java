/*
 * Adapts a TwoChoiceListener to TwoChoiceActions. Positive and negative choices go to the matching
 * callback method, and the dialog is dismissed afterward.
 */
package com.welvevia.tt.ui.widget;

import com.welvevia.tt.ui.dialog.PopupDialog;

class TwoChoiceDialogCallback implements TwoChoiceListener {

    final WidgetDialogFactory host;
    final TwoChoiceActions callback;
    final PopupDialog dialog;

    TwoChoiceDialogCallback(WidgetDialogFactory host, TwoChoiceActions callback, PopupDialog dialog) {
        this.host = host;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        // A null callback throws here, before the dialog is dismissed.
        this.callback.onPositive();
        this.dialog.dismiss();
    }

    @Override
    public void onNegative() {
        this.callback.onNegative();
        this.dialog.dismiss();
    }
}
