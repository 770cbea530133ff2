package com.welvevia.tt.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.ui.activity.ChannelActivity;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.JoinCallback;
import com.welvevia.tt.ui.widget.OkCancelListener;
import com.welvevia.tt.ui.widget.TwoChoiceActions;
import com.welvevia.tt.ui.widget.WidgetDialogFactory;

/**
 * Joins a channel through ChannelManager and opens ChannelActivity once the join succeeds. The
 * password and "already in the channel elsewhere" answers open a dialog on the anchor view and
 * retry the join with the password or with forceEnter set.
 */
public class EnterChannelUtils {

	static EnterChannelUtils instance = new EnterChannelUtils();

	public static EnterChannelUtils getInstance() {
		return instance;
	}

	public void enterChannel(Activity activity, View anchor, int channelId) {
		RoomAccess access = new RoomAccess();
		access.channelId = channelId;
		enterChannel(activity, anchor, access);
	}

	void enterChannel(Activity activity, View anchor, RoomAccess access) {
		ChannelManager.getInstance().enterChannel(activity, access,
				new EnterJoinCallback(activity, anchor, access));
	}

	class EnterJoinCallback implements JoinCallback {
		final Activity activity;
		final View anchor;
		final RoomAccess access;

		EnterJoinCallback(Activity activity, View anchor, RoomAccess access) {
			this.activity = activity;
			this.anchor = anchor;
			this.access = access;
		}

		@Override
		public void onSuccess() {
			activity.startActivity(new Intent(activity, ChannelActivity.class));
			UIHelper.doGotoAnim(activity);
		}

		@Override
		public void onFail(String errorDescription) {
			MyToast.show(errorDescription);
		}

		@Override
		public void onOterInChannel() {
			new WidgetDialogFactory(anchor, activity).showAskDialog(
					new ForceEnterActions(this), "您已在其他端进入频道，是否继续进入？");
		}

		@Override
		public void onNeedPassword() {
			new WidgetDialogFactory(anchor, activity).showVerifyDialog(new PasswordInputListener(this));
		}
	}

	/**
	 * Positive enters again with forceEnter set; negative leaves things as they are.
	 */
	class ForceEnterActions implements TwoChoiceActions {
		final EnterJoinCallback join;

		ForceEnterActions(EnterJoinCallback join) {
			this.join = join;
		}

		@Override
		public void onPositive() {
			join.access.forceEnter = true;
			enterChannel(join.activity, join.anchor, join.access);
		}

		@Override
		public void onNegative() {
		}
	}

	/**
	 * The typed password is sent with needPw set; cancel sends nothing.
	 */
	class PasswordInputListener implements OkCancelListener {
		final EnterJoinCallback join;

		PasswordInputListener(EnterJoinCallback join) {
			this.join = join;
		}

		@Override
		public void onOk(String text) {
			join.access.needPw = true;
			join.access.pw = text;
			enterChannel(join.activity, join.anchor, join.access);
		}

		@Override
		public void onCancel() {
		}
	}
}
