/*
 * Abstract FragmentActivity that logs each lifecycle callback and configuration changes with
 * McLog, always after calling the superclass method. onCreate also stores the activity as
 * mContext, so subclasses that extend it get the logging and a context field without further code.
 */
package com.welvevia.tt.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.liushui.mycommons.android.log.McLog;

public abstract class BaseV4FragmentActivity extends FragmentActivity{

	/**
	 * Null until onCreate runs; after that it is the activity itself.
	 */
	protected Context mContext;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		McLog.md(this, "onConfigurationChanged");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		McLog.md(this, "onCreate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McLog.md(this, "onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		McLog.md(this, "onPause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		McLog.md(this, "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		McLog.md(this, "onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
		McLog.md(this, "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		McLog.md(this, "onStop");
	}
}
