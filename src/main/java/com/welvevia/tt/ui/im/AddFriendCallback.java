/*
 * On a successful add-friend reply, shows a congratulation toast and leaves the member screen; a
 * failed reply does nothing.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.utils.MyToast;

class AddFriendCallback
  extends OnCmdRecvCallback
{
	 AddFriendCallback(ImMemberInfoFragment imMemberInfoFragment)
	  {
	    this.fragment = imMemberInfoFragment;
	  }
  final ImMemberInfoFragment fragment;

  @Override
  public void onRecvJson(RecvJson paramRecvJson)
  {
    if (!paramRecvJson.isSuccess())
      return;
    MyToast.show("恭喜！添加好友成功");
    this.fragment.goBack();
  }
}
