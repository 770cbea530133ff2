/*
 * Takes each FaceLoadResult posted by a FaceLoadTask and delivers it on this handler's looper
 * thread.
 */
package com.welvevia.tt.ui.manager;

import android.os.Handler;
import android.os.Message;

class FaceResultHandler extends Handler{
    @Override
    public void handleMessage(Message msg) {
        FaceLoadResult result = (FaceLoadResult)msg.obj;
        result.deliver();
    }
}
