/*
 * Refreshes the friend list panel's adapter whenever the user manager reports a change, ignoring
 * events until the panel has finished init.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.ui.manager.ChangeListener;

class FriendListUpdateListener implements ChangeListener {
    final FriendListPanel panel;
    FriendListUpdateListener(FriendListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged() {
        if (panel.initialized) {
            panel.refreshAdapter();
        }
    }
}
