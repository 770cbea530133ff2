/*
 * Completes a ChannelIconLoadTask from the server reply. The reply names a local file, which is
 * decoded with the task's view and passed to task.deliver; the bitmap is null if decoding throws.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ChannelIconRecv;
import com.welvevia.tt.utils.BitmapUtils;
import com.welvevia.tt.utils.JsonUtils;

import java.io.File;

class ChannelIconRecvCallback extends OnCmdRecvCallback {
    final ChannelIconLoadTask task;
    ChannelIconRecvCallback(ChannelIconLoadTask task) {
        this.task = task;
    }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if (recvJson.isSuccess()) {
            ChannelIconRecv channelIconRecv = JsonUtils.respJsonToJsonObj(recvJson, ChannelIconRecv.class);
            File channelFile = new File(channelIconRecv.fileName);

            // Delivery happens only when the reply succeeds and the named file exists; otherwise
            // the icon callback is not called.
            if (channelFile.exists()) {
                Bitmap bm = null;
                try {
                    bm = BitmapUtils.getImageFromDisk(channelFile.getAbsolutePath(), task.view);
                } catch (Exception e) {
                }

                task.deliver(bm);
            }
        }
    }
}
