/*
 * Shows a centred, long-duration toast with a custom layout. The static show methods reuse one
 * MyToast bound to the application context. Each call sets the message and then builds a new Toast
 * through create(). setText must run before create(), because create copies mMsg into the view
 * when it builds it.
 */
package com.welvevia.tt.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.app.MyApplication;

public class MyToast {
	Context mContext;
	Toast mToast;
	String mMsg;

	static MyToast mMyToast;

	public MyToast(Context context) {
		this.mContext = context;
	}

	/**
	 * msgId is a string resource, resolved through the application instance.
	 */
	public static void show(int msgId) {
		String msg = MyApplication.getInstance().getString(msgId);
		show(msg);
	}

	public static void show(String msg) {
		if (mMyToast == null) {
			mMyToast = new MyToast(MyApplication.getInstance());
		}
		mMyToast.setText(msg);
		mMyToast.create().show();
	}

	public Toast create() {
		View view = View.inflate(mContext, R.layout.view_toast_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.toast_content);

		mToast = new Toast(mContext);
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_LONG);

		tv.setText(mMsg);

		return mToast;
	}

	public void setText(String msg) {
		this.mMsg = msg;
	}

	/**
	 * Does nothing until create() has run, since mToast is only assigned there.
	 */
	public void show() {
		if (mToast != null) {
			mToast.show();
		}
	}

}
