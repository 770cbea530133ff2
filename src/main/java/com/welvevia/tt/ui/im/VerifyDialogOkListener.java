/*
 * Confirms the flock join verification dialog: reads the typed text, has the flock info activity
 * send it as the join verification, then closes the dialog. Empty input is sent as an empty
 * string.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class VerifyDialogOkListener implements View.OnClickListener {
    final FlockVerifyRecvCallback outer;
    final Dialog dialog;
    final EditText inputText;
    VerifyDialogOkListener(FlockVerifyRecvCallback outer, EditText inputText, Dialog dialog) {
        this.outer = outer;
        this.inputText = inputText;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        String verifyMsg = inputText.getText().toString();
        outer.flockInfoActivity.sendJoinVerify(verifyMsg);
        dialog.dismiss();
    }
}
