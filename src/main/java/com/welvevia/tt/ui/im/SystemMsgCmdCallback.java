package com.welvevia.tt.ui.im;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.RecvJson;

/**
 * Routes the registered command ids to SystemMsgManager handlers. The module argument is ignored
 * and unlisted ids do nothing.
 */
class SystemMsgCmdCallback extends CmdRouter {
    private SystemMsgManager owner;
    SystemMsgCmdCallback(SystemMsgManager owner) {
        this.owner = owner;
    }
    @Override
    public void onCmd(int module, int cmdId, RecvJson recvJson) {
        switch (cmdId) {
        case 31: // 添加好友请求
            owner.onFriendRequest(recvJson);
            break;

        case 26: // 更改关系结果
            owner.onFriendVerifyResult(recvJson);
            break;
        case 27: // 其他人将我添加为好友
            owner.onFriendAddedByOther(recvJson);
            break;
        // Command ids differ from message types: id 8 yields type 14 or 15.
        case 8: // 加群结果
            owner.onFlockVerifyResult(recvJson);
            break;

        case 15: // 群成员离开
            owner.onFlockMemberLeft(recvJson);
            break;
        case 11: // 所有者或者管理员解散了群
            owner.onFlockDisbanded(recvJson);
            break;
        case 16: // 所有者转让 群给我
            owner.onFlockTransferred(recvJson);
            break;
        case 14: // 所有者和 管理员将我踢出群
            owner.onKickedFromFlock(recvJson);
            break;
        case 17: // 群管理员 加群请求
            owner.onFlockJoinRequest(recvJson);
            break;
        case 12: // 邀请我加入群
            owner.onFlockInvited(recvJson);
            break;
        case 13: // 我邀请的人 是否同意了邀请
            owner.onFlockInviteAnswered(recvJson);
            break;
        default:
            break;
        }

    }
}
