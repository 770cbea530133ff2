/*
 * Passes only the row position to enterChannel. The view and row id are ignored, so the activity
 * maps positions to channels itself.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/** Enters the channel of the tapped row. */
class MeChannelItemClickListener implements AdapterView.OnItemClickListener {
    final MeChannelActivity activity;

    MeChannelItemClickListener(MeChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.enterChannel(position);
    }
}
