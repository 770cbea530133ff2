/*
 * Produces a channel's icon bitmap and returns it through ChannelIconLoader's handler. A channel
 * with no faceName gets a bundled asset chosen by faceNum. Otherwise a cached .bmp in the faces
 * directory is decoded. If that file is missing or fails to decode, the original name is requested
 * from the server, and ChannelIconRecvCallback later calls deliver with the result.
 */
package com.welvevia.tt.ui.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.ChannelIconReq;
import com.welvevia.tt.model.ChannelItem;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.liushui.mycommons.android.log.McLog;

class ChannelIconLoadTask implements Runnable {
    final ChannelIconLoader owner;
    ChannelIconCallback callback;
    ImageView view;
    ChannelItem channel;

    public ChannelIconLoadTask(ChannelIconLoader owner, ChannelItem channel, ImageView view, ChannelIconCallback callback) {
        this.owner = owner;
        this.callback = callback;
        this.view = view;
        this.channel = channel;
    }

    /**
     * Wraps the callback, view and bitmap in a ChannelIconResult and sends it to the owner's
     * handler, so the callback runs on that handler's thread and not the caller's; the bitmap is
     * null when nothing could be loaded.
     */
    void deliver(Bitmap bitmap) {
        Message msg = owner.handler.obtainMessage();
        ChannelIconResult result = new ChannelIconResult();
        result.callback = this.callback;
        result.view = view;
        msg.obj = result;
        result.bitmap = bitmap;
        msg.sendToTarget();
    }

    /**
     * The original faceName, not the .bmp name, is sent, with the channel id.
     */
    void requestFromServer(String imageName) {
        ChannelIconReq req = new ChannelIconReq();
        req.fileName = imageName;
        req.channelId = channel.channelId;

        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new ChannelIconRecvCallback(this));
    }

    @Override
    public void run() {
        // A null channel still gets a callback, with a null bitmap.
        if (null == channel) {
            deliver(null);
            return;
        }

        // Channels without a faceName use a bundled icon named by faceNum.
        if (TextUtils.isEmpty(channel.faceName)) {
            try {
                InputStream in = MyApplication.getInstance().getAssets().open("images/sys_channel_head/" + channel.faceNum + ".png");
                Bitmap bm = BitmapFactory.decodeStream(in);
                in.close();
                deliver(bm);
            } catch (IOException e) {
                McLog.i("Can not find image " + channel.faceName + " in assets");
                deliver(null);
            }
        } else {
            //将图片文件名的后缀名替换为 .bmp
            String tmpName = channel.faceName;
            // Keeps the text before the first dot and appends .bmp, so "logo.png" and "logo" both
            // become "logo.bmp" and "a.b.jpg" becomes "a.bmp"; a name made only of dots splits to
            // an empty array and is used unchanged.
            String[] strings = tmpName.split("\\.");
            if (strings.length > 0) {
                tmpName = strings[0]+".bmp";
            }

            String faceName = StoragePaths.facesDir + tmpName;
            File channelFile = new File(faceName);

            if (channelFile.exists()) {
                try {
                    // A decode failure falls back to the server, the same as a missing file.
                    deliver(BitmapUtils.getImageFromDisk(channelFile.getAbsolutePath(), view));
                } catch (Exception e) {
                    requestFromServer(channel.faceName);
                }
            } else {
                requestFromServer(channel.faceName);
            }
        }
    }
}
