/*
 * Eager singleton that queues one ChannelIconLoadTask per request on ThreadWorker. Its handler is
 * built with the singleton on the thread that first initializes this class, and every icon
 * callback runs on that thread's looper.
 */
package com.welvevia.tt.ui.manager;

import android.os.Handler;
import android.widget.ImageView;

import com.welvevia.tt.model.ChannelItem;

import org.liushui.mycommons.android.thread.ThreadWorker;

public class ChannelIconLoader {
    Handler handler = new ChannelIconHandler();

    static ChannelIconLoader instance = new ChannelIconLoader();

    public static ChannelIconLoader getInstance() {
        return instance;
    }

    public void loadChannelIcon(ChannelItem channel, ImageView view, ChannelIconCallback callback) {
        ThreadWorker.execute(new ChannelIconLoadTask(this, channel, view, callback));
    }
}
