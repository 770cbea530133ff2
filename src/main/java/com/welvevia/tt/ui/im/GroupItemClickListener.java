/*
 * Opens a group chat for a tapped row, using the index stored in the row view's tag instead of the
 * list position.
 */
package com.welvevia.tt.ui.im;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupListPanel panel;
    GroupItemClickListener(GroupListPanel panel) {
        this.panel = panel;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        int innerPos = (Integer)view.getTag();
        panel.openGroupChat(innerPos);
    }
}
