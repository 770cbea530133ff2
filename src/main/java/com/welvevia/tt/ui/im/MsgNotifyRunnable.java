/*
 * Posted by notifyListeners, it reads msgListener only when it runs, so a listener set before then
 * still gets the call.
 */
package com.welvevia.tt.ui.im;

class MsgNotifyRunnable implements Runnable {
    private SystemMsgManager owner ;
    MsgNotifyRunnable(SystemMsgManager owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.msgListener != null) {
            owner.msgListener.onMsgChanged();
        }

    }
}
