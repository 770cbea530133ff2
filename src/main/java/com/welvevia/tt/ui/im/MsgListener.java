/*
 * Callback for MessageCenter events: type 3 follows a friend message and type 4 a flock message.
 */
package com.welvevia.tt.ui.im;

public abstract interface MsgListener
{
  public abstract void onMessageEvent(int paramInt);
}
