package com.welvevia.tt.bean.entity.SystemMsg;

import android.text.TextUtils;

import com.welvevia.tt.db.DBInterface;

import java.util.Iterator;
import java.util.LinkedList;

public class SystemMsgQueue
{
    public LinkedList<SystemMsgItem> msgQueue = new LinkedList<SystemMsgItem>();

    public void addMessage(SystemMsgItem item, Boolean saveToDb) {
        msgQueue.addFirst(item);
        if (saveToDb) {
            DBInterface.instance().addOneSystemMsg(item);
        }
    }

    public int getUnreadCount() {
        int counter = 0;
        Iterator<SystemMsgItem> iter = msgQueue.iterator();
        while (iter.hasNext()) {
            SystemMsgItem item = iter.next();
            if (!item.isRead) {
                counter += 1;
            }
        }
        return counter;
    }

    public void clearAll() {
        msgQueue.clear();
    }

    public void swapMsgQueue(SystemMsgQueue q){
		
	}
	SystemMsgItem loadDefault() {
		SystemMsgItem item = new SystemMsgItem();
		item.msgType = SystemMsgType.TT_SYSMSG_WELCOME;
		item.showMsg = "欢迎来到手机TT";
		SystemMsgItem.ItemObj obj = new SystemMsgItem.ItemObj();
		obj.DisplayName = "TT小助手";
		obj.Message = "欢迎来到手机TT";
		item.obj = obj;
		item.isRead = true;
		return item;
	}
	
	public void clearMsgQueue() {
		msgQueue.clear();
	}
	
    
    public void repalceMsg(SystemMsgItem oldItem, SystemMsgItem newItem) {
        int pos = msgQueue.indexOf(oldItem);
        if (pos != -1) {
            DBInterface.instance().deleteOneSystemMsg(oldItem);
            msgQueue.set(pos, newItem);
            DBInterface.instance().addOneSystemMsg(newItem);
        }
    }

	private void setShowMsg(SystemMsgItem item){
        switch (item.msgType) {
        case SystemMsgType.TT_SYSMSG_WELCOME:
            item.showMsg = "系统消息：欢迎来到手机TT";
            break;
        case SystemMsgType.TT_SYSMSG_FriendAddedByOther:
            item.obj.Message = item.obj.DisplayName + "添加我为好友";
            item.showMsg = item.obj.Message;
            break;
        case SystemMsgType.TT_SYSMSG_RequestAddFriendVerify:
        if (TextUtils.isEmpty(item.obj.Message))
             item.showMsg = "好友申请(昵称:"+item.obj.DisplayName+")";
        else
        	item.showMsg = "好友申请(昵称:"+item.obj.DisplayName+")：" + item.obj.Message;
            break;
        case SystemMsgType.TT_SYSMSG_MEREFUSE:
            item.showMsg = "好友申请(昵称:" + item.obj.DisplayName + ")" + item.obj.Message + " 已拒绝";
            break;
        case SystemMsgType.TT_SYSMSG_MeAgreeAddFriend:
		    item.showMsg = "好友申请(昵称:" + item.obj.DisplayName + ")" + item.obj.Message + " 已同意";
            break;
        case SystemMsgType.TT_SYSMSG_RecvAddFriendOtherAccept:
    	   item.showMsg =  "好友申请：" + item.obj.DisplayName + ",同意了您的好友申请 ";
            break;
        case SystemMsgType.TT_SYSMSG_RecvAddFriendOtherRefuse:
     	  item.showMsg =  "好友申请：" + item.obj.DisplayName + ",拒绝了您的好友申请 ";
            break;
        case SystemMsgType.TT_SYSMSG_RecvJoinDiscuss:
      	 item.showMsg = "讨论组系统消息：" + item.obj.DisplayName + ",邀请您加入讨论组(" + item.obj.DiscussName + ")";
            break;
        case SystemMsgType.TT_SYSMSG_RecvJoinFlock: {
		    StringBuilder sb = new StringBuilder();
		    sb.append("群系统消息：").append(item.obj.DisplayName).append(",申请加入群");
		    if (!TextUtils.isEmpty(item.obj.Message))
		        sb.append("(" + item.obj.Message + ")");
		    item.showMsg = sb.toString();
        } break;
        case SystemMsgType.TT_SYSMSG_RecvLeaveFlock: 
       	 item.showMsg = "群系统消息:" + item.obj.DisplayName + "退出了群(" + item.obj.FlockName + ")";
            break;
        case SystemMsgType.TT_SYSMSG_FlockJoinMeSayNo:{
		    StringBuilder sb = new StringBuilder();
		    sb.append("群系统消息：").append(item.obj.DisplayName).append(",申请加入群");
		    if (TextUtils.isEmpty(item.obj.Message))
		        sb.append(" 已拒绝");
		    item.showMsg = sb.toString();

        } break;
        case SystemMsgType.TT_SYSMSG_FlockJoinMeSayYes:{
		    StringBuilder sb = new StringBuilder();
		    sb.append("群系统消息：").append(item.obj.DisplayName).append(",申请加入群");
		    if (TextUtils.isEmpty(item.obj.Message))
		        sb.append(" 已同意");
		    else
		        sb.append("(" + item.obj.Message + ")");
		    item.showMsg = sb.toString();

        } break;
        case SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Accept:
        	   item.showMsg =  "群系统消息：" + item.obj.DisplayName + ",同意了您的加群申请 ";
               break;
        case SystemMsgType.TT_SYSMSG_RecvFlockVerifyResult_Refuse:
         	  item.showMsg =  "群系统消息：" + item.obj.DisplayName + ",拒绝了您的加群申请 ";
               break;
        case SystemMsgType.TT_SYSMSG_RecvInviteMeToJoinFlock:
         	  item.showMsg =  "群系统消息：" + item.obj.DisplayName + ",邀请您加入群";
               break;
        case SystemMsgType.TT_SYSMSG_RecvIsOtherAcceptInvite:
         	  item.showMsg =  "群系统消息：" + item.obj.DisplayName + ",同意了您的群邀请 ";
               break;
        case SystemMsgType.TT_SYSMSG_RecvIsOtherRefuseInvite:
          	  item.showMsg =  "群系统消息：" + item.obj.DisplayName + ",拒绝了您的群邀请 ";
                break;

        case SystemMsgType.TT_SYSMSG_RecvKickOffByAdmin:
      	 item.showMsg = "群系统消息：您已经被管理员移除群(" + item.obj.FlockName + ")";
            break;
            
        case SystemMsgType.TT_SYSMSG_RecvDisbandByAdmin:
      	 item.showMsg = "群系统消息：" + item.obj.AdminDisplayName + ",将群("+item.obj.FlockName+")解散";
            break;
        case SystemMsgType.TT_SYSMSG_RecvTransferFlockToMe:
       	 item.showMsg = "群系统消息：" + item.obj.DisplayName + ",将群("+item.obj.FlockName+")转让给您";
            break;
        case SystemMsgType.TT_SYSMSG_MeAgreeInviteJoinFlock:
         	item.showMsg = "群系统消息：" + item.obj.DisplayName + ",邀请您加入群(已同意)";
            break;  
        case SystemMsgType.TT_SYSMSG_RefuseInviteJoinFlock:
          	item.showMsg = "群系统消息：" + item.obj.DisplayName + ",邀请您加入群(已拒绝)";
             break;
        default:
            break;
		}
		
	}
}
