/*
 * Popup content for choosing among three sex options. selectSex shows the check mark on exactly
 * one row. A tap on a row hides the soft keyboard and reports that row as the first, second or
 * third action of a ThreeActionListener. Taps do not move the check mark; only selectSex does.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;
import org.liushui.mycommons.android.helper.SystemHelper;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * 
 * 性别选择的widget
 * 
 *
 */
class SexSelectWidget extends BasePopupDialogWidget implements OnClickListener {
	RelativeLayout maleLayout;

	RelativeLayout femaleLayout;

	RelativeLayout otherLayout;

	ImageView maleCheck;

	ImageView femaleCheck;

	ImageView otherCheck;

	ThreeActionListener callback;

	public SexSelectWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_sex_select_dialog, this);
		InjectHelper.init(this, this);

		maleLayout = (RelativeLayout) findViewById(R.id.mSexSelectMaleLayout);
		femaleLayout = (RelativeLayout) findViewById(R.id.mSexSelectFemaleLayout);
		otherLayout = (RelativeLayout) findViewById(R.id.mSexSelectOtherLayout);

		maleCheck = (ImageView) findViewById(R.id.mSexSelectMaleCheck);
		femaleCheck = (ImageView) findViewById(R.id.mSexSelectFemaleCheck);
		otherCheck = (ImageView) findViewById(R.id.mSexSelectOtherCheck);

		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
	}

	/**
	 * 0 checks male, 1 checks female, and any other value, including negatives, checks the third
	 * option. The other two marks become INVISIBLE, so the rows keep their layout.
	 */
	public void selectSex(final int sexInt) {
		if (sexInt == 0) {
			maleCheck.setVisibility(View.VISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			otherCheck.setVisibility(View.INVISIBLE);
		}
		else if (1 == sexInt) {
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.VISIBLE);
			otherCheck.setVisibility(View.INVISIBLE);
		}
		else {
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			otherCheck.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The male row reports the first action, the female row the second, and the other row the
	 * third.
	 */
	public void setOnSexSelectCallback(final ThreeActionListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(final View v) {
		if (v == maleLayout) {
			// The keyboard is hidden even when no callback is set.
			SystemHelper.hideSoftInput(v);
			if (callback != null) {
				callback.onFirstAction();
			}
		}
		else if (femaleLayout == v) {
			SystemHelper.hideSoftInput(v);
			if (callback != null) {
				callback.onSecondAction();
			}
		}
		else if (otherLayout == v) {
			SystemHelper.hideSoftInput(v);
			if (callback != null) {
				callback.onThirdAction();
			}
		}
	}
}
