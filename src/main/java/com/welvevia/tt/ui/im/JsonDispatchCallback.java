/*
 * Routes incoming IM commands to MessageCenter by minor command: friend chat messages go to
 * handleFriendMsg and group chat messages go to handleFlockMsg.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;

class JsonDispatchCallback
extends CmdRouter
{
  final MessageCenter owner;

  JsonDispatchCallback(MessageCenter owner)
  {
    this.owner = owner;
  }

  @Override
  public void onCmd(int majorCmd, int minorCmd, RecvJson recvJson)
  {
    // The major command is not checked; any other minor command is dropped.
    switch (minorCmd)
    {
    default:
      return;
    case JniCmdDefine.MajorCmdIm.CMD_IM_FRIEND_CHAT_MSG:
    	this.owner.handleFriendMsg(recvJson);
      return;
    case JniCmdDefine.MajorCmdIm.CMD_IM_GROUP_CHAT_MSG:
    	this.owner.handleFlockMsg(recvJson);
    }
  }
}
