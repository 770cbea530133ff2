/*
 * Executed through ThreadWorker from MyApplication.onCreate; hands a ManagerInitRunnable to
 * MyApplication.post.
 */
package com.welvevia.tt.ui.app;

class AppInitRunnable implements Runnable {

	final MyApplication application;

	AppInitRunnable(MyApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		application.post(new ManagerInitRunnable(this));

	}
}
