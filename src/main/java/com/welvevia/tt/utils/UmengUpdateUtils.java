/*
 * Runs a manual update check with the Umeng update SDK. It tells the user a check is running,
 * allows the check on any network and turns off the SDK's own popup. It then registers a listener
 * that either shows the update dialog or shows a toast, depending on the returned status.
 */
package com.welvevia.tt.utils;

import android.app.Activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UmengUpdateUtils {
    public static void doUpdate(final Activity activity) {
    	MyToast.show("正在检查更新，请稍后");
    	UmengUpdateAgent.setUpdateOnlyWifi(false);
    	// With the auto popup off, the update dialog appears only through showUpdateDialog in the
    	// listener.
    	UmengUpdateAgent.setUpdateAutoPopup(false);
    	UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                switch (updateStatus) {
                case 0: // has update
                	UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                    break;
                case 1: // has no update
                	MyToast.show("已经是最新版本");
                    break;
                case 2: // none wifi
                	MyToast.show("没有wifi连接， 只在wifi下更新");
                    break;
                case 3: // time out
                	MyToast.show("检查超时");
                    break;
                }
            }
        });
     	// forceUpdate starts the check now; the listener is registered first so the result is
     	// delivered to it.
     	UmengUpdateAgent.forceUpdate(activity);
	}

}
