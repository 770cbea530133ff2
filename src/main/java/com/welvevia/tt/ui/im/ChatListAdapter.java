package com.welvevia.tt.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.adapter.BaseListAdapter;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.channel.ChannelMessage;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.widget.CircleDrawable;
import com.welvevia.tt.utils.TimeUtils;

/**
 * Conversation list adapter. Position 0 is a single system-message row when any system message is
 * queued, and every other position is one recent contact from MessageCenter's last-contact queue.
 */
class ChatListAdapter extends BaseListAdapter {
	final ContacterListView parent;

	ChatListAdapter(ContacterListView parent) {
		super();
		this.parent = parent;
	}

	@Override
	public int getCount() {
		int count = 0;

		// All queued system messages collapse into one row, so they add just 1. For example, 3
		// system messages and 5 recent contacts give 6 rows.
		if (SystemMsgManager.getInstance().msgQueue != null
				&& SystemMsgManager.getInstance().msgQueue.msgQueue.size() > 0) {
			count += 1;
		}

		if (MessageCenter.getInstance().getLastContacterQueue() != null) {
			count += MessageCenter.getInstance().getLastContacterQueue().msgQueue
					.size();
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows read their data from the managers by position, so nothing is returned as the item.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View currentView, ViewGroup viewGroup) {
		// currentView is not reused; a new row view is inflated every time
		View v = null;

		if (null == v) {
			v = View.inflate(viewGroup.getContext(),
					R.layout.list_item_contacter_new, null);
		}

		TextView mContacterName = (TextView) v.findViewById(R.id.message_title);
		TextView mLastContent = (TextView) v.findViewById(R.id.message_content);
		ImageView mFaceImage = (ImageView) v.findViewById(R.id.message_icon);
		TextView mUnReadView = (TextView) v.findViewById(R.id.message_count);
		TextView mTimeView = (TextView) v.findViewById(R.id.chat_time);

		boolean hasSystemMessage = false;

		// This decides whether position 0 is the system row. When it is, the contact index below
		// is shifted down by one.
		if (SystemMsgManager.getInstance().msgQueue.msgQueue.size() > 0) {
			hasSystemMessage = true;
		}

		if (position == 0 && hasSystemMessage) {
			// Position is 0 here, so this is the first queued system message, the same item
			// getFirst returns below.
			mTimeView.setText(TimeUtils
					.getChatShowTime(SystemMsgManager.getInstance().msgQueue.msgQueue
							.get(position).created));

			int unreadCount = SystemMsgManager.getInstance().msgQueue
					.getUnreadCount();

			// The badge is capped at "99+" (150 shows "99+", 99 shows "99"). INVISIBLE hides it at
			// zero but keeps its layout space.
			if (unreadCount != 0) {
				mUnReadView.setVisibility(View.VISIBLE);
				// 大于99时显示99+
				if (unreadCount > 99) {
					mUnReadView.setText("99+");
				} else {
					mUnReadView.setText(String.valueOf(unreadCount));
				}
			} else {
				mUnReadView.setVisibility(View.INVISIBLE);
			}

			SystemMsgItem item = SystemMsgManager.getInstance().msgQueue.msgQueue
					.getFirst();

			// 10 到 23 为群系统消息, 1/2/4/5/6/7 为好友系统消息
			if (item.msgType == SystemMsgType.TT_SYSMSG_RecvJoinFlock
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvLeaveFlock
					|| item.msgType == SystemMsgType.TT_SYSMSG_FlockJoinMeSayNo
					|| item.msgType == SystemMsgType.TT_SYSMSG_FlockJoinMeSayYes
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Accept
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Refuse
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvInviteMeToJoinFlock
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvIsOtherAcceptInvite
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvKickOffByAdmin
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvIsOtherRefuseInvite
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvDisbandByAdmin
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvTransferFlockToMe
					|| item.msgType == SystemMsgType.TT_SYSMSG_MeAgreeInviteJoinFlock
					|| item.msgType == SystemMsgType.TT_SYSMSG_RefuseInviteJoinFlock) {
				mContacterName.setText(item.obj.FlockName);
				// System types outside both lists below leave the name, icon and content unset on
				// this row.
				Bitmap system = BitmapFactory.decodeResource(MyApplication
						.getInstance().getResources(),
						R.drawable.iv_defaultgroup_icon);
				mFaceImage.setImageDrawable(new CircleDrawable(system));
				mLastContent.setText(item.showMsg);
			} else if (item.msgType == SystemMsgType.TT_SYSMSG_RecvAddFriendOtherAccept
					|| item.msgType == SystemMsgType.TT_SYSMSG_RecvAddFriendOtherRefuse
					|| item.msgType == SystemMsgType.TT_SYSMSG_FriendAddedByOther
					|| item.msgType == SystemMsgType.TT_SYSMSG_RequestAddFriendVerify
					|| item.msgType == SystemMsgType.TT_SYSMSG_MEREFUSE
					|| item.msgType == SystemMsgType.TT_SYSMSG_MeAgreeAddFriend) {
				mContacterName.setText("系统消息");
				mFaceImage.setImageResource(R.drawable.head1);
				mLastContent.setText(item.showMsg);
			}
			v.setTag(position);
		} else {
			int index = position;
			if (hasSystemMessage) {
				// With a system row present, position 3 reads contact index 2.
				index = position - 1;
			}

			LastContacterItem item = MessageCenter.getInstance()
					.getLastContacterQueue().msgQueue.get(index).lastMsg;
			mTimeView.setText(TimeUtils.getChatShowTime(MessageCenter
					.getInstance().getLastContacterQueue().msgQueue
					.get(index).recvTime));
			/**
			 * 显示用户聊天消息
			 */
			if (item.chat_type == 1) {
				mContacterName.setText(item.contacterName);
				ChannelMessage record = ChannelMessage.fromText(item.message);
				record.buildSpannable();
				mLastContent.setText(record.displayText);

				// 获取头像
				int faceType = item.FaceType;
				int face = item.face;
				String faceFile = item.facefile;

				// When the user is in the friend list, its face fields replace the ones stored
				// with the last message.
				ImFriendListRecv.UserListItem info = ImUserManager.getInstance()
						.findUser((int) item.id);

				if (info != null) {
					faceType = info.faceType;
					face = info.face;
					faceFile = info.faceFile;
				}

				FaceListItem detail = new FaceListItem((int) item.id, faceType,
						face, faceFile);
				// The face is set later by the callback, which swaps in a default when no bitmap
				// arrives.
				FaceImageLoader.getInstance().loadFace(detail, mFaceImage,
						new ChatFaceLoadCallback(this));

				// Unread counts for user chats come from the friend queue keyed by contact id,
				// while group chats use the flock queue.
				int unreadCount = MessageCenter.getInstance()
						.getFriendMsgQueue().noReadedItemMsgCount(item.id);

				if (unreadCount != 0) {
					mUnReadView.setVisibility(View.VISIBLE);
					// 大于99时显示99+
					if (unreadCount > 99) {
						mUnReadView.setText("99+");
					} else {
						mUnReadView.setText(String.valueOf(unreadCount));
					}
				} else {
					mUnReadView.setVisibility(View.INVISIBLE);
				}
			} else if (item.chat_type == 2) {
				// Chat type 2 is a group chat: it uses the default group icon and the flock
				// queue's unread count.
				mContacterName.setText(item.contacterName);
				ChannelMessage record = ChannelMessage.fromText(item.message);
				record.buildSpannable();
				mLastContent.setText(record.displayText);

				// 获取头像
				Bitmap system = BitmapFactory.decodeResource(MyApplication
						.getInstance().getResources(),
						R.drawable.iv_defaultgroup_icon);
				mFaceImage.setImageDrawable(new CircleDrawable(system));

				int unreadCount = MessageCenter.getInstance()
						.getFlockMsgQueue().noReadedItemMsgCount(item.id);

				if (unreadCount != 0) {
					mUnReadView.setVisibility(View.VISIBLE);
					// 大于99时显示99+
					if (unreadCount > 99) {
						mUnReadView.setText("99+");
					} else {
						mUnReadView.setText(String.valueOf(unreadCount));
					}
				} else {
					mUnReadView.setVisibility(View.INVISIBLE);
				}
			} else if (item.chat_type == 3) {
			} else if (4 == item.chat_type) {
			} else if (item.chat_type == 5) {

			} else if (item.chat_type == 6) {

			}

			v.setTag(position);
		}
		return v;
	}
}
