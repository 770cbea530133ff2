/*
 * Thread that MyApplication.onCreate starts, holding a reference to the application.
 */
package com.welvevia.tt.ui.app;

class AppStartThread extends Thread {

	final MyApplication application;
	
	AppStartThread(MyApplication application) {
		this.application=application;
	}

	@Override
	public void run() {

		
	}
}
