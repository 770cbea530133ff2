/*
 * Carries one loaded face, together with its item and view, from FaceLoadTask to
 * FaceResultHandler, which calls deliver on its looper thread.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;

class FaceLoadResult {
    FaceLoadCallback callback;
    FaceListItem item;
    ImageView view;
    Bitmap bitmap;

    void deliver() {
        callback.onFaceLoaded(item, bitmap, view);
    }
}
