package com.welvevia.tt.ui;

import android.os.Message;

/**
 * The activity that hosts fragments and views which post messages to it: what 100 with a RoomAccess
 * enters that channel, what 102 refreshes the unread count.
 */
public interface HostActivity {

    public void sendMessage(Message msg);

    public void sendMessageDelay(Message msg, long delayMillis);
}
