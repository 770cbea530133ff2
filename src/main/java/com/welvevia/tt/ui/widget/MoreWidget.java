/*
 * Popup content with favourite, video-call and share entries. Clicks go to a MoreWidgetCallback
 * with the clicked view and its index in its parent. setFav switches the favourite entry's icon
 * and label, and setVideo hides the video entry for tourists.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * 
 * 更多的widget
 * 
 *
 */
public class MoreWidget extends BasePopupDialogWidget implements OnClickListener {
	boolean fav;

	TextView favText;

	TextView videoText;

	TextView shareText;

	MoreWidgetCallback callback;

	public MoreWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		// The base init() runs before this layout is inflated into the widget.
		super.init();

		View.inflate(context, R.layout.widget_channel_popup_more, MoreWidget.this);
		InjectHelper.init(this, this);

		favText = (TextView) findViewById(R.id.mChannelCollect);
		videoText = (TextView) findViewById(R.id.mChannelVideoCall);
		shareText = (TextView) findViewById(R.id.mChannelShare);

		favText.setOnClickListener(this);
		videoText.setOnClickListener(this);
		shareText.setOnClickListener(this);
	}

	public MoreWidgetCallback getOnMoreWidgetCallback() {
		return callback;
	}

	@Override
	public void onClick(final View v) {
		if (callback != null) {
			// The position is the child index in the item's parent, so it follows the layout
			// order. A GONE video entry still counts as a child, so the share index does not
			// shift.
			ViewGroup parent = (ViewGroup) v.getParent();
			callback.onItemClick(v, parent.indexOfChild(v));
		}
	}

	/**
	 * 设置收藏状态
	 * 
	 * @param fav
	 */
	public void setFav(final boolean fav) {
		// The stored flag is read only here, to pick the icon and the label.
		this.fav = fav;
		if (this.fav) {
			favText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_muore_fav, 0, 0);
			favText.setText("已收藏");
		}
		else {
			favText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_muore_no_fav, 0, 0);
			favText.setText("收藏频道");
		}
	}

	public void setOnMoreWidgetCallback(final MoreWidgetCallback callback) {
		this.callback = callback;
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden entry takes no space.
	 */
	public void setVideo(final boolean isTourist) {
		if (isTourist) {
			videoText.setVisibility(View.GONE);
		}
		else {
			videoText.setVisibility(View.VISIBLE);
		}
	}
}
