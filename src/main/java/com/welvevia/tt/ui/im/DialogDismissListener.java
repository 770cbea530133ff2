/*
 * Closes the dialog passed in at construction whenever the attached view is clicked; no request is
 * sent and no other state changes.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final FlockVerifyRecvCallback outer;
    final Dialog dialog;
    DialogDismissListener(FlockVerifyRecvCallback outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
