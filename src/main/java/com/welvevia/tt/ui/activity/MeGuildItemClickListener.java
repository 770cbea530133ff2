/*
 * Adapter item click listener that hands only the tapped row's position to MeGuildListActivity.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/** Enters the channel of the tapped row. */
class MeGuildItemClickListener implements AdapterView.OnItemClickListener {
    final MeGuildListActivity activity;

    MeGuildItemClickListener(MeGuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view and long id are ignored; position alone picks the guild.
        activity.enterGuild(position);
    }
}
