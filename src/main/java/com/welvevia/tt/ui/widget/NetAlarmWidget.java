/*
 * Popup content for a network alert, with a single retry button that calls
 * NetAlarmCallback.onRetry. init() inflates widget_net_alarm and wires the button to this
 * listener.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * 网络警报的widget
 * 
 * 
 */
class NetAlarmWidget extends BasePopupDialogWidget implements OnClickListener {
	Button retryButton;

	NetAlarmCallback callback;

	public NetAlarmWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_net_alarm, this);
		InjectHelper.init(this, this);

		retryButton = (Button) findViewById(R.id.mLoginWidgetConfirmButton);
		retryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Clicks on other views, or clicks while no callback is set, are ignored.
		if (v == retryButton) {
			if (callback != null) {
				callback.onRetry();
			}
		}
	}
}
