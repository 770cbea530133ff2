/*
 * Handles a tap on the accept or reject button of a friend-request row in the system message list.
 * It sends a request carrying the requester's id and display name plus the chosen answer. It then
 * swaps the shown item for a clone whose type records that local answer, and this swap also posts
 * the change notifications.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem.ItemObj;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.IMUserSendIsAcceptAddMeReq;

class AcceptFriendClickListener implements View.OnClickListener {
    private final ItemObj itemObj;
    private final SystemMsgViewHolder holder;
    private final SystemMsgItem item;

    private SystemMsgAdapter owner;
    AcceptFriendClickListener(final SystemMsgAdapter owner, final ItemObj itemObj, final SystemMsgViewHolder holder,
            final SystemMsgItem item) {
        this.owner = owner;
        this.itemObj = itemObj;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IMUserSendIsAcceptAddMeReq request = new IMUserSendIsAcceptAddMeReq();
        request.dwUserId = itemObj.dwUserId;
        request.message = "";
        request.nickname = itemObj.DisplayName;
        // Buttons are matched by identity against the holder's views, and any other view returns
        // before anything is sent.
        if (v == holder.acceptBtn) {
            request.isAccept = 1;
        } else if (v == holder.rejectBtn) {
            request.isAccept = 0;
        } else {
            return;
        }

        JavaToCpp.getInstance().sendJsonObj(request.makeReqJson());
        // The new type is set on a clone, so the item passed to replaceMsg as the old one keeps
        // its original state.
        SystemMsgItem newItem = (SystemMsgItem) item.clone();
        // 5: friend request accepted, 4: friend request rejected
        if (request.isAccept == 1) {
            newItem.msgType = SystemMsgType.TT_SYSMSG_MeAgreeAddFriend;
        } else if (request.isAccept == 0) {
            newItem.msgType = SystemMsgType.TT_SYSMSG_MEREFUSE;
        }

        // replaceMsg also posts the message and friend listener notifications.
        SystemMsgManager.getInstance().replaceMsg(item, newItem);
    }

}
