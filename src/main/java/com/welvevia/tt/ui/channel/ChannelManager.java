/*
 * Keeps one process-wide record of the channel the user is in: mic holder details, channel
 * details, coin count, bill list, two consume lists and two chat histories capped at 300 entries.
 * After init, a ChannelMessageHandler registered with SessionCmdRouter for msgTypes writes
 * incoming replies into these fields and reports them through proxy, a dynamic proxy around the
 * bound ChannelListener whose calls are posted to handler. enterChannel resets everything, moves
 * state to BEGIN and sends the enter request, whose reply goes to EnterChannelCallback;
 * bindListener then moves BEGIN or BACK_RUN to RUN. enterBackground, leaveChannel, exitChannel and
 * reset move state on from there.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.os.Handler;

import com.welvevia.tt.bean.dispatch.SessionCmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.BillListRecv;
import com.welvevia.tt.bean.json.recv.ChannelConsumeListRecv;
import com.welvevia.tt.bean.json.recv.ChannelPrivateChatRecv;
import com.welvevia.tt.bean.json.recv.ChannelPublicChatRecv;
import com.welvevia.tt.bean.json.recv.NotifySendGiftRecv;
import com.welvevia.tt.bean.json.recv.PresentSingerFlowerRecv;
import com.welvevia.tt.bean.json.recv.RefreshComsumeContributeRecv;
import com.welvevia.tt.bean.json.recv.UserListChannelNameRecv;
import com.welvevia.tt.bean.json.req.EnterChannelReq;
import com.welvevia.tt.bean.json.req.ExitChannelReq;
import com.welvevia.tt.model.AppConfig;
import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.model.SettingsInfo;
import com.welvevia.tt.utils.ILife;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;

public class ChannelManager implements ILife {

    /**
     * Built eagerly when the class loads, so the field initializers below, handler included, run
     * on whichever thread first touches ChannelManager.
     */
    static ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the thread that
     * first loads this class needs a Looper or construction throws; every listener call routed
     * through proxy then runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * Holds this manager from construction but receives commands only once init registers it.
     */
    ChannelMessageHandler recvCallback = new ChannelMessageHandler(this);

    SessionCmdRouter dispatcher = SessionCmdRouter.getInstance();
    JavaToCpp sender = JavaToCpp.getInstance();

    /**
     * Mic holder details filled field by field by ChannelMessageHandler; micInfo.userId also
     * decides which consume lists are kept.
     */
    AppConfig micInfo = new AppConfig();
    /**
     * Channel details: channelId comes from enterChannel, isVideo from the enter reply, and the
     * rest from handler replies.
     */
    SettingsInfo channelInfo = new SettingsInfo();
    /**
     * Both histories double as their own locks: every add, clear and copy synchronizes on the list
     * it touches.
     */
    LinkedList<ChannelMessage> publicMessages = new LinkedList<ChannelMessage>();
    LinkedList<ChatMessage> privateMessages = new LinkedList<ChatMessage>();

    /**
     * Written by enterChannel, bindListener, enterBackground, leaveChannel, exitChannel and
     * resetState; isInChannel counts only RUN and BACK_RUN.
     */
    ChannelState state = ChannelState.NONE;
    /**
     * Set from the sub-channel detail reply, where false also clears the mic holder's userId.
     */
    boolean micMode = false;

    /**
     * Registers recvCallback with the router for every id in msgTypes; until then no reply updates
     * this manager.
     */
    @Override
    public void init() {
        dispatcher.register(recvCallback, msgTypes);
    }

    /**
     * Unregisters the same ids; the fields keep their last values.
     */
    @Override
    public void unInit() {
        dispatcher.unregister(msgTypes);
    }

    public AppConfig getMicInfo() {
        return micInfo;
    }

    public SettingsInfo getChannelInfo() {
        return channelInfo;
    }

    public boolean isVideo() {
        return channelInfo.isVideo;
    }

    /**
     * Set only by the coins reply and left alone by resetState, so it outlives channel changes.
     */
    long tCoins = 0;

    /**
     * Listeners are kept by identity, each at most once; notifyTCoinChange calls them directly
     * rather than through proxy.
     */
    ArrayList<TCoinChangeListener> tCoinListeners = new ArrayList<TCoinChangeListener>();

    public long getTCoins() {
        return tCoins;
    }

    /**
     * Replaced only by a bill list reply whose billList is non-null; resetState leaves it.
     */
    BillListRecv billList;

    /**
     * Runs on the thread delivering the coins reply, not on handler, and skips null slots.
     */
    final void notifyTCoinChange() {
        for (int i = 0; i < tCoinListeners.size(); ++i) {
            if (tCoinListeners.get(i) != null) {
                tCoinListeners.get(i).onTCoinChange();
            }
        }
    }

    public BillListRecv getBillList() {
        return billList;
    }


    /**
     * Consume list of type 0 for the current mic holder; null until such a reply arrives and again
     * after resetState. Read through getConsumeList(0).
     */
    ChannelConsumeListRecv consumeListFirst;
    /**
     * Consume list of type 1 under the same rules, read through getConsumeList(1).
     */
    ChannelConsumeListRecv consumeListSecond;

    // command ids handled by ChannelMessageHandler
    int[] msgTypes = new int[]{
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MEMSIZECHANGE,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_INFO,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SINGER_FLOWER,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PUBLIC_CHAT,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRIVATE_CHAT,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MICTIME_LAST,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_PRESENT_SINGER_FLOWER_RECV,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_IS_FAV,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MIC_PIC_PATH,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_FOLLOW_SINGER,
            JniCmdDefine.MajorCmdChannelInner.CMD_CUR_SUB_CHANNEL_DETAILINFO,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_BILL_LIST,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CONIS,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_SEND_GIFT_ERROR,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_NOTIFY_SEND_GIFT,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNNELINNER_LEAVE_CHANNEL_BY_OTHER_CLIENT,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MYBASKET_FLOWER_UPDATE,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MYBASKET_FLOWER_CD_TIME,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_MAINCHANNEL_INFO,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_ADD_DELETE_COLLECTION_RETURN,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CONSUME_LIST_RECV,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_USER_LIST_CHANNEL_NICKNAME,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_REFRESH_CONSUME_CONTRIBUTE,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_UPDATE_CHANNEL_COMMENT,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_REFRESH_MEMBER_LIST,
            JniCmdDefine.MajorCmdChannelInner.CMD_CHANNELINNER_CHANNEL_LIMIT_TEXT_TIPS};

    /**
     * Ignores null and any listener already present by identity, so adding the same object twice
     * still gives one call per change.
     */
    public void addTCoinListener(TCoinChangeListener listener) {
        if (listener != null) {
            for (int i = 0; i < tCoinListeners.size(); ++i) {
                if (tCoinListeners.get(i) == listener) {
                    return;
                }
            }

            tCoinListeners.add(listener);
        }
    }

    /**
     * Removes the first identity match only; a null or unknown listener changes nothing.
     */
    public void removeTCoinListener(TCoinChangeListener listener) {
        if (listener != null) {
            for (int i = 0; i < tCoinListeners.size(); ++i) {
                if (tCoinListeners.get(i) == listener) {
                    tCoinListeners.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * The raw listener last bound; resetState clears it.
     */
    ChannelListener listener;
    /**
     * Dynamic proxy around listener; all channel notifications go through it, so they are queued
     * on handler rather than run in the caller.
     */
    ChannelListener proxy;

    /**
     * The ChatMessage is built before taking the lock. Inside it the oldest entries are evicted
     * until fewer than 300 remain, then the new one is added, so the history holds at most 300:
     * with 300 stored, one is dropped and the count stays 300.
     */
    void addPrivateMessage(ChannelPrivateChatRecv msg) {
        ChatMessage chatMsg = ChatMessage.fromRecv(msg);
        synchronized (privateMessages) {
            // Each evicted entry gets clearCache before it is dropped.
            while (privateMessages.size() >= 300) {
                privateMessages.removeFirst().clearCache();
            }
            chatMsg.buildSpannedText();
            privateMessages.addLast(chatMsg);
        }
    }

    /**
     * Same 300-entry cap as the private history, evicting with reset; gift and flower messages
     * share this history.
     */
    void addPublicMessage(ChannelPublicChatRecv msg) {
        ChannelMessage chatMsg = ChannelMessage.fromChat(msg);
        synchronized (publicMessages) {
            while (publicMessages.size() >= 300) {
                publicMessages.removeFirst().reset();
            }
            chatMsg.buildSpannable();
            publicMessages.addLast(chatMsg);
        }
    }

    /**
     * Also builds a marquee. The onGiftMessage call inside the lock only posts to handler, so no
     * listener code runs while the history is locked.
     */
    void addGiftMessage(NotifySendGiftRecv msg) {
        ChannelMessage chatMsg = ChannelMessage.fromGift(msg);
        synchronized (publicMessages) {
            while (publicMessages.size() >= 300) {
                publicMessages.removeFirst().reset();
            }
            chatMsg.buildSpannable();
            chatMsg.buildMarquee();
            publicMessages.addLast(chatMsg);

            if (proxy != null) {
                proxy.onGiftMessage(chatMsg);
            }
        }
    }

    void addFlowerMessage(PresentSingerFlowerRecv msg) {
        ChannelMessage chatMsg = ChannelMessage.fromFlower(msg);
        synchronized (publicMessages) {
            while (publicMessages.size() >= 300) {
                publicMessages.removeFirst().reset();
            }
            chatMsg.buildSpannable();
            chatMsg.buildMarquee();
            publicMessages.addLast(chatMsg);

            // Flower messages reach onGiftMessage only from 99 flowers up: 98 is stored in the
            // history only, while 99 is stored and reported.
            if (proxy != null && msg.flowerNum >= 99) {
                proxy.onGiftMessage(chatMsg);
            }
        }
    }

    /**
     * Adds the delta to every entry with the same userID in both lists, without stopping at the
     * first match, and overwrites wealth level and star: an entry at 500 receiving 30 becomes 530.
     * Either list and its list array may be null; their entries may not.
     */
    void updateContribute(RefreshComsumeContributeRecv e) {
        if (consumeListFirst != null) {
            if (consumeListFirst.list != null) {
                for (int i = 0; i < consumeListFirst.list.length; ++i) {
                    if (consumeListFirst.list[i].userID == e.userID) {
                        consumeListFirst.list[i].contribute += e.contribute;
                        consumeListFirst.list[i].weathLevel = e.weathLevel;
                        consumeListFirst.list[i].weathStar = e.weathStar;
                    }
                }
            }
        }

        if (consumeListSecond != null) {
            if (consumeListSecond.list != null) {
                for (int i = 0; i < consumeListSecond.list.length; ++i) {
                    if (consumeListSecond.list[i].userID == e.userID) {
                        consumeListSecond.list[i].contribute += e.contribute;
                        consumeListSecond.list[i].weathLevel = e.weathLevel;
                        consumeListSecond.list[i].weathStar = e.weathStar;
                    }
                }
            }
        }
    }

    /**
     * Type 14 names go to the first consume list and type 15 to the second; other types are
     * ignored. For each incoming user only the first matching entry is renamed, and users not in
     * the list are skipped.
     */
    void updateNickNames(UserListChannelNameRecv e) {
        if (e.type == 14) {
            if (e.list != null) {
                if (consumeListFirst != null) {
                    if (consumeListFirst.list != null) {
                        for (int i = 0; i < e.list.length; ++i) {
                            for (int j = 0; j < consumeListFirst.list.length; ++j) {
                                if (e.list[i].userID == consumeListFirst.list[j].userID) {
                                    consumeListFirst.list[j].nickName = e.list[i].nickName;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else if (e.type == 15) {
            if (e.list != null) {
                if (consumeListSecond != null) {
                    if (consumeListSecond.list != null) {
                        for (int i = 0; i < e.list.length; ++i) {
                            for (int j = 0; j < consumeListSecond.list.length; ++j) {
                                if (e.list[i].userID == consumeListSecond.list[j].userID) {
                                    consumeListSecond.list[j].nickName = e.list[i].nickName;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry point to bindListener; passing null drops the listener.
     */
    public void setListener(ChannelListener listener) {
        bindListener(listener);
    }


    /**
     * Index 0 and 1 map to the two lists and anything else to null; either list may itself be
     * null.
     */
    public ChannelConsumeListRecv getConsumeList(int index) {
        if (index == 0) {
            return consumeListFirst;
        } else if (index == 1) {
            return consumeListSecond;
        } else {
            return null;
        }
    }

    /**
     * Locks the manager and then the history, empties the caller's list and fills it with the same
     * message objects, giving a snapshot the caller can iterate without the lock.
     */
    public synchronized void copyPublicMessages(LinkedList<ChannelMessage> messages) {
        synchronized (publicMessages) {
            messages.clear();
            messages.addAll(publicMessages);
        }
    }

    /**
     * Same as copyPublicMessages, for the private history.
     */
    public synchronized void copyPrivateMessages(LinkedList<ChatMessage> messages) {
        synchronized (privateMessages) {
            messages.clear();
            messages.addAll(privateMessages);
        }
    }

    /**
     * Moves state to NONE and sends the exit request but keeps histories, channel info and consume
     * lists, unlike exitChannel, which also resets them.
     */
    public void leaveChannel() {
        state = ChannelState.NONE;
        sender.sendJsonObj(new ExitChannelReq().makeReqJson());
    }

    /**
     * BEGIN, set while waiting for a listener to bind, does not count.
     */
    public boolean isInChannel() {
        return state == ChannelState.BACK_RUN || state == ChannelState.RUN;
    }

    /**
     * Only RUN moves to BACK_RUN; other states are left as they are, and bindListener brings
     * BACK_RUN back to RUN.
     */
    public void enterBackground() {
        if (state == ChannelState.RUN) {
            state = ChannelState.BACK_RUN;
        }
    }

    /**
     * reset comes first because its resetState sets state to NONE and installs a fresh
     * channelInfo, so state and channelId must be written after it.
     */
    public void enterChannel(Activity activity, RoomAccess access, JoinCallback cb) {
        reset();

        state = ChannelState.BEGIN;

        channelInfo.channelId = access.channelId;

        EnterChannelReq req = new EnterChannelReq();

        req.channelId = access.channelId;
        req.needPw = access.needPw;
        req.pw = access.pw;
        req.forceEnter = access.forceEnter;

        // The reply goes to EnterChannelCallback with retry false, which reports to cb; state
        // stays BEGIN until a listener binds.
        sender.sendJsonObj(req.makeReqJson(), new EnterChannelCallback(
                this, activity, cb, false));
    }

    /**
     * Sends the exit request, then clears histories and state through reset; state ends NONE.
     */
    public void exitChannel() {
        sender.sendJsonObj(new ExitChannelReq().makeReqJson());

        reset();

        state = ChannelState.NONE;
    }

    /**
     * Moves BEGIN or BACK_RUN to RUN and leaves NONE as NONE, then wraps a non-null listener in a
     * new proxy and queues onEnterChannel followed by onInfoChanged. A null listener clears
     * listener but keeps the previous proxy, which still reaches the old listener.
     */
    void bindListener(ChannelListener l) {
        listener = l;
        if (state == ChannelState.BEGIN || state == ChannelState.BACK_RUN) {
            state = ChannelState.RUN;
        }
        if (l != null) {
            // The proxy implements only the interfaces declared directly by the listener's class,
            // so that class must list ChannelListener itself or the cast fails with
            // ClassCastException.
            proxy = (ChannelListener) Proxy.newProxyInstance(l.getClass()
                    .getClassLoader(), l.getClass().getInterfaces(),
                    new ChannelProxyHandler(this));

            if (proxy != null) {
                proxy.onEnterChannel();
                proxy.onInfoChanged();
            }
        }
    }

    /**
     * Clears both histories first, which notifies the current proxy, and only then resets state,
     * so the notices go to the listener bound before the reset.
     */
    public void reset() {
        clearPublicMessages();
        clearPrivateMessages();
        resetState();
    }

    /**
     * onPublicCleared is posted while the lock is held; the listener runs it later on handler.
     */
    void clearPublicMessages() {
        synchronized (publicMessages) {
            publicMessages.clear();
            if (publicMessages.size() <= 0 && proxy != null) {
                proxy.onPublicCleared();
            }
        }
    }

    void clearPrivateMessages() {
        synchronized (privateMessages) {
            privateMessages.clear();
            if (privateMessages.size() <= 0 && proxy != null) {
                proxy.onPrivateCleared();
            }
        }
    }

    /**
     * Installs new objects rather than clearing them, so references taken earlier from getMicInfo
     * or getChannelInfo stop seeing updates. proxy, tCoins, tCoinListeners and billList are kept,
     * and so are the two histories, which reset clears: they are the locks the adding threads hold.
     */
    void resetState() {
        micInfo = new AppConfig();
        channelInfo = new SettingsInfo();
        listener = null;
        state = ChannelState.NONE;
        micMode = false;
        consumeListFirst = null;
        consumeListSecond = null;
    }

    /**
     * Private, so instance is the only manager; resetState sets the initial values again over the
     * field initializers.
     */
    private ChannelManager() {
        resetState();
    }
}
