/*
 * Wraps existing views inside the given root to show the channel's mic holder, reading
 * ChannelManager's mic info on each refresh. The constructor binds the views at once, so rootView
 * must already contain the flipper and the three text views. The flipper shows child 1 at start
 * and whenever the mic user id is 0; otherwise it shows child 0 with the nickname, flower count
 * and level.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;

/** 频道当前状态面板 */
public class ChannelStatusPanel {
	Context context;
	Activity activity;
	View rootView;
	ViewFlipper flipper;
	TextView nameView;
	TextView countView;
	TextView valueView;

	public ChannelStatusPanel(View rootView, Activity activity) {
		super();
		this.rootView = rootView;
		this.context = rootView.getContext();
		this.activity = activity;
		bindViews();
	}

	void bindViews() {
		flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper1);
		nameView = (TextView) rootView.findViewById(R.id.tv_name_when_on_mic);
		countView = (TextView) rootView.findViewById(R.id.tv_cp_queue_count);
		valueView = (TextView) rootView.findViewById(R.id.tv_personal_cp_index);
		flipper.setDisplayedChild(1);
	}

	public void refresh() {
		if (ChannelManager.getInstance().getMicInfo().userId == 0) {
			flipper.setDisplayedChild(1);
		} else {
			flipper.setDisplayedChild(0);
			nameView.setText(ChannelManager.getInstance().getMicInfo().nickName);
			countView.setText(String.valueOf(ChannelManager.getInstance().getMicInfo().flowerNum));
			valueView.setText(String.valueOf(ChannelManager.getInstance().getMicInfo().level));
		}
	}
}
