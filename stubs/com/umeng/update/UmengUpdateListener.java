// Stand-in for the Umeng update SDK (external).
package com.umeng.update;

public interface UmengUpdateListener {
	/** status: 0 update, 1 no update, 2 no wifi, 3 timeout. */
	void onUpdateReturned(int status, UpdateResponse response);
}
