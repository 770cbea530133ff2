/*
 * Base for the app's activities: each registers with MyApplication on create and unregisters on
 * destroy. onCreate reads the network state and builds a network-error dialog that cannot be
 * cancelled. While resumed, and unless a subclass overrides isUseNetError to return false, it
 * listens for the NET_CHANGE broadcast and posts a network check 100 ms after resume. When the
 * activity is recreated from saved state and ImUserManager reports no login, it starts a login
 * through LoginHelper.
 */
package com.welvevia.tt.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.manager.NetworkMonitor;
import com.welvevia.tt.utils.LoginHelper;
import com.welvevia.tt.utils.UIHelper;

public class BaseActivity extends BaseV4FragmentActivity{
	private static final String TAG = BaseActivity.class.getSimpleName();
	protected MyApplication mApp;

	Dialog mNetErrorDialog;
	/**
	 * Created in onCreate, so getHandler returns null before that.
	 */
	Handler mHandler;
	/**
	 * A boxed Boolean, null until doIsAvailable runs in onCreate.
	 */
	Boolean mIsAvailable;

	//检查网络
	Runnable runnable = new BaseNetCheckRunnable(this);

	//接收网络状态改变广播
	BroadcastReceiver receiver = new BaseNetChangeReceiver(this);

	/**
	 * Returning false skips both registerReceiver in onResume and unregisterReceiver in onPause;
	 * the two must stay paired, since unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	protected boolean isUseNetError(){
		return true;
	}

	void doIsAvailable() {
		mIsAvailable = NetworkMonitor.getInstance().isConnected();
	}

	public Handler getHandler() {
		return mHandler;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.doBackAnim(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (null != savedInstanceState) {
			Log.e(TAG, "onCreate restore");
		}
		else {
			Log.e(TAG, "onCreate new");
		}
		super.onCreate(savedInstanceState);
		
		mApp = MyApplication.getInstance();
		mApp.addActivity(this);
		// Created on the main thread, so the check posted from onResume runs there.
		mHandler = new Handler();
		doIsAvailable();

		TwoButtonDialog dialog = new TwoButtonDialog(this);
		dialog.setButtonTexts("打开网络", "退出应用");
		dialog.setTitle("系统消息");
		dialog.setMessage("请打开网络或者退出应用");
		dialog.setListener(new BaseNetErrorDialogListener(this));
		mNetErrorDialog = dialog.create();

		// With cancelling and outside taps disabled, only the dialog's listener or onPause can
		// close it.
		mNetErrorDialog.setCancelable(false);
		mNetErrorDialog.setCanceledOnTouchOutside(false);

		// A non-null bundle means the activity is being recreated, so the login session may need
		// restoring.
		if (null != savedInstanceState) {
			Log.e(TAG, "enter--- " + ImUserManager.getInstance() + " " + ImUserManager.getInstance().isLoggedIn());
			if (ImUserManager.getInstance() != null && !ImUserManager.getInstance().isLoggedIn()) {
				Log.e(TAG, "enter---");
				LoginHelper.doLogin();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mApp.removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(isUseNetError()){
			unregisterReceiver(receiver);
			if (mNetErrorDialog != null) {
				// Dismissing on pause keeps the dialog from outliving the visible activity.
				mNetErrorDialog.dismiss();
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.e(TAG, "onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isUseNetError()){
			IntentFilter filter = new IntentFilter("com.welvevia.tt.action.NET_CHANGE");
			registerReceiver(receiver, filter);
			// The check runs 100 ms after resume rather than inside onResume.
			mHandler.postDelayed(runnable, 100);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.e(TAG, "onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}
}
