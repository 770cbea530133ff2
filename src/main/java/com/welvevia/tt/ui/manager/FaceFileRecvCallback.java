/*
 * Completes a FaceLoadTask from the server reply. The reply's faceFile path is decoded with the
 * task's view and passed to task.deliver; the bitmap is null if decoding throws.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.FaceFileRecv;
import com.welvevia.tt.utils.BitmapUtils;
import com.welvevia.tt.utils.JsonUtils;

import java.io.File;

class FaceFileRecvCallback extends OnCmdRecvCallback {
    final FaceLoadTask task;
    FaceFileRecvCallback(FaceLoadTask task) {
        this.task = task;
    }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if (recvJson.isSuccess()) {
            FaceFileRecv faceFileRecvObj = JsonUtils.respJsonToJsonObj(recvJson, FaceFileRecv.class);
            File faceFile = new File(faceFileRecvObj.faceFile);

            // Delivery happens only when the reply succeeds and that file exists; otherwise the
            // face callback is not called.
            if (faceFile.exists()) {
                Bitmap bm = null;
                try {
                    bm = BitmapUtils.getImageFromDisk(faceFile.getAbsolutePath(), task.view);
                } catch (Exception e) {
                }

                task.deliver(bm);
            }
        }
    }
}
