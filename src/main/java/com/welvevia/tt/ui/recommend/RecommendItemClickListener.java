/*
 * Turns a tap on a recommended room into a RoomAccess holding that room's channel id. It wraps
 * this in a Message with what set to 100 and passes it, with 150, to
 * HostActivity.sendMessageDelay.
 */
package com.welvevia.tt.ui.recommend;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.ui.HostActivity;
import com.welvevia.tt.utils.CacheDataHelper;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendFragment fragment;

    RecommendItemClickListener(RecommendFragment frag){
        fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i >= 0) {
            RoomAccess access = new RoomAccess();
            // The tapped position indexes the cached recommend list directly, and the cast below
            // requires the host to be a HostActivity.
            access.channelId = CacheDataHelper.getInstance().getRecommndList().get(i).getChannelId();
            Message msg = new Message();
            msg.what = 100;
            msg.obj = access;
            ((HostActivity) fragment.getActivity()).sendMessageDelay(msg, 150);
        }
    }
}
