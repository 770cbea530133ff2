/*
 * Builds and posts status-bar notifications for incoming messages, all on the same custom layout.
 * Group and discussion messages play a group sound, friend and temporary messages play a friend
 * sound, and system messages play no custom sound. The first two kinds share notification id 1001
 * and system messages use 1002, so a newer message replaces the one shown under the same id.
 * cancelNotification clears only id 1001, while logout clears every notification the app has
 * posted.
 */
package com.welvevia.tt.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.channel.ChannelMessage;
import com.welvevia.tt.utils.IAccount;
import com.welvevia.tt.utils.ILife;
import com.welvevia.tt.utils.TimeUtils;

public class MessageNotifier implements IAccount, ILife {

	private static final String TAG = MessageNotifier.class.getCanonicalName();

	static MessageNotifier instance;

	public static MessageNotifier getInstance() {
		if (instance == null) {
			instance = new MessageNotifier();
		}
		return instance;
	}

	public boolean enabled = false;

	private NotificationManager notificationManager;

	/**
	 * Reads the application context, so MyApplication must be set up before the first getInstance
	 * call.
	 */
	public MessageNotifier() {
		notificationManager = (NotificationManager) MyApplication
				.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void init() {
	}

	@Override
	public void unInit() {
	}

	/**
	 * A type matching none of the branches, including null, posts nothing.
	 */
	public void showNotification(NotifyType t, String qqNumber, String title,
			String content) {
		// This branch has no try/catch, so a failure here reaches the caller, unlike the friend
		// and system branches, which log it.
		if (NotifyType.Flock == t || NotifyType.Discuss == t) {
			Notification notification = new Notification();

			notification.icon = R.drawable.tt_logo;
			notification.tickerText = title + ":" + content;

			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// Builds an android.resource URI of the form package/resourceId, so the sound is read
			// from the app's own raw resources.
			notification.sound = Uri
					.parse("android.resource://"
							+ MyApplication.getAppContext().getPackageName()
							+ "/" + R.raw.chatmessage_group);
			notification.audioStreamType = AudioManager.STREAM_NOTIFICATION;
			// Only vibration comes from the system defaults; the custom sound above is kept.
			notification.defaults |= Notification.DEFAULT_VIBRATE;

			Intent mIntent = new Intent(MyApplication.getAppContext(),
					MainActivity.class);
			mIntent.setAction("com.welvevia.tt.action.IM_NOTIFICATION");
			// Every branch builds an identical intent with request code 0, so they resolve to one
			// shared PendingIntent, and FLAG_UPDATE_CURRENT reuses it instead of creating a new
			// one.
			PendingIntent mPendingIntent = PendingIntent.getActivity(
					MyApplication.getAppContext(), 0, mIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// The custom_notification layout must contain the title, content, time and image views
			// set below.
			RemoteViews remoteView = new RemoteViews(MyApplication
					.getAppContext().getPackageName(),
					R.layout.custom_notification);
			remoteView.setTextViewText(R.id.title, title);

			// The content row shows the ChannelMessage displayText, read after buildSpannable has run.
			ChannelMessage message = ChannelMessage.fromText(content);
			message.buildSpannable();

			remoteView.setTextViewText(R.id.content, message.displayText);
			// The time shown is when the notification is posted, not the message's own timestamp.
			long currentTime = TimeUtils.getCurrentTimeInLong();

			remoteView.setTextViewText(R.id.time, TimeUtils.getChatShowTime(currentTime));
			remoteView.setImageViewResource(R.id.image, R.drawable.tt_logo_gray);
			notification.contentView = remoteView;
			notification.contentIntent = mPendingIntent;

			Log.d(TAG, "新来一个消息通知");
			// The friend branch uses the same id, so a friend message replaces a group
			// notification and the reverse.
			notificationManager.notify(1001, notification);
		} else if (NotifyType.Friend == t || NotifyType.Temp == t) {
			try {
				Notification notification = new Notification();

				notification.icon = R.drawable.tt_logo;
				notification.tickerText = title + ":" + content;

				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.sound = Uri
						.parse("android.resource://"
								+ MyApplication.getAppContext()
										.getPackageName() + "/"
								+ R.raw.chatmessage_friend);
				notification.audioStreamType = AudioManager.STREAM_NOTIFICATION;
				notification.defaults |= Notification.DEFAULT_VIBRATE;

				Intent mIntent = new Intent(MyApplication.getAppContext(),
						MainActivity.class);
				mIntent.setAction("com.welvevia.tt.action.IM_NOTIFICATION");

				PendingIntent mPendingIntent = PendingIntent.getActivity(
						MyApplication.getAppContext(), 0, mIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				RemoteViews remoteView = new RemoteViews(MyApplication
						.getAppContext().getPackageName(),
						R.layout.custom_notification);
				remoteView.setTextViewText(R.id.title, title);

				ChannelMessage message = ChannelMessage.fromText(content);
				message.buildSpannable();

				remoteView.setTextViewText(R.id.content, message.displayText);
				long currentTime = TimeUtils.getCurrentTimeInLong();

				remoteView.setTextViewText(R.id.time, TimeUtils.getChatShowTime(currentTime));
				remoteView.setImageViewResource(R.id.image,
						R.drawable.tt_logo_gray);
				notification.contentView = remoteView;
				notification.contentIntent = mPendingIntent;

				Log.d(TAG, "新来一个消息通知");
				notificationManager.notify(1001, notification);
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		} else if (NotifyType.System == t) {
			try {
				Notification notification = new Notification();

				notification.icon = R.drawable.tt_logo;
				notification.tickerText = title + ":" + content;

				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.defaults |= Notification.DEFAULT_VIBRATE;

				Intent mIntent = new Intent(MyApplication.getAppContext(),
						MainActivity.class);
				mIntent.setAction("com.welvevia.tt.action.IM_NOTIFICATION");
				PendingIntent mPendingIntent = PendingIntent.getActivity(
						MyApplication.getAppContext(), 0, mIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				RemoteViews remoteView = new RemoteViews(MyApplication
						.getAppContext().getPackageName(),
						R.layout.custom_notification);
				remoteView.setTextViewText(R.id.title, title);

				ChannelMessage message = ChannelMessage.fromText(content);
				message.buildSpannable();

				remoteView.setTextViewText(R.id.content, message.displayText);
				long currentTime = TimeUtils.getCurrentTimeInLong();

				remoteView.setTextViewText(R.id.time, TimeUtils.getChatShowTime(currentTime));
				remoteView.setImageViewResource(R.id.image,
						R.drawable.tt_logo_gray);
				notification.contentView = remoteView;
				notification.contentIntent = mPendingIntent;

				Log.d(TAG, "新来一个消息通知");
				// A separate id keeps system notifications visible after cancelNotification and
				// apart from chat notifications.
				notificationManager.notify(1002, notification);
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
	}

	public void cancelNotification() {
		// Removes only the chat notification; the system one under 1002 remains.
		notificationManager.cancel(1001);
	}

	@Override
	public void onAccountLogin() {
	}

	@Override
	public void onAccountLogout() {
		// Also removes the system notification under 1002.
		notificationManager.cancelAll();
	}

}
