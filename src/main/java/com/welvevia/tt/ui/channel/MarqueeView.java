/*
 * Shows marquee messages in two stacked slots over the host RelativeLayout. enqueue fills the top
 * slot first, then the bottom, and adds the rest to pending. show inflates a text row, places it
 * by slot and orientation, marks the slot busy and starts the entrance animation. It then passes
 * the holder, row and slot to a RemoveViewAnimationListener. A message with no marqueeText frees
 * its slot instead, so buildMarquee has to run before enqueue.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.app.MyApplication;

import java.util.LinkedList;
import java.util.Queue;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;
import org.liushui.mycommons.android.util.McDimenUtil;

public class MarqueeView {

	View host;
	ChannelGiftController controller;

	Queue<ChannelMessage> pending;
	/**
	 * Height of the marquee background image; it is the vertical gap between the top and bottom
	 * slots.
	 */
	int lineHeight;
	boolean topBusy = false;
	boolean bottomBusy = false;

	public MarqueeView(View host) {
		this.host = host;
		setup();
	}

	void setup() {
		// The background is decoded only to read its height, then recycled right away.
		InjectHelper.init(this, host);
		this.pending = new LinkedList<ChannelMessage>();
		Bitmap stub = BitmapFactory.decodeResource(this.host.getContext()
				.getResources(), R.drawable.chat_marquee_bg);
		this.lineHeight = stub.getHeight();
		stub.recycle();
	}

	public void enqueue(ChannelMessage msg) {
		// Busy flags pick the slot: top first, then bottom, otherwise the message waits in
		// pending.
		if (!this.topBusy) {
			show(msg, true);
		} else {
			if (!this.bottomBusy) {
				show(msg, false);
			} else {
				this.pending.offer(msg);
			}
		}
	}

	void show(ChannelMessage msg, final boolean top) {
		// A null message or an empty marqueeText releases the given slot and shows nothing.
		CharSequence toShow = msg != null ? msg.marqueeText : null;
		if (msg == null || TextUtils.isEmpty(toShow)) {
			if (top) {
				this.topBusy = false;
			} else {
				this.bottomBusy = false;
			}
			return;
		}

		View v = View.inflate(this.host.getContext(),
				R.layout.channel_marquee_view, null);
		TextView tv = (TextView) v.findViewById(R.id.channel_marquee_text);
		tv.setText(toShow);

		RelativeLayout holder = (RelativeLayout) this.host;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Without a bound controller (channels without video) the portrait position is used.
		if (this.controller != null && this.controller.isLandscape()) {
			// In landscape the top slot sits 30dp down and the bottom slot one line height below
			// it.
			if (top) {
				lp.topMargin = McDimenUtil.dp2Px(30);
			} else {
				lp.topMargin = McDimenUtil.dp2Px(30) + this.lineHeight;
			}
		} else {
			if (top) {
				// Portrait places the rows under a 4:3 area sized from the screen width. For
				// example, a width of 1080 gives 810 plus 40dp for the top slot.
				lp.topMargin = MyApplication.SCREEN_WIDTH * 3 / 4
						+ McDimenUtil.dp2Px(40);
			} else {
				lp.topMargin = MyApplication.SCREEN_WIDTH * 3 / 4
						+ McDimenUtil.dp2Px(40) + this.lineHeight;
			}
		}
		holder.addView(v, lp);

		// The slot is marked busy only after the row is added, so the early-return path never
		// leaves a slot busy.
		if (top) {
			this.topBusy = true;
		} else {
			this.bottomBusy = true;
		}
		Animation a = AnimationUtils.loadAnimation(this.host.getContext(),
				R.anim.marquee_entrance);
		a.setAnimationListener(new RemoveViewAnimationListener(this, holder, v,
				top));
		v.startAnimation(a);
	}

	/**
	 * Until a controller is bound, the portrait placement is always used.
	 */
	public void bind(ChannelGiftController controller) {
		this.controller = controller;
	}
}
