/*
 * Callback that SystemMsgManager posts through its handler after system messages change.
 */
package com.welvevia.tt.ui.im;

public interface FriendChangeListener {
    
    public void onFriendChanged();
}
