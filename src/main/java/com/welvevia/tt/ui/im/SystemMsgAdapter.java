package com.welvevia.tt.ui.im;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.adapter.BaseListAdapter;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.utils.TimeUtils;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * Shows every queued system message as one row. The SystemMsgViewHolder is kept as the row view's
 * tag for reuse.
 */
class SystemMsgAdapter extends BaseListAdapter implements SystemMsgType {
	final SystemMsgListActivity activity;

	SystemMsgAdapter(SystemMsgListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return SystemMsgManager.getInstance().msgQueue.msgQueue.size();
	}

	@Override
	public View getView(int position, View currentView, ViewGroup viewGroup) {
		SystemMsgViewHolder holder = null;
		View view = currentView;

		if (view == null) {
			view = View.inflate(viewGroup.getContext(),
					R.layout.list_item_systemmessage, null);
			holder = new SystemMsgViewHolder();
			// Holder fields are injected once when the row is inflated. Recycled rows take the
			// holder back from the tag.
			InjectHelper.init(holder, view);
			view.setTag(holder);
		} else {
			holder = (SystemMsgViewHolder) view.getTag();
		}

		SystemMsgItem item = SystemMsgManager.getInstance().msgQueue.msgQueue
				.get(position);
		// Binding a row marks its message as read.
		item.isRead = true;

		// Types without a case bind nothing and leave the row's views as they were. Most binders
		// also set showMsg, which ChatListAdapter shows as the system row preview.
		switch (item.msgType) {
		case TT_SYSMSG_FriendAddedByOther:
			bindAddFriend(item, holder);
			break;
		case TT_SYSMSG_RequestAddFriendVerify:
		case TT_SYSMSG_MEREFUSE:
		case TT_SYSMSG_MeAgreeAddFriend:
			bindFriendRequestWithNick(item, holder);
			break;
		case TT_SYSMSG_RecvAddFriendOtherAccept:
		case TT_SYSMSG_RecvAddFriendOtherRefuse:
			bindFriendRequest(item, holder);
			break;
		case TT_SYSMSG_RecvJoinFlock:
		case TT_SYSMSG_FlockJoinMeSayNo:
		case TT_SYSMSG_FlockJoinMeSayYes:
			bindJoinRequest(item, holder);
			break;
		case TT_SYSMSG_RecvLeaveFlock:
			bindQuit(item, holder);
			break;
		case TT_SYSMSG_RecvFlockVerifyResult_Accept:
		case TT_SYSMSG_RecvFlockVerifyResult_Refuse:
			bindJoinReply(item, holder);
			break;
		case TT_SYSMSG_RecvInviteMeToJoinFlock:
		case TT_SYSMSG_MeAgreeInviteJoinFlock:
		case TT_SYSMSG_RefuseInviteJoinFlock:
			bindInvite(item, holder);
			break;
		case TT_SYSMSG_RecvIsOtherAcceptInvite:
		case TT_SYSMSG_RecvIsOtherRefuseInvite:
			bindInviteReply(item, holder);
			break;
		case TT_SYSMSG_RecvKickOffByAdmin:
			bindRemoved(item, holder);
			break;
		case TT_SYSMSG_RecvDisbandByAdmin:
			bindFlockDissolve(item, holder);
			break;
		case TT_SYSMSG_RecvTransferFlockToMe:
			bindTransfer(item, holder);
			break;
		default:
			break;
		}
		return view;
	}

	void bindJoinRequest(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		// In these binders timeText carries the name and nameText carries the time.
		holder.timeText.setText(itemObj.FlockName);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);

		// The applicant's note is appended in parentheses only when it is non-empty.
		if (TextUtils.isEmpty(itemObj.Message)) {
			holder.actionText.setText(itemObj.DisplayName + ",申请加入群");
		} else {
			holder.actionText.setText(itemObj.DisplayName + ",申请加入群"
					+ "(" + itemObj.Message + ")");
		}

		// 10: 待处理, 13: 已同意, 其余: 已拒绝
		switch (item.msgType) {
		case TT_SYSMSG_RecvJoinFlock:
			// A pending request that has expired shows the expired state instead of accept and
			// reject buttons.
			if (item.isExired) {
				activity.showExpired(item, holder);
			} else {
				// The listener keeps the item so that a click can replace it with an answered
				// copy.
				JoinReplyClickListener clickListener = new JoinReplyClickListener(
						this, itemObj, holder, item);
				activity.showActionButtons(item, holder, clickListener);
			}
			break;
		case TT_SYSMSG_FlockJoinMeSayYes:
			activity.showAgreed(item, holder);
			break;
		default:
			activity.showRejected(item, holder);
			break;
		}

	}

	void bindFriendRequest(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("好友申请");
		holder.timeText.setText(itemObj.DisplayName);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));

		if (item.msgType == TT_SYSMSG_RecvAddFriendOtherAccept) {
			holder.actionText.setText("同意了您的好友申请 ");
			// Types 6 and 7 are answers to a request sent from here, so they get no buttons. Other
			// types reaching this method leave the action text and showMsg unset.
			item.showMsg = "好友申请:" + itemObj.DisplayName + ",同意了您的好友申请 ";
		} else if (item.msgType == TT_SYSMSG_RecvAddFriendOtherRefuse) {
			StringBuilder message = new StringBuilder("拒绝了您的好友申请 ");

			// The refusal note goes on its own line, and only when one was given.
			if (!TextUtils.isEmpty(itemObj.Message)) {
				message.append("\n" + itemObj.Message);
			}

			holder.actionText.setText(message.toString());
			item.showMsg = "好友申请:" + itemObj.DisplayName + ",拒绝了您的好友申请 ";
		}

		FaceListItem detail = new FaceListItem(itemObj.dwUserId,
				itemObj.FaceType, itemObj.Face, itemObj.FaceFile);
		FaceImageLoader.getInstance().loadFace(detail, holder.headImage,
				new FriendReplyFaceCallback(this));
		activity.clearActionButtons(item, holder);
	}

	void bindFlockDissolve(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.FlockName);
		holder.actionText.setText(itemObj.AdminDisplayName + "," + "将群解散 ");
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);
		activity.clearActionButtons(item, holder);
		item.showMsg = "群系统消息:" + itemObj.AdminDisplayName + "," + "将群"
				+ "(" + itemObj.FlockName + ")" + "解散";
	}

	void bindFriendRequestWithNick(SystemMsgItem item,
			SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("好友申请");
		holder.timeText.setText(itemObj.DisplayName);
		// The action text is the raw request message. showMsg adds it after the nickname only when
		// non-empty.
		holder.actionText.setText(itemObj.Message);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		if (TextUtils.isEmpty(itemObj.Message)) {
			item.showMsg = "好友申请(昵称:" + itemObj.DisplayName + ")";
		} else {
			item.showMsg = "好友申请(昵称:" + itemObj.DisplayName + "):"
					+ itemObj.Message;
		}

		FaceListItem detail = new FaceListItem(itemObj.dwUserId,
				itemObj.FaceType, itemObj.Face, itemObj.FaceFile);
		FaceImageLoader.getInstance().loadFace(detail, holder.headImage,
				new FriendRequestFaceCallback(this));

		// 2: 待处理, 5: 已同意, 其余: 已拒绝
		switch (item.msgType) {
		case TT_SYSMSG_RequestAddFriendVerify:
			// Type 2 is the pending state. Once the request has expired, it shows the expired
			// state instead of buttons.
			if (item.isExired) {
				activity.showExpired(item, holder);
			} else {
				AcceptFriendClickListener acceptFriendClickListener = new AcceptFriendClickListener(
						this, itemObj, holder, item);
				activity.showActionButtons(item, holder,
						acceptFriendClickListener);
			}
			break;
		case TT_SYSMSG_MeAgreeAddFriend:
			activity.showAgreed(item, holder);
			break;
		default:
			activity.showRejected(item, holder);
			break;
		}

	}

	void bindAddFriend(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("好友申请");
		holder.timeText.setText(itemObj.DisplayName);
		// The action text is set before Message is overwritten below. A later bind of the same
		// item therefore shows the generated sentence.
		holder.actionText.setText(itemObj.Message);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		// Rewrites the stored Message in place, so it and showMsg both become the "added me"
		// sentence.
		item.obj.Message = item.obj.DisplayName + "添加我为好友";
		item.showMsg = item.obj.Message;

		FaceListItem detail = new FaceListItem(itemObj.dwUserId,
				itemObj.FaceType, itemObj.Face, itemObj.FaceFile);
		FaceImageLoader.getInstance().loadFace(detail, holder.headImage,
				new FriendAddedFaceCallback(this));
		activity.clearActionButtons(item, holder);
	}

	void bindQuit(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj obj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(obj.FlockName);
		holder.actionText.setText(obj.DisplayName + ",退出了群 ");
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);
		activity.clearActionButtons(item, holder);
		item.showMsg = "群系统消息:" + obj.DisplayName + "退出了群" + "(" + obj.FlockName
				+ ")";
	}

	void bindInviteReply(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.FlockName);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);
		// Types other than 17 and 18 leave the action text and showMsg unset.
		if (item.msgType == TT_SYSMSG_RecvIsOtherAcceptInvite) {
			holder.actionText.setText(itemObj.DisplayName + ",同意了您的群邀请 ");
			item.showMsg = "群系统消息:" + itemObj.DisplayName + ",同意了您的群邀请 ";
		} else if (item.msgType == TT_SYSMSG_RecvIsOtherRefuseInvite) {
			holder.actionText.setText(itemObj.DisplayName + ",拒绝了您的群邀请 ");
			item.showMsg = "群系统消息:" + itemObj.DisplayName + ",拒绝了您的群邀请 ";
		}

		activity.clearActionButtons(item, holder);
	}

	void bindJoinReply(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.DisplayName);
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);
		activity.clearActionButtons(item, holder);
		// Types other than 14 and 15 leave the action text and showMsg unset.
		if (item.msgType == TT_SYSMSG_RecvFlockVerifyResult_Accept) {
			holder.actionText.setText("同意了您的加群申请 ");
			item.showMsg = "群系统消息:" + itemObj.DisplayName + "," + "同意了您的加群申请 ";
		} else if (item.msgType == TT_SYSMSG_RecvFlockVerifyResult_Refuse) {
			holder.actionText.setText("拒绝了您的加群申请 ");
			item.showMsg = "群系统消息:" + itemObj.DisplayName + "," + "拒绝了您的加群申请 ";
		}
	}

	void bindInvite(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.FlockName);
		holder.actionText.setText(itemObj.DisplayName + ",邀请您加入群");
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);
		item.showMsg = "群系统消息:" + itemObj.DisplayName + ",邀请您加入群";

		// 16: 待处理, 22: 已同意, 其余: 已拒绝
		switch (item.msgType) {
		case TT_SYSMSG_RecvInviteMeToJoinFlock:
			// Only type 16 is pending. 22 and 23 are set by InviteReplyClickListener after the
			// user answers.
			if (item.isExired) {
				activity.showExpired(item, holder);
			} else {
				InviteReplyClickListener inviteClickListener = new InviteReplyClickListener(
						this, itemObj, holder, item);
				activity.showActionButtons(item, holder, inviteClickListener);
			}
			break;
		case TT_SYSMSG_MeAgreeInviteJoinFlock:
			activity.showAgreed(item, holder);
			break;
		default:
			activity.showRejected(item, holder);
			break;
		}
	}

	void bindRemoved(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.FlockName);
		holder.actionText.setText("您已经被管理员移除群 ");
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);

		activity.clearActionButtons(item, holder);
		item.showMsg = "群系统消息:" + "您已经被管理员移除群" + "(" + itemObj.FlockName + ")";
	}

	void bindTransfer(SystemMsgItem item, SystemMsgViewHolder holder) {
		SystemMsgItem.ItemObj itemObj = item.obj;
		holder.msgText.setText("群系统消息");
		holder.timeText.setText(itemObj.FlockName);
		holder.actionText.setText(itemObj.DisplayName + ",将群转让给您");
		holder.nameText.setText(TimeUtils.getChatShowTime(item.created));
		holder.headImage.setImageResource(R.drawable.iv_defaultgroup_icon);

		activity.clearActionButtons(item, holder);
		item.showMsg = "群系统消息:" + itemObj.DisplayName + "," + "将群"
				+ "(" + itemObj.FlockName + ")" + "转让给您";
	}
}
