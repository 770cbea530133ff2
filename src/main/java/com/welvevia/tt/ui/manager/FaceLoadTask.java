/*
 * Produces a face bitmap for a FaceListItem and returns it through FaceImageLoader's handler. Type
 * 0 faces come from bundled assets by faceId. Other types with no faceFile fall back to bundled
 * face 1. The rest decode a cached .bmp from the faces directory, and request the whole item from
 * the server when that file is missing or unreadable.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.bean.json.req.FaceFilesReq.FaceListItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.liushui.mycommons.android.log.McLog;

class FaceLoadTask implements Runnable {
    final FaceImageLoader owner;
    FaceListItem item;
    FaceLoadCallback callback;
    ImageView view;
    public FaceLoadTask(FaceImageLoader owner, FaceListItem item, ImageView view, FaceLoadCallback callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
        this.view = view;
    }

    /**
     * Posts a FaceLoadResult to the owner's handler so the callback runs on that handler's thread;
     * the bitmap is null when loading failed.
     */
    void deliver(Bitmap bitmap) {
        Message msg = owner.handler.obtainMessage();
        FaceLoadResult result = new FaceLoadResult();
        result.callback = callback;
        result.item = item;
        msg.obj = result;
        result.bitmap = bitmap;
        result.view = view;
        msg.sendToTarget();
    }

    void requestFromServer(FaceListItem item) {
        FaceFilesReq req = new FaceFilesReq(item);
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new FaceFileRecvCallback(this));
    }

    @Override
    public void run() {
        // A null item still gets a callback, with a null bitmap and a null item.
        if (null == item) {
            deliver(null);
            return;
        }

        // For example, faceType 0 with faceId 7 reads images/sys_head/7.png; a missing asset
        // delivers null.
        if (item.faceType == 0) {
            try {
                InputStream in = MyApplication.getInstance().getAssets().open("images/sys_head/" + item.faceId + ".png");
                Bitmap bm = BitmapFactory.decodeStream(in);
                in.close();
                deliver(bm);
            } catch (IOException e) {
                McLog.i("Can not find image " + item.faceFile + " in assets");
                deliver(null);
            }
        } else {
            String tmpName = "";
            // A custom face without a file name shows bundled face 1 instead of asking the server.
            if (TextUtils.isEmpty(item.faceFile)) {
                try {
                    InputStream in = MyApplication.getInstance().getAssets().open("images/sys_head/1.png");
                    Bitmap bm = BitmapFactory.decodeStream(in);
                    in.close();
                    deliver(bm);
                } catch (IOException e) {
                    McLog.i("Can not find image " + item.faceFile + " in assets");
                    deliver(null);
                }
            } else {
                tmpName = item.faceFile;
                // Keeps the text before the first dot and appends .bmp, so "me.jpg" is looked up
                // as "me.bmp" in the faces directory.
                String[] strings = tmpName.split("\\.");
                if (strings.length > 0) {
                    tmpName = strings[0]+".bmp";
                }
                File faceFile = new File(StoragePaths.facesDir + tmpName);

                if (faceFile.exists()) {
                    try {
                        deliver(BitmapUtils.getImageFromDisk(faceFile.getAbsolutePath(), view));
                    } catch (Exception e) {
                        // A decode failure is treated like a missing file, and the face is
                        // requested again from the server.
                        requestFromServer(item);
                    }
                } else {
                    requestFromServer(item);
                }
            }
        }
    }
}
