/*
 * Dialog subclass that stops the owner's spin before closing, whichever code calls dismiss.
 */
package com.welvevia.tt.ui.dialog;

import android.app.Dialog;
import android.content.Context;

//~= Dialog=====================================================================
class LoadingDialogWindow extends  Dialog{

    final LoadingDialog owner;

    LoadingDialogWindow(final LoadingDialog owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;

    }

    @Override
    public void dismiss() {
        // The null checks let dismiss run even if the owner's image or animation was never set.
        if(owner.loadingImage != null) {
            owner.loadingImage.clearAnimation();
        }
        if(owner.rotateAnimation != null) {
            owner.rotateAnimation.cancel();
        }

        super.dismiss();
    }
}
