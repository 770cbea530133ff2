/*
 * Keeps the in-memory queue of IM system messages and turns incoming friend and flock commands
 * into queue entries. After init registers SystemMsgCmdCallback for the ids in cmdIds, each
 * command reaches one on* handler. That handler parses the JSON, builds a SystemMsgItem, adds it
 * as unread, posts listener notifications through the Handler and raises a system notification.
 * Login clears the queue and asks the database layer to load stored messages, and replaceMsg lets
 * the UI swap an item after a local answer. Listeners run on the thread whose Looper the Handler
 * is bound to.
 */
package com.welvevia.tt.ui.im;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvevia.tt.bean.dispatch.CmdManager;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem.ItemObj;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgQueue;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgType;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.recv.FlockRecvDisbandByAdminRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvFlockVerifyResultRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvInviteMeToJoinFlockRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvIsOtherAcceptInviteRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvJoinFlockNotifyRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvKickOffByAdminRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvLeaveFlockNotifyRecv;
import com.welvevia.tt.bean.json.recv.FlockRecvTransferFlockToMeRecv;
import com.welvevia.tt.bean.json.recv.IMFriendAddedByOtherRecv;
import com.welvevia.tt.bean.json.recv.IMUserAddFriendVerifyByOtherRecv;
import com.welvevia.tt.bean.json.recv.IMUserRequestAddFriendVerifyRecv;
import com.welvevia.tt.db.DBInterface;
import com.welvevia.tt.notify.MessageNotifier;
import com.welvevia.tt.notify.NotifyType;
import com.welvevia.tt.utils.IAccount;
import com.welvevia.tt.utils.ILife;
import com.welvevia.tt.utils.JsonUtils;

public class SystemMsgManager implements IAccount, ILife {
    /**
     * The instance is built eagerly when the class loads, so the Handler below binds to the Looper
     * of the thread that first touches this class.
     */
    static SystemMsgManager instance = new SystemMsgManager();

    public static SystemMsgManager getInstance() {
        return instance;
    }

    Gson gson = new Gson();
    CmdManager jsonDispatcher = CmdManager.getInstance();
    SystemMsgCmdCallback cmdCallback = new SystemMsgCmdCallback(this);

    SystemMsgQueue msgQueue = new SystemMsgQueue();

    MsgChangeListener msgListener;
    FriendChangeListener friendListener;
    UnreadChangeListener unreadListener;
    /**
     * new Handler() takes the current thread's Looper, so the runnables posted by notifyListeners
     * and notifyUnreadChanged call listeners on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void init() {
        // Registering cmdCallback for cmdIds is what routes these commands to
        // SystemMsgCmdCallback; unInit unregisters the same array.
        jsonDispatcher.register(cmdCallback, cmdIds);
    }

    @Override
    public void onAccountLogin() {
        // The queue is cleared before the load is requested, so messages held for the previous
        // account are not kept into the new login.
        msgQueue.clearMsgQueue();
        loadSystemMsgs();
    }

    @Override
    public void onAccountLogout() {

    }

    @Override
    public void unInit() {
        jsonDispatcher.unregister(cmdIds);
    }

    /**
     * Swaps oldItem for newItem in the queue, then posts the message and friend notifiers; the
     * unread listener is not notified here.
     */
    public void replaceMsg(SystemMsgItem oldItem, SystemMsgItem newItem) {
        msgQueue.repalceMsg(oldItem, newItem);
        notifyListeners();
    }

    /**
     * Queues newItem, marked unread when setUnread is true. It posts no notification itself, so
     * every handler below follows it with notifyListeners.
     */
    public void addMsg(SystemMsgItem newItem, boolean setUnread) {
        if (msgQueue != null) {
            msgQueue.addMessage(newItem, setUnread);
        }
    }

    public void setUnreadListener(UnreadChangeListener unreadListener) {
        this.unreadListener = unreadListener;
    }

    public void setMsgListener(MsgChangeListener msgListener) {
        this.msgListener = msgListener;
    }

    public void setFriendListener(FriendChangeListener friendListener) {
        this.friendListener = friendListener;
    }

    // command ids dispatched to SystemMsgCmdCallback
    int[] cmdIds = {JniCmdDefine.MajorCmdIm.CMD_IM_RECV_FLOCK_VERIFY_RESULT,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvDisbandByAdmin,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvInviteMeToJoinFlock,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvIsOtherAcceptInvite,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvKickOffByAdmin,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvLeaveFlockNotify,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvTransferFlockToMe,
            JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_RecvJoinFlockNotify,
            JniCmdDefine.MajorCmdIm.CMD_IM_AddOtherAsFriendNeedVerify,
            JniCmdDefine.MajorCmdIm.CMD_IM_FriendMeAddedByOther,
            JniCmdDefine.MajorCmdIm.CMD_IM_RequestAddFriendVerify};

    void onFlockMemberLeft(RecvJson recvJson) {
        FlockRecvLeaveFlockNotifyRecv resp = JsonUtils.respJsonToJsonObj(recvJson, FlockRecvLeaveFlockNotifyRecv.class);
        // A null parse result drops the command with no queued item, listener call or
        // notification, and the same holds in every handler below.
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.FlockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvLeaveFlock;
            // Serialising resp and reading it back as ItemObj copies each field whose JSON name
            // matches an ItemObj field, such as DisplayName and FlockName used just below. ItemObj
            // fields with no counterpart in resp keep their defaults.
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            msg.showMsg = "群系统消息:" + msg.obj.DisplayName + "退出了群(" + msg.obj.FlockName + ")";
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }
    }

    void onFlockInvited(RecvJson recvJson) {
        FlockRecvInviteMeToJoinFlockRecv resp = JsonUtils.respJsonToJsonObj(recvJson,
                FlockRecvInviteMeToJoinFlockRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvInviteMeToJoinFlock;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",邀请您加入群";
            addMsg(msg, true);
            // Here the notification comes before the listener post; the order differs between
            // handlers, but listeners run later on the handler thread either way.
            showSystemNotice(msg.showMsg);
            notifyListeners();
        }
    }

    void onFlockInviteAnswered(RecvJson recvJson) {
        FlockRecvIsOtherAcceptInviteRecv resp = JsonUtils.respJsonToJsonObj(recvJson,
                FlockRecvIsOtherAcceptInviteRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            // Only isAccept equal to 1 counts as acceptance; 0 or any other value gets the refuse
            // type and text.
            if (1 == resp.isAccept) {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvIsOtherAcceptInvite;
                msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",同意了您的群邀请 ";
            } else {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvIsOtherRefuseInvite;
                msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",拒绝了您的群邀请 ";
            }
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }

    }

    void onKickedFromFlock(RecvJson recvJson) {

        FlockRecvKickOffByAdminRecv resp = JsonUtils.respJsonToJsonObj(recvJson, FlockRecvKickOffByAdminRecv.class);
        if (resp != null) {

            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvKickOffByAdmin;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            msg.showMsg = "群系统消息:您已经被管理员移除群(" + msg.obj.FlockName + ")";
            addMsg(msg, true);
            notifyListeners();
            // Removal from a flock also posts the unread notifier. Only removal, disbanding,
            // transfer and an accepted join request do this; the other handlers do not.
            notifyUnreadChanged();
            showSystemNotice(msg.showMsg);
        }
    }

    void onFlockVerifyResult(RecvJson recvJson) {
        FlockRecvFlockVerifyResultRecv resp = JsonUtils.respJsonToJsonObj(recvJson,
                FlockRecvFlockVerifyResultRecv.class);
        if (resp != null) {

            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            // Unlike the other flock handlers, the id here is the user id from the result, not the
            // flock id.
            msg.id = resp.dwUserId;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            if (1 == resp.isAccept) {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Accept;
                msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",同意了您的加群申请 ";
            } else {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Refuse;
                msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",拒绝了您的加群申请 ";
            }
            addMsg(msg, true);
            showSystemNotice(msg.showMsg);
            notifyListeners();
            // notifyUnreadChanged runs only for acceptance, so a refusal posts just the message
            // and friend notifiers.
            if (1 == resp.isAccept) {
                notifyUnreadChanged();
            }
        }
    }

    void onFlockJoinRequest(RecvJson recvJson) {
        FlockRecvJoinFlockNotifyRecv resp = JsonUtils.respJsonToJsonObj(recvJson, FlockRecvJoinFlockNotifyRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvJoinFlock;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            // The applicant's message is appended in parentheses only when it is non-empty. For
            // example, DisplayName "user1" with Message "hi" gives "群系统消息:user1,申请加入群(hi)", and an
            // empty Message stops after "申请加入群".
            StringBuilder msgBuilder = new StringBuilder("群系统消息:").append(msg.obj.DisplayName).append(",申请加入群");
            if (!TextUtils.isEmpty(msg.obj.Message)) {
                msgBuilder.append("(" + msg.obj.Message + ")");
            }
            msg.showMsg = msgBuilder.toString();
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }
    }

    void onFlockDisbanded(RecvJson recvJson) {
        FlockRecvDisbandByAdminRecv resp = JsonUtils.respJsonToJsonObj(recvJson, FlockRecvDisbandByAdminRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvDisbandByAdmin;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            // This text uses AdminDisplayName, not DisplayName, next to the flock name.
            msg.showMsg = "群系统消息:" + msg.obj.AdminDisplayName + ",将群(" + msg.obj.FlockName + ")解散";
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);

            notifyUnreadChanged();
        }

    }

    void onFlockTransferred(RecvJson recvJson) {
        FlockRecvTransferFlockToMeRecv resp = JsonUtils.respJsonToJsonObj(recvJson, FlockRecvTransferFlockToMeRecv.class);
        if (resp != null) {

            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.flockId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RecvTransferFlockToMe;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            msg.showMsg = "群系统消息:" + msg.obj.DisplayName + ",将群(" + msg.obj.FlockName + ")转让给您";
            addMsg(msg, true);
            notifyListeners();
            notifyUnreadChanged();
            showSystemNotice(msg.showMsg);
        }

    }

    /**
     * 请求添加好友
     *
     * @param recvJson
     */
    void onFriendRequest(RecvJson recvJson) {

        IMUserRequestAddFriendVerifyRecv resp = JsonUtils.respJsonToJsonObj(recvJson,
                IMUserRequestAddFriendVerifyRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.dwUserId;
            msg.msgType = SystemMsgType.TT_SYSMSG_RequestAddFriendVerify;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);

            // With a message the text is "好友申请(昵称:name):message". Without one, the trailing colon
            // and message are left off.
            if (!TextUtils.isEmpty(msg.obj.Message)) {
                msg.showMsg = "好友申请(昵称" + ":" + msg.obj.DisplayName + ")" + ":" + msg.obj.Message;
            } else {
                msg.showMsg = "好友申请(昵称" + ":" + msg.obj.DisplayName + ")";
            }
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }

    }

    /**
     * 响应添加好友请求
     *
     * @param recvJson
     */
    void onFriendVerifyResult(RecvJson recvJson) {
        IMUserAddFriendVerifyByOtherRecv resp = JsonUtils.respJsonToJsonObj(recvJson,
                IMUserAddFriendVerifyByOtherRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.dwUserId;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            // As for flocks, only isAccept equal to 1 takes the accept type and text.
            if (1 == resp.isAccept) {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvAddFriendOtherAccept;
                msg.showMsg = "好友申请:" + msg.obj.DisplayName + ",同意了您的好友申请 ";
            } else {
                msg.msgType = SystemMsgType.TT_SYSMSG_RecvAddFriendOtherRefuse;
                msg.showMsg = "好友申请:" + msg.obj.DisplayName + ",拒绝了您的好友申请 ";
            }
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }

    }

    /**
     * 第三方添加好友
     *
     * @param recvJson
     */
    void onFriendAddedByOther(RecvJson recvJson) {
        IMFriendAddedByOtherRecv resp = JsonUtils.respJsonToJsonObj(recvJson, IMFriendAddedByOtherRecv.class);
        if (resp != null) {
            SystemMsgItem msg = new SystemMsgItem();
            msg.created = resp.time;
            msg.id = resp.dwUserId;
            msg.msgType = SystemMsgType.TT_SYSMSG_FriendAddedByOther;
            msg.obj = gson.fromJson(gson.toJson(resp), ItemObj.class);
            // Message is overwritten with the generated "添加我为好友" text, so any Message parsed from
            // the response is replaced, and showMsg reuses the new text.
            msg.obj.Message = msg.obj.DisplayName + "添加我为好友";
            msg.showMsg = msg.obj.Message;
            addMsg(msg, true);
            notifyListeners();
            showSystemNotice(msg.showMsg);
        }
    }

    private void showSystemNotice(String message) {
        // Every system notice uses NotifyType.System, a null second argument and the same title,
        // and only the body text varies.
        MessageNotifier.getInstance().showNotification(NotifyType.System, null, "系统消息", message);
    }

    private void loadSystemMsgs() {
        // Loading is left entirely to DBInterface's LoadAllSystemMsg, and this method does not
        // touch msgQueue.
        DBInterface.instance().LoadAllSystemMsg();
    }

    void notifyListeners() {
        // Removing any pending copy before posting collapses bursts. If three commands arrive
        // before the Looper runs, msgNotifier and friendNotifier each stay queued once, so each
        // listener is called once.
        handler.removeCallbacks(msgNotifier);
        handler.post(msgNotifier);
        // The friend listener is posted for every change, including flock-only events.
        handler.removeCallbacks(friendNotifier);
        handler.post(friendNotifier);
    }

    void notifyUnreadChanged() {
        // The unread notifier is coalesced in the same way, so several calls before the Looper
        // runs give a single onUnreadChanged.
        handler.removeCallbacks(unreadNotifier);
        handler.post(unreadNotifier);
    }

    public int getUnreadCount() {
        return msgQueue.getUnreadCount();
    }

    /**
     * Each of these runnables is created once and reused, which is what lets removeCallbacks find
     * and drop the pending copy of the same object.
     */
    Runnable msgNotifier = new MsgNotifyRunnable(this);

    Runnable friendNotifier = new FriendNotifyRunnable(this);

    Runnable unreadNotifier = new UnreadNotifyRunnable(this);

}
