/*
 * Stops the loading image's rotation when its dialog is dismissed, so the animation does not keep
 * running on a hidden view. LoadingDialog.create registers it after setting loadingImage.
 */
package com.welvevia.tt.ui.dialog;

import android.content.DialogInterface;

///////////////////////////////////////////////////////////////////////////////
// Dismiss Dialog Animation
///////////////////////////////////////////////////////////////////////////////

class DismissAnimationListener implements DialogInterface.OnDismissListener{

    final LoadingDialog owner;

    DismissAnimationListener(LoadingDialog  owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        owner.loadingImage.clearAnimation();
    }
}
