/*
 * Builds and shows popup dialogs around this package's dialog widgets. Each show method creates a
 * PopupDialog on the stored anchor view and activity and builds the widget with the activity as
 * context. It wraps the caller's callback in an object that also receives this factory and the new
 * dialog, then fills the dialog with the widget. Finally it switches the window to adjust-resize
 * for the soft keyboard, shows the dialog centered and returns it.
 */
package com.welvevia.tt.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import com.welvevia.tt.ui.dialog.PopupDialog;

/**
 * 小部件的创建工作类
 * 
 *
 */
public class WidgetDialogFactory {
	View anchorView;

	Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param anchorView
	 * @param activity
	 */
	public WidgetDialogFactory(final View anchorView, final Activity activity) {
		this.anchorView = anchorView;
		this.activity = activity;
	}

	public PopupDialog showAskDialog(final TwoChoiceActions callback, final String title) {
		// The dialog is created first because the callback wrapper needs it.
		PopupDialog popupDialog = new PopupDialog(anchorView, activity, false);

		AskWidget askWidget = new AskWidget(activity);
		askWidget.setTitle(title);
		askWidget.setListener(new TwoChoiceDialogCallback(this, callback, popupDialog));
		popupDialog.setContent(askWidget, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// ADJUST_RESIZE shrinks the window when the keyboard appears, keeping the content above
		// it.
		popupDialog.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupDialog.showCentered();
		return popupDialog;
	}

	public PopupDialog showSexDialog(final ThreeChoiceActions callback, final int sex) {
		PopupDialog popupDialog = new PopupDialog(anchorView, activity, false);
		SexSelectWidget sexSelectWidget = new SexSelectWidget(activity);
		// The incoming value is applied before showing, so the matching row is already checked;
		// see SexSelectWidget.selectSex for the 0, 1 and other cases.
		sexSelectWidget.selectSex(sex);
		sexSelectWidget.setOnSexSelectCallback(new ThreeChoiceDialogCallback(this, callback, popupDialog));
		popupDialog.setContent(sexSelectWidget, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupDialog.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupDialog.showCentered();
		return popupDialog;
	}

	public PopupDialog showVerifyDialog(final OkCancelListener callback) {
		PopupDialog popupDialog = new PopupDialog(anchorView, activity, false);
		VerifyWidget verifyWidget = new VerifyWidget(activity);
		// The caller's OkCancelListener reaches the widget through InputDialogCallback, which the
		// widget takes as its TextInputListener.
		verifyWidget.setOnVerifyCallback(new InputDialogCallback(this, callback, popupDialog));
		popupDialog.setContent(verifyWidget, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupDialog.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupDialog.showCentered();
		return popupDialog;
	}
	
	public PopupDialog showInputDialog(final OkCancelListener l, final String hint, final boolean singleLine) {
		PopupDialog popupDialog = new PopupDialog(anchorView, activity, false);
		InputWidget inputWidget = new InputWidget(activity);

		inputWidget.setHintAndMaxLength(hint, singleLine);
		inputWidget.setListener(new DialogResultCallback(this, l, popupDialog));
		popupDialog.setContent(inputWidget, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupDialog.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupDialog.showCentered();
		return popupDialog;
	}
}
