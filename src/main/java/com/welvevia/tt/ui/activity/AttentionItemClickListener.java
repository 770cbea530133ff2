/*
 * Opens a channel when an item in the follow list is clicked.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/** Clicking listener. Enter channel when clicking a follow item. */
class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final AttentionActivity activity;

    AttentionItemClickListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adpter, View view, int position, long id) {
        // The channel index comes from the Integer tag on the row view, not from the position
        // argument, so each row view must carry such a tag.
        int index = ((Integer) view.getTag()).intValue();
        activity.enterChannel(index);
    }

}
