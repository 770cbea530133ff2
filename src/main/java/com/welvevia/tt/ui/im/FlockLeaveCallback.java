/*
 * Handles the reply to a leave-flock request sent from the confirm dialog. Only a successful reply
 * whose parsed flock id matches the open screen's flock and whose user id is the signed-in user
 * closes the dialog, broadcasts the flock list update action and finishes the activity; any other
 * reply leaves the dialog open.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.FlockMeLeaveFlockReturn;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.JsonUtils;

class FlockLeaveCallback extends OnCmdRecvCallback {
    final FlockLeaveDialogListener listener;
    FlockLeaveCallback(FlockLeaveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRecvJson(RecvJson mRecvJson) {
        if (mRecvJson.isSuccess()) {
            FlockMeLeaveFlockReturn leaveFlockRecv 
                = JsonUtils.respJsonToJsonObj(mRecvJson, FlockMeLeaveFlockReturn.class);
            if (leaveFlockRecv != null && listener.activity.flockId == leaveFlockRecv.flockId
            && ImUserManager.getInstance().getUserId() == leaveFlockRecv.dwUserId) {
                listener.dialog.dismiss();
                MyApplication.getInstance().sendAction("com.welvevia.tt.action.update.flocklist");
                listener.activity.finish();
            }
        }
    }
}
