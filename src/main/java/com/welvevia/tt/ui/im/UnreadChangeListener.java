/*
 * Callback that SystemMsgManager posts after events that call notifyUnreadChanged.
 */
package com.welvevia.tt.ui.im;

public interface UnreadChangeListener {
    public void onUnreadChanged();
}
