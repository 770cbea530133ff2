/*
 * Posted by SystemMsgManager.notifyListeners, it calls whichever friend listener is set when it
 * runs and does nothing when none is set.
 */
package com.welvevia.tt.ui.im;

class FriendNotifyRunnable implements Runnable {
    
    private SystemMsgManager owner;
    FriendNotifyRunnable(final SystemMsgManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        if (owner.friendListener != null) {
            owner.friendListener.onFriendChanged();
        }

    }
}
