/*
 * Task that broadcasts the recommend-update action and asks to repeat every 180000 ms, which is
 * three minutes.
 */
package com.welvevia.tt.ui.sevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UpgradeTask implements BackgroundTask {

    private static final String TAG = UpgradeTask.class.getCanonicalName();
    private Context context;
    private Bundle extras = null;

    public UpgradeTask(Context ctx) {
        context = ctx;
    }

    @Override
    public int getDelay() {
        return 180000;
    }

    /**
     * The first bundle is copied; later ones are added with putAll, so a repeated key takes the
     * newest value.
     */
    @Override
    public void mergeExtras(Bundle addedExtras) {
        if (addedExtras == null)
            return;

        if (extras == null) {
            extras = new Bundle(addedExtras);
        } else {
            extras.putAll(addedExtras);
        }
    }

    @Override
    public void run() {
        Log.d(TAG, "run");
        // Exceptions are logged, not rethrown, so none escapes to the task looper.
        try {
            Intent intent = new Intent("com.welvevia.tt.action.update.recommend");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        }
    }
}
