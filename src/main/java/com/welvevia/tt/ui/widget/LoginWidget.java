/*
 * Popup dialog content with confirm and cancel buttons that report clicks to a LoginCallback.
 * init() inflates widget_login_dialog into this widget, looks both buttons up by id and wires them
 * to this listener.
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
 * 登录的widget
 *
 */
class LoginWidget extends BasePopupDialogWidget implements OnClickListener {
	Button confirmButton;

	Button cancelButton;

	/**
	 * No setter is shown here; while this is null, both buttons do nothing.
	 */
	LoginCallback callback;

	public LoginWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_login_dialog, this);
		InjectHelper.init(this, this);

		confirmButton = (Button) findViewById(R.id.mLoginWidgetConfirmButton);
		cancelButton = (Button) findViewById(R.id.mLoginWidgetCancelButton);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Only the two wired buttons are handled; each maps to exactly one callback method.
		if (v == cancelButton) {
			if (callback != null) {
				callback.onCancel();
			}
		}
		else if (v == confirmButton) {
			if (callback != null) {
				callback.onConfirm();
			}
		}
	}

}
