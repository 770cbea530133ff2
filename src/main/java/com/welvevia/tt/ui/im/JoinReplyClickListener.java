package com.welvevia.tt.ui.im;

import android.view.View;

import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FlockSendIsAllowJoinFlockReq;

/**
 * Answers a request to join a group. It sends allow or refuse, then replaces the queued item with
 * an answered copy.
 */
class JoinReplyClickListener implements View.OnClickListener {

	final SystemMsgAdapter adapter;
	final SystemMsgItem.ItemObj itemObj;
	final SystemMsgViewHolder holder;
	final SystemMsgItem item;

	JoinReplyClickListener(SystemMsgAdapter adapter,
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
		FlockSendIsAllowJoinFlockReq req = new FlockSendIsAllowJoinFlockReq();
		req.dwUserId = itemObj.dwUserId;
		req.flockId = itemObj.FlockId;
		// The refuse message is a single space, and it is sent with both outcomes.
		req.refuseMsg = " ";

		if (view == holder.acceptBtn) {
			req.isAllow = 1;
		} else if (view == holder.rejectBtn) {
			req.isAllow = 0;
		} else {
			// Clicks from any other view send nothing and leave the queue unchanged.
			return;
		}

		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
		// The original item is left untouched. replaceMsg swaps in the copy carrying type 13 or
		// 12.
		SystemMsgItem newItem = (SystemMsgItem) item.clone();

		// 13: 已同意加群, 12: 已拒绝加群
		if (req.isAllow == 1) {
			newItem.msgType = SystemMsgType.TT_SYSMSG_FlockJoinMeSayYes;
		} else if (req.isAllow == 0) {
			newItem.msgType = SystemMsgType.TT_SYSMSG_FlockJoinMeSayNo;
		}

		SystemMsgManager.getInstance().replaceMsg(item, newItem);
	}
}
