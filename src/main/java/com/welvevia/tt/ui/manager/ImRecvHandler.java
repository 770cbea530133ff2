/*
 * Turns decoded command payloads into state on the owning ImUserManager: own character info,
 * reconnect flag, flower time, group names, show id, friend list and online states. It also writes
 * user and account records to the local databases. Each case parses the RecvJson into its receive
 * type with JsonUtils. It then either stores fields on the owner directly or calls owner methods
 * that sort the friend groups and post listener notifications to the owner's Handler. It reads and
 * writes package-private owner fields, so it must stay in the same package as ImUserManager.
 */
package com.welvevia.tt.ui.manager;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.bean.json.recv.GroupUserListRecv;
import com.welvevia.tt.bean.json.recv.IMFriendStateListRecv;
import com.welvevia.tt.bean.json.recv.IMFriendStateRecv;
import com.welvevia.tt.bean.json.recv.IMReturnMyShowIDRecv;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.bean.json.recv.MyBasketFlowerTimeSpaceRecv;
import com.welvevia.tt.bean.json.recv.MyFolckIDAndNickRecv;
import com.welvevia.tt.bean.json.recv.MyUserIdRecv;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.db.DBInterface;
import com.welvevia.tt.model.LoginPrefs;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.utils.JsonUtils;

/**
 * Commands are dispatched on minorCmd alone, and majorCmd is not read. Unknown ids are ignored.
 */
class ImRecvHandler extends CmdRouter {
	final ImUserManager owner;
	ImRecvHandler(ImUserManager ul) {
		owner = ul;
	}
	@Override
	public void onCmd(int majorCmd, int minorCmd, RecvJson json) {
		switch (minorCmd) {
		// loggedIn becomes true only in this case. The stored login account is then updated by
		// userId with the face fields, and the guest flag is saved to login prefs.
		case JniCmdDefine.MajorCmdUser.CMD_USER_MAINCHARINFO: {
			// 自己的角色信息
			owner.mainChar = JsonUtils.respJsonToJsonObj(json,
					MainCharInfoRecv.class);
			owner.loggedIn = true;
                        ConfigDBInterface.instance().updateOneLoginAccount(owner.mainChar.userId,owner.mainChar.faceType,owner.mainChar.face,owner.mainChar.faceFile);
			LoginPrefs.saveGuestLogin(MyApplication.getAppContext(), owner.mainChar.isGuest);
			
		}
			break;

		case JniCmdDefine.MajorCmdUser.CMD_MAIN_SOCKET_DISSCONNECT: {
			// Clearing reconnectable marks that no automatic reconnect should follow; this is the
			// only place it leaves its initial true.
			owner.reconnectable = false;
		}
			break;

		// Being kicked changes no manager state here and is only broadcast as an application
		// action.
		case JniCmdDefine.MajorCmdUser.CMD_USER_KICK_BY_OHTER_CLIENT: {
			// 被其他客户端踢下线
			MyApplication.getInstance().sendAction("com.welvevia.tt.action.kick_by_other_client");
		}
			break;

		case JniCmdDefine.MajorCmdUser.CMD_USER_MY_BASKET_FLOWER_SPACE_TIME:
		{
			MyBasketFlowerTimeSpaceRecv mb = JsonUtils.respJsonToJsonObj(json,
					MyBasketFlowerTimeSpaceRecv.class);
			if(mb != null)
			{
				owner.leftTime = mb.haveTime;
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_MY_FOLCK_ITEM_IFNO:
		{
			MyFolckIDAndNickRecv mi = JsonUtils.respJsonToJsonObj(json,
					MyFolckIDAndNickRecv.class);
			if(mi != null)
			{
				owner.groupNames.put(mi.groupId,mi.name);
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_MY_SHOWID:
		{
			IMReturnMyShowIDRecv ri = JsonUtils.respJsonToJsonObj(json,IMReturnMyShowIDRecv.class);
			// A show id is applied only when it belongs to the current user's own userId.
			if(ri != null && owner.mainChar != null && owner.mainChar.userId == ri.dwUserId)
			{
				owner.mainChar.showId = ri.dwUserShowId;
				// Removing any pending notifier before posting means several show-id updates that
				// arrive before the handler runs give one callback, which reads the latest showId.
				owner.handler.removeCallbacks(owner.showIdNotifier);
				owner.handler.post(owner.showIdNotifier);
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_FRIEND_LIST:
		{
			// 好友列表
			ImFriendListRecv friendList = JsonUtils.respJsonToJsonObj(json, ImFriendListRecv.class);
			if (friendList != null)
			{
				owner.friendList = friendList;
				// The new list is sorted and listeners are notified before the friends are copied
				// into the user database below.
				owner.notifyFriendListChanged();
				String nickname = null;
				for (int i = 0; i < friendList.groupList.length; ++i) {
					for (int j = 0; j < friendList.groupList[i].userList.length; ++j) {
						nickname = friendList.groupList[i].userList[j].nickName;
						// A non-empty remark name takes precedence over the nickname as the stored
						// name; e.g. nickName "A" with remarkName "B" stores "B".
						if(!friendList.groupList[i].userList[j].remarkName.isEmpty())
						{
							nickname = friendList.groupList[i].userList[j].remarkName;//备注名广播出去
						}
	
						// Friends are stored with a final true, while group members in
						// CMD_GROUP_USER_LIST are stored with false.
						DBInterface.instance().addOneUserInfoData(friendList.groupList[i].userList[j].UserId, nickname,friendList.groupList[i].userList[j].faceFile, friendList.groupList[i].userList[j].face,true);						
					}
				}				
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_USER_TOKEN:
		{
			AccountTokenRecv ai = JsonUtils.respJsonToJsonObj(json, AccountTokenRecv.class);
			ConfigDBInterface.instance().addOneLoginAccount(ai);
			
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_RETURN_MY_USERID:
		{
			MyUserIdRecv myUserId = JsonUtils.respJsonToJsonObj(json, MyUserIdRecv.class);
			if (myUserId != null)
			{
				// Only the userId of the existing mainChar is overwritten before AccountManager
				// login is triggered.
				owner.mainChar.userId = myUserId.userId;
				AccountManager.getInstance().login();
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_GROUP_USER_LIST:
		{
			GroupUserListRecv ui = JsonUtils.respJsonToJsonObj(json,GroupUserListRecv.class);
			if(ui  != null)
			{
				for (int i = 0; i < ui.list.length; ++i) {
					// Group members carry no face file, so an empty string is stored for it.
					DBInterface.instance().addOneUserInfoData(ui.list[i].userId, ui.list[i].name,"",ui.list[i].faceId, false);
				}
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_SINGLE_USER_STATE:
		{
			IMFriendStateRecv fr = JsonUtils.respJsonToJsonObj(json,IMFriendStateRecv.class);
			if(fr != null) {
				// State updates go through the owner, which patches the friend item in place and
				// notifies only when the online value really changes.
				owner.updateFriendState(fr);
			}
		}
		break;
		case JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_USERS_STATE_LIST:
		{
			IMFriendStateListRecv fs = JsonUtils.respJsonToJsonObj(json,IMFriendStateListRecv.class);
			if(fs != null) {
				owner.updateFriendStates(fs);
			}
		}
		}
	}
}
