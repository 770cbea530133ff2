/*
 * Adapts the chat activity's messages list to a ListView with two row layouts: rows where isMySend
 * is false use the received layout with a name field, and the rest use the sent layout. getView
 * inflates a row or reuses one, keeping its views in a ChatViewHolder tag. It then renders the
 * message text through ChannelMessage's spannable, shows a time header when needed and asks
 * FaceImageLoader to fill the avatar through a callback. The adapter keeps no copy of the list, so
 * the activity calls notifyDataSetChanged after changing messages.
 */
package com.welvevia.tt.ui.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.ChatMsgInfo;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.db.DBInterface;
import com.welvevia.tt.model.UserInfo;
import com.welvevia.tt.ui.channel.ChannelMessage;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.TimeUtils;

	class ChatMsgAdapter extends BaseAdapter {
		final ImChatActivity chatActivity;
		/**
		 * These values double as view-type ids, so they must stay within 0 to TYPE_COUNT - 1, as
		 * ListView requires.
		 */
		private final int TYPE_RECEIVED = 0;
		private final int TYPE_SENT = 1;
		private final int TYPE_COUNT = 2;
		Context context;
		private LayoutInflater inflater;

		public ChatMsgAdapter(ImChatActivity activity, Context context) {
			chatActivity = activity;
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return chatActivity.messages.size();
		}

		public Object getItem(int position) {
			return chatActivity.messages.get(position);
		}

		public long getItemId(int position) {
			// Ids are positions, so they shift whenever messages are cleared or inserted.
			return position;
		}

		public int getItemViewType(int position) {
			int type;
			if (chatActivity.messages.get(position).isMySend() == false) {
				type = TYPE_RECEIVED;
			} else {
				type = TYPE_SENT;
			}
			return type;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			ChatViewHolder holder = null;
			// ListView only hands back a recycled view of the same type, so a reused view's tag
			// holder always matches this layout.
			if (convertView == null) {
				switch (type) {
				case TYPE_RECEIVED:
					convertView = inflater.inflate(R.layout.received_message_item, null);
					holder = new ChatViewHolder();
					holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
					holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
					holder.messageText = (TextView) convertView.findViewById(R.id.message_text);
					holder.avatarView = (ImageView) convertView.findViewById(R.id.image);
					convertView.setTag(holder);
					break;
				case TYPE_SENT:
					// The sent layout leaves nameText null; only the received branch below writes
					// to it.
					convertView = inflater.inflate(R.layout.sent_message_item, null);
					holder = new ChatViewHolder();
					holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
					holder.messageText = (TextView) convertView.findViewById(R.id.message_text);
					holder.avatarView = (ImageView) convertView.findViewById(R.id.face_image);
					convertView.setTag(holder);
					break;
				}
			} else {
				switch (type) {
				case TYPE_RECEIVED:
					holder = (ChatViewHolder) convertView.getTag();
					break;
				case TYPE_SENT:
					holder = (ChatViewHolder) convertView.getTag();
					break;
				}
			}

			switch (type) {
			case TYPE_RECEIVED: {
				holder.nameText
						.setText(chatActivity.messages.get(position).getName());
				ChannelMessage message = ChannelMessage
						.fromText(chatActivity.messages.get(position)
								.getMessage());
				message.buildSpannable();
				holder.messageText.setText(message.displayText);

				boolean blnShowTime = false;
				// The first row always shows its time; later rows ask TimeUtils.isShowChatTime
				// with the previous and current timestamps.
				if (position != 0) {
					blnShowTime = TimeUtils
							.isShowChatTime(
									chatActivity.messages.get(
											position - 1).getDateTime(),
									chatActivity.messages.get(position)
											.getDateTime());
				} else {
					blnShowTime = true;
				}

				if (blnShowTime) {

					long dateTime = chatActivity.messages
							.get(position).getDateTime();
					holder.timeText.setText(TimeUtils
							.getChatShowTime(dateTime));
					holder.timeText.setVisibility(View.VISIBLE);
				} else {
					// GONE rather than empty text, so a recycled row that showed a time no longer
					// keeps the header's space.
					holder.timeText.setVisibility(View.GONE);
				}

				int faceType = chatActivity.messages.get(position)
						.getFaceType();
				int face = chatActivity.messages.get(position).getFace();
				String faceFile = chatActivity.messages.get(position)
						.getFaceFile();

				// In chatType 1, the cached friend found by the message uid overrides the avatar
				// fields stored with the message.
				if (1 == chatActivity.chatType) {
					ImFriendListRecv.UserListItem user = ImUserManager
							.getInstance().findUser(
									(int) chatActivity.messages
											.get(position).getUid());
					if (null != user) {
						faceType = user.faceType;
						face = user.face;
						faceFile = user.faceFile;
					}
				}
				// If there is still no avatar, the database user is used instead. Example: the
				// message has face 0 and an empty file, and the DB user has face 0 and a non-empty
				// faceFile, so that file is taken and faceType becomes 1.
				if (0 == face && faceFile.isEmpty()) {
					UserInfo user = DBInterface.instance().getUserInfoFromDB(
							(int) chatActivity.messages.get(position)
							.getUid());
					if (0 != user.face || false == user.faceFile.isEmpty()) {
						faceFile = user.faceFile;
						face = user.face;
						if (false == faceFile.isEmpty()) {
							faceType = 1;
						}
					}
				}

				FaceListItem recvFace = new FaceListItem(
						(int) chatActivity.messages.get(position)
								.getUid(), faceType, face, faceFile);
				// A new callback is created for each bind; it sets the image on the view it is
				// given.
				FaceImageLoader.getInstance().loadFace(recvFace,
						holder.avatarView, new ReceivedFaceLoadCallback(this));
			}
				break;
			case TYPE_SENT: {
				ChannelMessage message = ChannelMessage
						.fromText(chatActivity.messages.get(position)
								.getMessage());
				message.buildSpannable();
				holder.messageText.setText(message.displayText);
				boolean blnShowTime = false;

				if (position != 0) {
					blnShowTime = TimeUtils
							.isShowChatTime(
									chatActivity.messages.get(
											position - 1).getDateTime(),
									chatActivity.messages.get(position)
											.getDateTime());
				} else {
					blnShowTime = true;
				}
				if (blnShowTime) {
					long dateTime = chatActivity.messages
							.get(position).getDateTime();
					holder.timeText.setText(TimeUtils
							.getChatShowTime(dateTime));
					holder.timeText.setVisibility(View.VISIBLE);
				} else {
					holder.timeText.setVisibility(View.GONE);
				}

				// Sent rows use the message's own avatar fields, with no friend or database
				// lookup.
				FaceListItem sendFace = new FaceListItem(
						(int) chatActivity.messages.get(position)
								.getUid(), chatActivity.messages.get(position)
								.getFaceType(), chatActivity.messages.get(
										position).getFace(), chatActivity.messages
										.get(position).getFaceFile());
				FaceImageLoader.getInstance().loadFace(sendFace,
						holder.avatarView, new SentFaceLoadCallback(this));
			}
				break;
			}

			return convertView;
		}

		/**
		 * Must equal the number of distinct values getItemViewType can return.
		 */
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}
	}
