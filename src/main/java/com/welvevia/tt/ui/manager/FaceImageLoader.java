/*
 * Eager singleton that queues one FaceLoadTask per request on ThreadWorker. Its handler is built
 * with the singleton on the thread that first initializes this class, and every face callback runs
 * on that thread's looper.
 */
package com.welvevia.tt.ui.manager;

import android.os.Handler;
import android.widget.ImageView;

import com.welvevia.tt.bean.json.req.FaceFilesReq;

import org.liushui.mycommons.android.thread.ThreadWorker;

public class FaceImageLoader {
    Handler handler = new FaceResultHandler();

    static FaceImageLoader instance = new FaceImageLoader();

    public static FaceImageLoader getInstance() {
        return instance;
    }

    public void loadFace(FaceFilesReq.FaceListItem item, ImageView view, FaceLoadCallback callback) {
        ThreadWorker.execute(new FaceLoadTask(this, item, view, callback));
    }
}
