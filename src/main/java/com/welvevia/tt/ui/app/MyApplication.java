/*
 * Application subclass that keeps a static context and instance and tracks open activities so they
 * can all be finished together. onCreate sets the instance, initialises display metrics, runs
 * AppInitRunnable on a ThreadWorker and starts AppStartThread.
 */
package com.welvevia.tt.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welvevia.tt.utils.LocalDisplay;

import java.util.HashSet;
import java.util.Set;

import org.liushui.mycommons.android.McApplication;
import org.liushui.mycommons.android.thread.ThreadWorker;

public class MyApplication extends McApplication<MyApplication> {

	private final static String TAG = MyApplication.class.getCanonicalName();

	public static boolean running = false;

	private Set<Activity> activities;

	private static Context appContext;

	private static MyApplication instance;

	public MyApplication() {
		// appContext is set in the constructor, so getAppContext works before onCreate, while
		// getInstance stays null until onCreate runs.
		appContext = this;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		if (activities == null) {
			// The set is created lazily; removeActivity and exitApp both tolerate it still being
			// null.
			activities = new HashSet<Activity>();
		}
		activities.add(activity);
	}

	public void sendAction(String action) {
		Intent i = new Intent(action);
		sendBroadcast(i);
	}

	public void removeActivity(Activity activity) {
		if (activities != null) {
			activities.remove(activity);
		}
	}

	public void exitApp() {
		if (activities != null) {
			synchronized (activities) {
				for (Activity activity : activities) {
					activity.finish();
				}

				// The process exits only if at least one activity was ever added; otherwise
				// exitApp returns without doing anything.
				System.exit(0);
			}

		}
	}

	@Override
	public void onCreate() {
		Log.e(TAG, "onCreate");
		super.onCreate();
		instance = this;
		/* 屏幕尺寸信息初始化 */
		LocalDisplay.init(this);
		ThreadWorker.execute(new AppInitRunnable(this));
		new AppStartThread(this).start();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		MyApplication.appContext = this.getApplicationContext();
	}

}
