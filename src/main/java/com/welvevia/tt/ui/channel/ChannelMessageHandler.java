package com.welvevia.tt.ui.channel;

import com.welvevia.tt.bean.dispatch.CmdRouter;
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

/**
 * Routes channel commands by cmd; typeDetail is not read. Each case parses json, writes into
 * manager fields, then notifies through manager.proxy, which posts the call to the handler thread.
 * Cases testing json.isSuccess drop failed replies. Cases 26 to 32, 36 and 41 skip that test and
 * only drop a null parse result.
 */
class ChannelMessageHandler extends CmdRouter {
    final ChannelManager manager;

    ChannelMessageHandler(ChannelManager mgr) {
        this.manager = mgr;
    }

    @Override
    public void onCmd(int typeDetail, int cmd, RecvJson json) {
        switch (cmd) {
            case 1: {
                if (json.isSuccess()) {
                    ChannelOnlineNumChannelResv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelOnlineNumChannelResv.class);

                    // onlineNum is stored as is in channelInfo.onlineNum.
                    manager.channelInfo.onlineNum = e.onlineNum;

                    if (manager.proxy != null) {
                        manager.proxy.onInfoChanged();
                    }
                }
            }
            break;
            case 2: {
                if (json.isSuccess()) {
                    ChannelFirstMicChangeRecv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelFirstMicChangeRecv.class);

                    // micInfo.userId holds the mic holder's userId. Case 30 matches performId
                    // against it, and case 18 sets it to 0.
                    manager.micInfo.userId = e.userId;
                    manager.micInfo.userShowId = e.userShowId;
                    manager.micInfo.nickName = e.nickName;

                    manager.micInfo.follow = e.follow;
                    manager.micInfo.isSinger = e.isSinger;

                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                        manager.proxy.onMicUserRefresh();
                    }
                }
            }
            break;
            case 21: {
                if (json.isSuccess()) {
                    TCoinsRecv e = JsonUtils
                            .respJsonToJsonObj(json, TCoinsRecv.class);

                    // Replaces the balance rather than adding to it. TCoin listeners are called
                    // synchronously on this thread, not via the proxy.
                    manager.tCoins = e.coins;
                    manager.notifyTCoinChange();
                }
            }
            break;
            case 17: {
                if (json.isSuccess()) {
                    FollowSingerRecv recv = JsonUtils.respJsonToJsonObj(json,
                            FollowSingerRecv.class);
                    // Same field case 2 fills from follow, so the latest of the two wins.
                    manager.micInfo.follow = recv.bFollow;
                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                        manager.proxy.onFollowChanged(recv.bFollow);
                    }
                }
            }
            break;
            case 18: {
                if (json.isSuccess()) {
                    CurSubChannelDetailInfoRecv e = JsonUtils.respJsonToJsonObj(
                            json, CurSubChannelDetailInfoRecv.class);

                    manager.micMode = e.bMicMode;

                    if (manager.proxy != null) {
                        manager.proxy.onMicModeChanged(manager.micMode);
                    }

                    // Leaving mic mode clears the mic holder id, so only consume lists with
                    // performId 0 are stored afterwards.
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
            case 23: {
                if (json.isSuccess()) {
                    SendGiftFailedRecv recv = JsonUtils.respJsonToJsonObj(json,
                            SendGiftFailedRecv.class);
                    if (manager.proxy != null) {
                        manager.proxy.onSendGiftFailed(recv.error);
                    }
                }
            }
            break;
            case 16: {
                if (json.isSuccess()) {
                    MicPicPathRecv e = JsonUtils.respJsonToJsonObj(json,
                            MicPicPathRecv.class);

                    manager.micInfo.micPicFilePath = e.micPicFilePath;

                    if (manager.proxy != null) {
                        manager.proxy.onMicChanged();
                    }
                }
            }
            break;
            case 8: {
                if (json.isSuccess()) {
                    UpdateMicTimeRecv e = JsonUtils.respJsonToJsonObj(json,
                            UpdateMicTimeRecv.class);

                    manager.micInfo.haveTime = e.haveTime;

                    if (manager.proxy != null) {
                        manager.proxy.onMicTimeChanged();
                    }
                }
            }
            break;
            case 9: {
                if (json.isSuccess()) {
                    PresentSingerFlowerRecv e = JsonUtils.respJsonToJsonObj(
                            json, PresentSingerFlowerRecv.class);

                    // Adds to the running count, whereas case 3 sets it outright: 120 + 10 gives
                    // 130.
                    manager.micInfo.flowerNum += e.flowerNum;

                    if (manager.proxy != null) {
                        manager.proxy
                                .onFlowerCountChanged(manager.micInfo.flowerNum);
                    }

                    // Added after the count notice; onMessageAdded is queued after the message is
                    // in the history.
                    manager.addFlowerMessage(e);
                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case 25: {
                if (json.isSuccess()) {
                    LeaveChannelByOtherClientRecv recv = JsonUtils.respJsonToJsonObj(json,
                            LeaveChannelByOtherClientRecv.class);
                    // clientType 0 triggers nothing.
                    if (recv.clientType != 0 && manager.proxy != null) {
                        manager.proxy.onLeftByOtherClient();
                    }
                }
            }
            break;

            case 3: {
                if (json.isSuccess()) {
                    ChannelSingerFlowerNumRecv e = JsonUtils.respJsonToJsonObj(
                            json, ChannelSingerFlowerNumRecv.class);

                    // Absolute flower count and level, replacing what case 9 accumulated.
                    manager.micInfo.flowerNum = e.flowerNum;
                    manager.micInfo.level = e.level;

                    if (manager.proxy != null) {
                        manager.proxy
                                .onFlowerCountChanged(manager.micInfo.flowerNum);
                    }
                }
            }
            break;

            case 4: {
                if (json.isSuccess()) {
                    ChannelPublicChatRecv e = JsonUtils.respJsonToJsonObj(json,
                            ChannelPublicChatRecv.class);

                    // Stored before onMessageAdded is queued, so a listener that copies the
                    // history sees it.
                    manager.addPublicMessage(e);
                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case 42: {
                if (json.isSuccess()) {
                    ChannelPrivateChatRecv e = JsonUtils.respJsonToJsonObj(json,
                            ChannelPrivateChatRecv.class);

                    manager.addPrivateMessage(e);

                    if (manager.proxy != null) {
                        // Private chat notifies onPrivateChat instead of onMessageAdded.
                        manager.proxy.onPrivateChat(e.desShowID, e.desName);
                    }
                }
            }
            break;
            case 24: {
                if (json.isSuccess()) {
                    NotifySendGiftRecv recv = JsonUtils.respJsonToJsonObj(json,
                            NotifySendGiftRecv.class);
                    manager.addGiftMessage(recv);

                    if (manager.proxy != null) {
                        manager.proxy.onMessageAdded();
                    }
                }
            }
            break;
            case 40: {
                // Carries no payload and does not check json.isSuccess.
                if (manager.proxy != null) {
                    manager.proxy.onReconnected();
                }
            }
            break;
            case 26: {
                ChannelBasketFlowesRecv e = JsonUtils.respJsonToJsonObj(
                        json, ChannelBasketFlowesRecv.class);
                if (e != null) {
                    // nums is forwarded to ImUserManager.setOnlineCount.
                    ImUserManager.getInstance().setOnlineCount(e.nums);
                    if (manager.proxy != null) {
                        manager.proxy.onBasketFlowersChanged();
                    }
                }
            }
            break;

            case 27: {
                MyBasketFlowerCDTimeRecv e = JsonUtils.respJsonToJsonObj(json,
                        MyBasketFlowerCDTimeRecv.class);
                if (e != null) {
                    if (manager.proxy != null) {
                        manager.proxy.onBasketCooldown(e.haveTime);
                    }
                }
            }
            break;

            case 28: {
                MainChannelInfoRecv e = JsonUtils.respJsonToJsonObj(json,
                        MainChannelInfoRecv.class);
                if (e != null) {
                    manager.channelInfo.showId = e.showId;
                    manager.channelInfo.name = e.name;

                    if (manager.proxy != null) {
                        manager.proxy.onChannelInfoChanged();
                    }
                }
            }
            break;
            case 29: {
                ChannelAddOrDeleteCollectionRecv recv = JsonUtils.respJsonToJsonObj(
                        json, ChannelAddOrDeleteCollectionRecv.class);
                if (recv != null) {
                    manager.channelInfo.isCollect = recv.isCollect;
                    if (manager.proxy != null) {
                        manager.proxy.onCollectChanged(recv.isCollect);
                    }
                }
            }
            break;
            case 30: {
                ChannelConsumeListRecv e = JsonUtils.respJsonToJsonObj(json,
                        ChannelConsumeListRecv.class);
                if (e != null) {
                    // A list is stored only when its performId equals the current mic holder id:
                    // type 0 as first, 1 as second, other types dropped. Listeners are notified
                    // even when nothing was stored.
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
            case 31: {
                UserListChannelNameRecv e = JsonUtils.respJsonToJsonObj(json,
                        UserListChannelNameRecv.class);
                if (e != null) {
                    // Names apply only to rows already in a stored list.
                    manager.updateNickNames(e);

                    if (manager.proxy != null) {
                        manager.proxy.onConsumeListChanged();
                    }
                }
            }
            break;
            case 32: {
                RefreshComsumeContributeRecv e = JsonUtils.respJsonToJsonObj(
                        json, RefreshComsumeContributeRecv.class);
                if (e != null) {
                    // Contribution arrives as a delta; see updateContribute.
                    manager.updateContribute(e);

                    if (manager.proxy != null) {
                        manager.proxy.onConsumeListChanged();
                    }
                }
            }
            break;
            case 14: {
                if (json.isSuccess()) {
                    IsCollectChannelRecv recv = JsonUtils.respJsonToJsonObj(
                            json, IsCollectChannelRecv.class);
                    // Sets isCollect without any listener call, unlike case 29.
                    manager.channelInfo.isCollect = recv.isCollect();
                }
            }
            break;
            case 36: {
                ChannelCommentUpdateRecv recv = JsonUtils.respJsonToJsonObj(json,
                        ChannelCommentUpdateRecv.class);
                if (recv != null) {
                    if (manager.proxy != null) {
                        manager.proxy.onCommentUpdated(recv.comment);
                    }
                }
            }
            break;
            case 41: {
                ChannelLimitTextTipsRecv recv = JsonUtils.respJsonToJsonObj(json,
                        ChannelLimitTextTipsRecv.class);
                if (recv != null) {
                    if (manager.proxy != null) {
                        manager.proxy.onLimitTextTips(recv.text);
                    }
                }
            }
            break;
            case 20: {
                if (json.isSuccess()) {
                    BillListRecv e = JsonUtils
                            .respJsonToJsonObj(json, BillListRecv.class);
                    // A reply without billList keeps the previous bill list.
                    if (e != null && e.billList != null) {
                        manager.billList = e;
                    }
                }
            }
            break;
            // Any other cmd is ignored.
            default: {
                break;
            }
        }
    }

}
