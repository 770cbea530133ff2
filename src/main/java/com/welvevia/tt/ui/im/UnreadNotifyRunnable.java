/*
 * Posted by notifyUnreadChanged, it calls the unread listener set at run time and skips the call
 * when none is set.
 */
package com.welvevia.tt.ui.im;

class UnreadNotifyRunnable implements Runnable {
    private SystemMsgManager owner;
    UnreadNotifyRunnable(final SystemMsgManager owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.unreadListener != null) {
            owner.unreadListener.onUnreadChanged();
        }

    }
}
