/*
 * Routes incoming IM commands to the matching SystemMsgManager handler by command id. It is
 * registered only for the ids listed in SystemMsgManager.cmdIds. Each of the eleven cases passes
 * the raw RecvJson on, and the handler parses it.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;

class SystemMsgCmdCallback extends CmdRouter {
    private SystemMsgManager owner;
    SystemMsgCmdCallback(SystemMsgManager owner) {
        this.owner = owner;
    }
    @Override
    public void onCmd(int module, int cmdId, RecvJson recvJson) {
        // A new case also needs its id added to SystemMsgManager.cmdIds, the array that init
        // passes to CmdManager.register along with this callback.
        switch (cmdId) {
        case JniCmdDefine.MajorCmdIm.CMD_IM_RequestAddFriendVerify: // 添加好友请求
            owner.onFriendRequest(recvJson);
            break;

        case JniCmdDefine.MajorCmdIm.CMD_IM_AddOtherAsFriendNeedVerify: // 更改关系结果
            owner.onFriendVerifyResult(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FriendMeAddedByOther: // 其他人将我添加为好友
            owner.onFriendAddedByOther(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_RECV_FLOCK_VERIFY_RESULT: // 加群结果
            owner.onFlockVerifyResult(recvJson);
            break;

        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvLeaveFlockNotify: // 群成员离开
            owner.onFlockMemberLeft(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvDisbandByAdmin: // 所有者或者管理员解散了群
            owner.onFlockDisbanded(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvTransferFlockToMe: // 所有者转让 群给我
            owner.onFlockTransferred(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvKickOffByAdmin: // 所有者和 管理员将我踢出群
            owner.onKickedFromFlock(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvJoinFlockNotify: // 群管理员 加群请求
            owner.onFlockJoinRequest(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvInviteMeToJoinFlock: // 邀请我加入群
            owner.onFlockInvited(recvJson);
            break;
        case JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvIsOtherAcceptInvite: // 我邀请的人 是否同意了邀请
            owner.onFlockInviteAnswered(recvJson);
            break;
        // Ids with no case are dropped silently.
        default:
            break;
        }

    }
}
