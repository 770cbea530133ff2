package com.welvevia.tt.ui.im;

import android.view.View;

import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FlockSendIsAcceptInviteJoinFlockReq;

/**
 * Answers a group invitation from its system message row. It sends the reply and replaces the
 * queued item with an answered copy.
 */
class InviteReplyClickListener implements View.OnClickListener {

	final SystemMsgAdapter adapter;
	final SystemMsgItem.ItemObj itemObj;
	final SystemMsgViewHolder holder;
	final SystemMsgItem item;

	InviteReplyClickListener(SystemMsgAdapter adapter,
			SystemMsgItem.ItemObj itemObj, SystemMsgViewHolder holder,
			SystemMsgItem item) {
		super();
		this.adapter = adapter;
		this.itemObj = itemObj;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		FlockSendIsAcceptInviteJoinFlockReq req = new FlockSendIsAcceptInviteJoinFlockReq();
		// The inviter id is the message's dwUserId.
		req.inviterId = itemObj.dwUserId;
		req.flockId = itemObj.FlockId;
		req.flockName = itemObj.FlockName;

		if (view == holder.acceptBtn) {
			req.isAccept = 1;
		} else if (view == holder.rejectBtn) {
			req.isAccept = 0;
		} else {
			// Clicks from any other view send nothing and leave the queue unchanged.
			return;
		}

		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
		// Only the copy gets the new type. replaceMsg swaps it in for the original item.
		SystemMsgItem newItem = (SystemMsgItem) item.clone();

		// 22: 已同意邀请, 23: 已拒绝邀请
		if (req.isAccept == 1) {
			newItem.msgType = SystemMsgType.TT_SYSMSG_MeAgreeInviteJoinFlock;
		} else if (req.isAccept == 0) {
			newItem.msgType = SystemMsgType.TT_SYSMSG_RefuseInviteJoinFlock;
		}

		SystemMsgManager.getInstance().replaceMsg(item, newItem);
	}
}
