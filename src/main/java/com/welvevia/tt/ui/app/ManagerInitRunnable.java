/*
 * Runnable that AppInitRunnable passes to MyApplication.post; when run, it initialises the
 * AccountManager singleton.
 */
package com.welvevia.tt.ui.app;

import com.welvevia.tt.ui.manager.AccountManager;

class ManagerInitRunnable implements Runnable {

	final AppInitRunnable initRunnable;

	ManagerInitRunnable(AppInitRunnable initRunnable) {
		this.initRunnable = initRunnable;
	}

	@Override
	public void run() {

		AccountManager.getInstance().init();
	}

}
