/*
 * Sends a PopupWindow's own dismissal through PopupDialog.dismiss, so the content widget's onHide
 * runs.
 */
package com.welvevia.tt.ui.dialog;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{

    final PopupDialog owner;

    PopupDismissListener(PopupDialog owner){
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dismiss();
    }

}
