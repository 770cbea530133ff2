/*
 * Starts the rotation on the loading image once the dialog is shown. Both fields are set by
 * LoadingDialog.create, which must run before the dialog shows.
 */
package com.welvevia.tt.ui.dialog;

import android.content.DialogInterface;

///////////////////////////////////////////////////////////////////////////////
// Dialog show animation
///////////////////////////////////////////////////////////////////////////////
class ShowAnimationListener implements  DialogInterface.OnShowListener{

    final LoadingDialog owner;

    ShowAnimationListener(LoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        owner.loadingImage.startAnimation(owner.rotateAnimation);
    }

}
