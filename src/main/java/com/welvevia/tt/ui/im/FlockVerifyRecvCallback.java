/*
 * Handles the server's reply to a join-verification query for a flock shown in
 * ImFlockInfoActivity. Failed replies and replies that cannot be parsed are ignored. A refuse
 * verify type, checked first, or a full flock shows only a toast. An agree type sends a join
 * request without verification for the activity's flockId. Any other type opens a dialog that asks
 * for verification text.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.FlockVerifyRecv;
import com.welvevia.tt.bean.json.req.FlockMeAddWithoutVerifyReq;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

// 加群验证信息响应
class FlockVerifyRecvCallback extends OnCmdRecvCallback {
	final ImFlockInfoActivity flockInfoActivity;

	FlockVerifyRecvCallback(ImFlockInfoActivity activity) {
		flockInfoActivity = activity;
	}

	public void onRecvJson(RecvJson json) {
		if (json.isSuccess()) {
			FlockVerifyRecv recv = JsonUtils.respJsonToJsonObj(json, FlockVerifyRecv.class);
			if (null != recv) {
				// Refusal is checked before fullness, so a flock that is both full and refusing
				// reports refusal.
				if (FlockVerifyRecv.FLOCK_VT_Refuse == recv.VerifyType) {
					MyToast.show("添加群失败，该群不允许任何人加入！");
				} else if (FlockVerifyRecv.FLOCK_FULL_STATE_FULL == recv.FlockFull) {
					MyToast.show("添加群失败，该群人数已达上限！");
				} else {
					if (FlockVerifyRecv.FLOCK_VT_AGREE == recv.VerifyType) {
						FlockMeAddWithoutVerifyReq addReq = new FlockMeAddWithoutVerifyReq();
						addReq.flockId = flockInfoActivity.flockId;
						JavaToCpp.getInstance().sendJsonObj(addReq.makeReqJson());
						// The flock-list update is broadcast right after sending, without waiting
						// for a reply to the join request.
						MyApplication.getInstance().sendAction("com.welvevia.tt.action.update.flocklist");
					} else {
						final Dialog dialog = new Dialog(flockInfoActivity, R.style.ttdialog);
						dialog.setContentView(R.layout.verify_info);
						dialog.show();
						final EditText input_text = (EditText) dialog.getWindow().findViewById(R.id.input_text);
						input_text.setHint("群验证信息");
						ImageView ok_button = (ImageView) dialog.getWindow().findViewById(R.id.ok_button);
						// The OK listener gets this callback, the input field and the dialog, so
						// it can read the entered text and close the dialog.
						ok_button.setOnClickListener(new VerifyDialogOkListener(this, input_text, dialog));
						ImageView cancel_button = (ImageView) dialog.getWindow().findViewById(R.id.cancel_button);
						cancel_button.setOnClickListener(new DialogDismissListener(this, dialog));
					}
				}
			}
		}
	}
}
