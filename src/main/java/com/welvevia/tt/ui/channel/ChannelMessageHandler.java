/*
 * Turns each channel command the router delivers into manager state and listener notices. onCmd
 * switches on cmd, decodes the reply with JsonUtils into its typed object, writes the values into
 * micInfo, channelInfo, tCoins, micMode, billList, the consume lists or the histories, and then
 * calls manager.proxy, which queues the call on the manager's handler. Most cases skip the reply
 * unless json.isSuccess(); the basket, cooldown, main channel, collection, consume list, nickname,
 * contribute, comment and text tip cases test the decoded object for null instead, and the member
 * list refresh reads nothing. Every notice is skipped while no proxy exists, and commands with no
 * case fall to default and are dropped.
 */
package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.recv.BillListRecv;
import com.welvevia.tt.bean.json.recv.ChannelAddOrDeleteCollectionRecv;
import com.welvevia.tt.bean.json.recv.ChannelBasketFlowesRecv;
import com.welvevia.tt.bean.json.recv.ChannelCommentUpdateRecv;
import com.welvevia.tt.bean.json.recv.ChannelConsumeListRecv;
import com.welvevia.tt.bean.json.recv.ChannelFirstMicChangeRecv;
import com.welvevia.tt.bean.json.recv.ChannelLimitTextTipsRecv;
import com.welvevia.tt.bean.json.recv.ChannelOnlineNumChannelResv;
import com.welvevia.tt.bean.json.recv.ChannelPrivateChatRecv;
import com.welvevia.tt.bean.json.recv.ChannelPublicChatRecv;
import com.welvevia.tt.bean.json.recv.ChannelSingerFlowerNumRecv;
import com.welvevia.tt.bean.json.recv.CurSubChannelDetailInfoRecv;
import com.welvevia.tt.bean.json.recv.FollowSingerRecv;
import com.welvevia.tt.bean.json.recv.IsCollectChannelRecv;
import com.welvevia.tt.bean.json.recv.LeaveChannelByOtherClientRecv;
import com.welvevia.tt.bean.json.recv.MainChannelInfoRecv;
import com.welvevia.tt.bean.json.recv.MicPicPathRecv;
import com.welvevia.tt.bean.json.recv.MyBasketFlowerCDTimeRecv;
import com.welvevia.tt.bean.json.recv.NotifySendGiftRecv;
import com.welvevia.tt.bean.json.recv.PresentSingerFlowerRecv;
import com.welvevia.tt.bean.json.recv.RefreshComsumeContributeRecv;
import com.welvevia.tt.bean.json.recv.SendGiftFailedRecv;
import com.welvevia.tt.bean.json.recv.TCoinsRecv;
import com.welvevia.tt.bean.json.recv.UpdateMicTimeRecv;
import com.welvevia.tt.bean.json.recv.UserListChannelNameRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.JsonUtils;

class ChannelMessageHandler extends CmdRouter {
    /**
     * Shared manager whose package-private fields every case writes directly.
     */
    final ChannelManager manager;

    ChannelMessageHandler(ChannelManager mgr) {
        this.manager = mgr;
    }

    /**
     * Runs on whatever thread the router calls it from; field writes and TCoinChangeListener calls
     * happen there, and only proxy calls move to the manager's handler.
     */
    @Override
    public void onCmd(int typeDetail, int cmd, RecvJson json) {
        switch (cmd) {
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MEMSIZECHANGE: {
                if (json.isSuccess()) {
                    ChannelOnlineNumChannelResv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelOnlineNumChannelResv.class);

                    // onlineNum is stored as is in channelInfo.onlineNum.
                    manager.channelInfo.onlineNum = e.onlineNum;

                    // Tells the listener to reread channel info, the same notice bindListener
                    // sends on binding.
                    if (manager.proxy != null) {
                        manager.proxy.onInfoChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_INFO: {
                if (json.isSuccess()) {
                    ChannelFirstMicChangeRecv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelFirstMicChangeRecv.class);

                    // micInfo.userId holds the mic holder's userId. The consume list case matches
                    // performId against it, and the sub-channel detail case sets it to 0.
                    manager.micInfo.userId = e.userId;
                    manager.micInfo.userShowId = e.userShowId;
                    manager.micInfo.nickName = e.nickName;

                    manager.micInfo.follow = e.follow;
                    manager.micInfo.isSinger = e.isSinger;

                    // Two notices in this order: onMicChanged for the mic details, then
                    // onMicUserRefresh.
                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                        manager.proxy.onMicUserRefresh();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CONIS: {
                if (json.isSuccess()) {
                    TCoinsRecv e = JsonUtils
                            .respJsonToJsonObj(json, TCoinsRecv.class);

                    // Replaces the count rather than adding to it, then calls each
                    // TCoinChangeListener directly on this thread.
                    manager.tCoins = e.coins;
                    manager.notifyTCoinChange();
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_FOLLOW_SINGER: {
                if (json.isSuccess()) {
                    FollowSingerRecv recv = JsonUtils.respJsonToJsonObj(json,
                            FollowSingerRecv.class);
                    // Same field as the singer info case's follow, so the latest of the two wins.
                    manager.micInfo.follow = recv.bFollow;
                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                        manager.proxy.onFollowChanged(recv.bFollow);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CUR_SUB_CHANNEL_DETAILINFO: {
                if (json.isSuccess()) {
                    CurSubChannelDetailInfoRecv e = JsonUtils.respJsonToJsonObj(
                            json, CurSubChannelDetailInfoRecv.class);

                    // micMode is overwritten on each reply; onMicModeChanged is queued once for
                    // true and twice for false.
                    manager.micMode = e.bMicMode;

                    if (manager.proxy != null) {
                        manager.proxy.onMicModeChanged(manager.micMode);
                    }

                    // Leaving mic mode clears the mic holder's userId to 0, so later consume lists
                    // are kept only if their performId is 0; the listener gets
                    // onMicModeChanged(false) again, followed by onMicChanged.
                    if (!manager.micMode) {
                        manager.micInfo.userId = 0;
                        if (manager.proxy != null) {
                            manager.proxy.onMicModeChanged(manager.micMode);
                            manager.proxy.onMicChanged();
                        }
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_GIFT_ERROR: {
                if (json.isSuccess()) {
                    SendGiftFailedRecv recv = JsonUtils.respJsonToJsonObj(json,
                            SendGiftFailedRecv.class);
                    // Only the error is passed on; no field changes.
                    if (manager.proxy != null) {
                        manager.proxy.onSendGiftFailed(recv.error);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MIC_PIC_PATH: {
                if (json.isSuccess()) {
                    MicPicPathRecv e = JsonUtils.respJsonToJsonObj(json,
                            MicPicPathRecv.class);

                    // Only the picture path changes; the rest of micInfo stays as the singer info
                    // case left it.
                    manager.micInfo.micPicFilePath = e.micPicFilePath;

                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MICTIME_LAST: {
                if (json.isSuccess()) {
                    UpdateMicTimeRecv e = JsonUtils.respJsonToJsonObj(json,
                            UpdateMicTimeRecv.class);

                    // haveTime replaces the stored value; onMicTimeChanged passes no argument.
                    manager.micInfo.haveTime = e.haveTime;

                    if (manager.proxy != null) {
                        manager.proxy.onMicTimeChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_SINGER_FLOWER_RECV: {
                if (json.isSuccess()) {
                    PresentSingerFlowerRecv e = JsonUtils.respJsonToJsonObj(
                            json, PresentSingerFlowerRecv.class);

                    // Adds to the running count, whereas the singer flower case sets it outright:
                    // 120 + 10 gives 130.
                    manager.micInfo.flowerNum += e.flowerNum;

                    // The listener gets the summed count, 130 in the example above.
                    if (manager.proxy != null) {
                        manager.proxy
                                .onFlowerCountChanged(manager.micInfo.flowerNum);
                    }

                    // The queued notices come out in this order: onFlowerCountChanged, then
                    // onGiftMessage if the present was 99 flowers or more, then onMessageAdded.
                    manager.addFlowerMessage(e);
                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNNELINNER_LEAVE_CHANNEL_BY_OTHER_CLIENT: {
                if (json.isSuccess()) {
                    LeaveChannelByOtherClientRecv recv = JsonUtils.respJsonToJsonObj(json,
                            LeaveChannelByOtherClientRecv.class);
                    // A clientType of 0 is ignored; otherwise only the listener is told, and no
                    // manager state changes here.
                    if (recv.clientType != 0 && manager.proxy != null) {
                        manager.proxy.onLeftByOtherClient();
                    }
                }
            }
            break;

            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_FLOWER: {
                if (json.isSuccess()) {
                    ChannelSingerFlowerNumRecv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelSingerFlowerNumRecv.class);

                    // Absolute flower count and level, replacing what the present case added.
                    manager.micInfo.flowerNum = e.flowerNum;
                    // The level is replaced together with the count, and only the count is
                    // reported.
                    manager.micInfo.level = e.level;

                    if (manager.proxy != null) {
                        manager.proxy
                                .onFlowerCountChanged(manager.micInfo.flowerNum);
                    }
                }
            }
            break;

            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PUBLIC_CHAT: {
                if (json.isSuccess()) {
                    ChannelPublicChatRecv e = JsonUtils.respJsonToJsonObj(json,
                            ChannelPublicChatRecv.class);

                    // The message is in the history before onMessageAdded is queued, so a copy
                    // taken when the notice runs includes it.
                    manager.addPublicMessage(e);
                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRIVATE_CHAT: {
                if (json.isSuccess()) {
                    ChannelPrivateChatRecv e = JsonUtils.respJsonToJsonObj(json,
                            ChannelPrivateChatRecv.class);

                    manager.addPrivateMessage(e);

                    if (manager.proxy != null) {
                        // Private chat reports onPrivateChat with desShowID and desName instead of
                        // onMessageAdded.
                        manager.proxy.onPrivateChat(e.desShowID, e.desName);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_NOTIFY_SEND_GIFT: {
                if (json.isSuccess()) {
                    NotifySendGiftRecv recv = JsonUtils.respJsonToJsonObj(json,
                            NotifySendGiftRecv.class);
                    // addGiftMessage already queues onGiftMessage, so the listener sees it before
                    // onMessageAdded.
                    manager.addGiftMessage(recv);

                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_REFRESH_MEMBER_LIST: {
                // No decoding or success check; the command only triggers onReconnected.
                if (manager.proxy != null) {
                    manager.proxy.onReconnected();
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MYBASKET_FLOWER_UPDATE: {
                // No success check; a reply that decodes to null is ignored.
                ChannelBasketFlowesRecv e = JsonUtils.respJsonToJsonObj(
                        json, ChannelBasketFlowesRecv.class);
                if (e != null) {
                    // nums is handed to ImUserManager.setOnlineCount and not stored in the
                    // manager.
                    ImUserManager.getInstance().setOnlineCount(e.nums);
                    if (manager.proxy != null) {
                        manager.proxy.onBasketFlowersChanged();
                    }
                }
            }
            break;

            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MYBASKET_FLOWER_CD_TIME: {
                MyBasketFlowerCDTimeRecv e = JsonUtils.respJsonToJsonObj(json,
                        MyBasketFlowerCDTimeRecv.class);
                if (e != null) {
                    if (manager.proxy != null) {
                        // haveTime goes straight to the listener and is not kept.
                        manager.proxy.onBasketCooldown(e.haveTime);
                    }
                }
            }
            break;

            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MAINCHANNEL_INFO: {
                MainChannelInfoRecv e = JsonUtils.respJsonToJsonObj(json,
                        MainChannelInfoRecv.class);
                if (e != null) {
                    // Writes into the channelInfo current at this moment; after a resetState these
                    // values are gone with the old object.
                    manager.channelInfo.showId = e.showId;
                    manager.channelInfo.name = e.name;

                    if (manager.proxy != null) {
                        manager.proxy.onChannelInfoChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_ADD_DELETE_COLLECTION_RETURN: {
                ChannelAddOrDeleteCollectionRecv recv = JsonUtils.respJsonToJsonObj(
                        json, ChannelAddOrDeleteCollectionRecv.class);
                if (recv != null) {
                    // Stored and reported, whereas the favorite query case stores isCollect
                    // without a notice.
                    manager.channelInfo.isCollect = recv.isCollect;
                    if (manager.proxy != null) {
                        manager.proxy.onCollectChanged(recv.isCollect);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CONSUME_LIST_RECV: {
                ChannelConsumeListRecv e = JsonUtils.respJsonToJsonObj(json,
                        ChannelConsumeListRecv.class);
                if (e != null) {
                    // Kept only when performId matches the current mic holder, and only for type 0
                    // or 1. With the holder at 1001, a list for 1002 is dropped, yet
                    // onConsumeListChanged is still queued.
                    if (manager.micInfo.userId == e.performId) {
                        if (e.type == 0) {
                            manager.consumeListFirst = e;
                        } else if (e.type == 1) {
                            manager.consumeListSecond = e;
                        }
                    }

                    if (manager.proxy != null) {
                        manager.proxy.onConsumeListChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_USER_LIST_CHANNEL_NICKNAME: {
                UserListChannelNameRecv e = JsonUtils.respJsonToJsonObj(json,
                        UserListChannelNameRecv.class);
                if (e != null) {
                    // updateNickNames picks the list from e.type, 14 or 15.
                    manager.updateNickNames(e);

                    if (manager.proxy != null) {
                        manager.proxy.onConsumeListChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_REFRESH_CONSUME_CONTRIBUTE: {
                RefreshComsumeContributeRecv e = JsonUtils.respJsonToJsonObj(
                        json, RefreshComsumeContributeRecv.class);
                if (e != null) {
                    // updateContribute adds the delta to matching entries in both lists.
                    manager.updateContribute(e);

                    if (manager.proxy != null) {
                        manager.proxy.onConsumeListChanged();
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_IS_FAV: {
                if (json.isSuccess()) {
                    IsCollectChannelRecv recv = JsonUtils.respJsonToJsonObj(
                            json, IsCollectChannelRecv.class);
                    // Sets isCollect without any listener call, unlike the collection case.
                    manager.channelInfo.isCollect = recv.isCollect();
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_UPDATE_CHANNEL_COMMENT: {
                ChannelCommentUpdateRecv recv = JsonUtils.respJsonToJsonObj(json,
                        ChannelCommentUpdateRecv.class);
                if (recv != null) {
                    if (manager.proxy != null) {
                        // The comment text is passed through and not stored.
                        manager.proxy.onCommentUpdated(recv.comment);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_LIMIT_TEXT_TIPS: {
                ChannelLimitTextTipsRecv recv = JsonUtils.respJsonToJsonObj(json,
                        ChannelLimitTextTipsRecv.class);
                if (recv != null) {
                    if (manager.proxy != null) {
                        // The tip text is passed through and not stored.
                        manager.proxy.onLimitTextTips(recv.text);
                    }
                }
            }
            break;
            case JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_BILL_LIST: {
                if (json.isSuccess()) {
                    BillListRecv e = JsonUtils
                            .respJsonToJsonObj(json, BillListRecv.class);
                    // A reply without billList leaves the previous one in place; no listener is
                    // told in either case.
                    if (e != null && e.billList != null) {
                        manager.billList = e;
                    }
                }
            }
            break;
            default: {
                // Commands outside these cases are dropped without any state change.
                break;
            }
        }
    }

}
