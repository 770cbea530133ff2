/*
 * Popup content for entering a verification code. The close image cancels through
 * TextInputListener.onCancel, and the confirm image passes the typed code to onConfirm. Both hide
 * the soft keyboard first.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;
import org.liushui.mycommons.android.helper.SystemHelper;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;
import org.liushui.mycommons.android.util.McToastUtil;

/**
 * 验证码输入的widget
 *
 */
class VerifyWidget extends BasePopupDialogWidget
		implements OnClickListener {
	EditText codeInput;

	ImageView confirmButton;

	ImageView closeButton;

	/**
	 * Set through setOnVerifyCallback; while it is null, both images only hide the keyboard.
	 */
	TextInputListener callback;

	public VerifyWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_verify_dialog, this);
		InjectHelper.init(this, this);

		codeInput = (EditText) findViewById(R.id.mVerifyInput);
		confirmButton = (ImageView) findViewById(R.id.mVerifyConfirmButton);
		closeButton = (ImageView) findViewById(R.id.mPopupDialogWidgetClose);

		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 设置验证码的回调
	 * 
	 * @param callback 验证码的回调
	 */
	public void setOnVerifyCallback(final TextInputListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(final View v) {
		if (v == closeButton) {
			SystemHelper.hideSoftInput(v);
			if (callback != null) {
				callback.onCancel();
			}
		}
		else if (confirmButton == v) {
			SystemHelper.hideSoftInput(v);
			if (callback != null) {
				// Empty input shows a hint toast and skips onConfirm, so the dialog stays open for
				// another try. The text is read again for the call, so onConfirm gets exactly what
				// was checked.
				if (TextUtils.isEmpty(codeInput.getText().toString())) {
					McToastUtil.show(R.string.pls_input_verify);
				}
				else {
					callback.onConfirm(codeInput.getText().toString());
				}
			}
		}
	}
}
