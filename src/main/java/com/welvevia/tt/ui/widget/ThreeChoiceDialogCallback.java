/*
 * Adapts a ThreeActionListener to ThreeChoiceActions. Each of the three events calls one callback
 * method and then dismisses the dialog.
 */
package com.welvevia.tt.ui.widget;

import com.welvevia.tt.ui.dialog.PopupDialog;

class ThreeChoiceDialogCallback implements ThreeActionListener{
    final WidgetDialogFactory host;
    final ThreeChoiceActions callback;
    final PopupDialog dialog;

    ThreeChoiceDialogCallback(WidgetDialogFactory host, ThreeChoiceActions callback,
                              PopupDialog dialog) {
        this.host = host;
        this.callback = callback;
        this.dialog = dialog;
    }


    // The first and second actions are forwarded crosswise.
    @Override
    public void onFirstAction() {
            // Because onFirstAction calls secondAction, reordering these forwards changes which of
            // the caller's actions each choice triggers.
            this.callback.secondAction();
            this.dialog.dismiss();

    }

    @Override
    public void onSecondAction() {
            this.callback.firstAction();
            this.dialog.dismiss();

    }
    @Override
    public void onThirdAction() {
        // Only the third action maps to its namesake.
        this.callback.thirdAction();
        this.dialog.dismiss();
    }
}
