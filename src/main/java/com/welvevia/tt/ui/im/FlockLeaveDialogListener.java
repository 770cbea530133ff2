/*
 * Backs the leave confirmation dialog: the left button sends a leave request for the activity's
 * flock with a FlockLeaveCallback that does the closing work, and the right button only dismisses
 * the dialog.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FlockMeLeaveReq;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.dialog.TwoButtonListener;

class FlockLeaveDialogListener implements TwoButtonListener {
    final TwoButtonDialog dialog;
    final ImFlockInfoActivity activity;
    FlockLeaveDialogListener(ImFlockInfoActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftBtn(TwoButtonDialog buttonDialog) {
        FlockMeLeaveReq leaveFlockReq = new FlockMeLeaveReq();
        leaveFlockReq.flockId = activity.flockId;
        // The dialog stays open here; it is dismissed only once the matching reply arrives.
        JavaToCpp.getInstance().sendJsonObj(leaveFlockReq.makeReqJson(), new FlockLeaveCallback(this));
    }

    @Override
    public void onRightBtn(TwoButtonDialog buttonDialog) {
        buttonDialog.dismiss();
    }
}
