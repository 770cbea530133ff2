/*
 * Chat screen for one friend (chatType 1) or one group (chatType 2), with the partner or group id
 * in uid. The messages list backs chatAdapter and is filled from three sources. reloadMessages
 * rebuilds it from MessageCenter's shared queues, appendFriendMessage and appendGroupMessage add
 * incoming messages, and sendMessage adds the user's own text after sending it through JavaToCpp.
 * Each of these notifies the adapter and scrolls to the newest entry. msgListener is registered
 * with MessageCenter in onResume and removed in onDestroy.
 */
package com.welvevia.tt.ui.im;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.ChatMsgInfo;
import com.welvevia.tt.bean.entity.im.RecvFlockMsgQueueItem;
import com.welvevia.tt.bean.entity.im.RecvFriendMsgQueueItem;
import com.welvevia.tt.bean.json.ReqJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;
import com.welvevia.tt.bean.json.req.ImFriendChatMsgReq;
import com.welvevia.tt.bean.json.req.ImGroupChatReq;
import com.welvevia.tt.notify.MessageNotifier;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ImChatActivity extends BaseActivity
{
  ChatInputBar inputBar;
  PullToRefreshListView messageList;
  ChatMsgAdapter chatAdapter;
  /**
   * 1 selects friend chat, 2 group chat; other values load and send nothing.
   */
  int chatType;
  /**
   * Friend user id for chatType 1, group id for chatType 2; loadGroupMessages compares it with
   * groupId.
   */
  long uid;
  long chatId;
  String chatName;
  String faceName;
  int faceId;
  int historyPages;
  /**
   * userParam of the most recent outgoing request, also stored on the entry shown for it.
   */
  String lastUserParam;
  int pendingCount = 0;
  List<ChatMsgInfo> messages = new ArrayList<>();

  TextView titleView = null;
  ImageView backButton = null;
  String extraName;

  /**
   * These helpers are created at field initialisation with a reference to this activity.
   */
  OnCmdRecvCallback recvCallback = new ImChatSendCallback(this);
  Handler handler = new ImChatHandler(this);
  Runnable refreshRunnable = new ImChatTickTimer(this);
  MsgListener msgListener = new ChatQueueListenerImpl(this);

  /**
   * index must be a valid position in the friend queue, or get throws. The message is shown as
   * received (not from me) with an empty userParam, and then marked read. The queue item at index
   * is removed and put back at the same index, so the queue's order and size stay the same.
   */
  void appendFriendMessage(int index, ImFriendChatMsgRecv msg)
  {
    if (msg != null) {
      ChatMsgInfo info = new ChatMsgInfo();
      info.setUid(msg.userId);
      info.setName(msg.displayName);
      info.setDateTime(msg.timestamp);
      info.setTimeFormate(TimeUtils.getChatShowTime(info.getDateTime()));
      info.setFaceType(msg.FaceType);
      info.setFace(msg.face);
      info.setFaceFile(msg.faceFile);
      info.setMessage(msg.message);
      info.setMsgSendFromMe(false);
      info.setUserParam("");
      this.messages.add(info);

      this.chatAdapter.notifyDataSetChanged();
      // Scrolling to size - 1 shows the newest entry; the list holds at least the one just added.
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);
      MessageNotifier.getInstance().cancelNotification();

      RecvFriendMsgQueueItem q = MessageCenter.getInstance().getFriendMsgQueue().msgQueue.get(index);
      msg.isReaded = true;
      MessageCenter.getInstance().getFriendMsgQueue().msgQueue.remove(index);
      MessageCenter.getInstance().getFriendMsgQueue().msgQueue.add(index, q);
    }
  }

  void appendGroupMessage(int index, ImGroupChatRecv msg) {
    if (msg != null) {
      ChatMsgInfo info = new ChatMsgInfo();
      info.setUid(msg.userId);
      info.setName(msg.displayName);
      info.setDateTime(msg.timestamp);
      info.setTimeFormate(TimeUtils.getChatShowTime(info.getDateTime()));
      info.setFaceType(msg.FaceType);
      info.setFace(msg.face);
      info.setFaceFile(msg.faceFile);
      info.setMessage(msg.message);
      info.setMsgSendFromMe(false);
      info.setUserParam("");
      this.messages.add(info);

      this.chatAdapter.notifyDataSetChanged();
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);
      MessageNotifier.getInstance().cancelNotification();

      // Same index rule as the friend case, applied to the group queue.
      RecvFlockMsgQueueItem q = MessageCenter.getInstance().getFlockMsgQueue().msgQueue.get(index);
      msg.isReaded = true;
      MessageCenter.getInstance().getFlockMsgQueue().msgQueue.remove(index);
      MessageCenter.getInstance().getFlockMsgQueue().msgQueue.add(index, q);
    }
  }

  /**
   * The list is cleared first so a reload never duplicates entries. If chatType is neither 1 nor
   * 2, or no queue item matches, the list stays empty and the adapter is not notified here.
   */
  final void reloadMessages() {
    this.messages.clear();

    switch (this.chatType) {
    case 1:
      loadFriendMessages();
      break;
    case 2:
      loadGroupMessages();
    }
  }

  /**
   * Scans the friend queue in order and uses the first item holding any message whose userId
   * equals uid. It copies all of that item's messages, including ones the user sent, then returns,
   * so later matching items are ignored. Example: items A (from 5) and B (from 7) with uid 7 load
   * only B's messages.
   */
  private void loadFriendMessages()
  {
    for (int i = 0; i < MessageCenter.getInstance().getFriendMsgQueue().msgQueue.size(); i++) {
      RecvFriendMsgQueueItem queueItem = MessageCenter.getInstance().getFriendMsgQueue().msgQueue.get(i);
      if (queueItem == null) {
        continue;
      }
      // look for the queue holding messages of this friend
      boolean found = false;
      for (int j = 0; j < queueItem.allMsgs.size(); j++) {
        ImFriendChatMsgRecv msg = queueItem.allMsgs.get(j);
        if ((msg == null) || (msg.userId != this.uid)) {
          continue;
        }
        found = true;
        break;
      }

      if (!found) {
        continue;
      }
      for (int j = 0; j < queueItem.allMsgs.size(); j++) {
        ImFriendChatMsgRecv msg = queueItem.allMsgs.get(j);
        if (msg == null) {
          continue;
        }
        // Unread messages are marked read while loading. The remove and add at j keep each message
        // in its place.
        if (!msg.isReaded) {
          queueItem.allMsgs.remove(j);
          msg.isReaded = true;
          queueItem.allMsgs.add(j, msg);
        }
        ChatMsgInfo info = new ChatMsgInfo();
        info.setUid(msg.userId);
        info.setUserParam("");
        info.setMessage(msg.message);
        info.setDateTime(msg.timestamp);
        // Own messages take the face from the main character; received ones keep the sender's
        // face.
        if (!msg.isMySend) {
          info.setFaceType(msg.FaceType);
          info.setFaceFile(msg.faceFile);
          info.setFace(msg.face);
          info.setMsgSendFromMe(false);
        } else {
          info.setFaceType(ImUserManager.getInstance().getMainChar().faceType);
          info.setFace(ImUserManager.getInstance().getMainChar().face);
          info.setFaceFile(ImUserManager.getInstance().getMainChar().faceFile);
          info.setMsgSendFromMe(true);
        }
        info.setName(msg.displayName);
        // Loaded entries get refresh 1; entries added by sendMessage get 0.
        info.setRefresh(1);
        info.setTimeFormate(TimeUtils.getChatShowTime(msg.timestamp));
        this.messages.add(info);
      }

      this.chatAdapter.notifyDataSetChanged();
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);
      return;
    }
  }

  /**
   * Same scan as loadFriendMessages, but an item matches on groupId, and each entry's uid is the
   * sender's userId.
   */
  private void loadGroupMessages() {
    for (int i = 0; i < MessageCenter.getInstance().getFlockMsgQueue().msgQueue.size(); i++) {
      RecvFlockMsgQueueItem queueItem = MessageCenter.getInstance().getFlockMsgQueue().msgQueue.get(i);
      if (queueItem == null) {
        continue;
      }
      // look for the queue holding messages of this group
      boolean found = false;
      for (int j = 0; j < queueItem.allMsgs.size(); j++) {
        ImGroupChatRecv msg = queueItem.allMsgs.get(j);
        if ((msg == null) || (msg.groupId != this.uid)) {
          continue;
        }
        found = true;
        break;
      }

      if (!found) {
        continue;
      }
      for (int j = 0; j < queueItem.allMsgs.size(); j++) {
        ImGroupChatRecv msg = queueItem.allMsgs.get(j);
        if (msg == null) {
          continue;
        }
        if (!msg.isReaded) {
          queueItem.allMsgs.remove(j);
          msg.isReaded = true;
          queueItem.allMsgs.add(j, msg);
        }
        ChatMsgInfo info = new ChatMsgInfo();
        info.setUid(msg.userId);
        info.setUserParam("");
        info.setMessage(msg.message);
        info.setDateTime(msg.timestamp);
        if (!msg.isMySend) {
          info.setFaceFile(msg.faceFile);
          info.setFace(msg.face);
          info.setFaceType(msg.FaceType);
          info.setMsgSendFromMe(false);
        } else {
          info.setFace(ImUserManager.getInstance().getMainChar().face);
          info.setFaceFile(ImUserManager.getInstance().getMainChar().faceFile);
          info.setFaceType(ImUserManager.getInstance().getMainChar().faceType);
          info.setMsgSendFromMe(true);
        }
        // Messages without a display name fall back to chatName from the intent.
        if (TextUtils.isEmpty(msg.displayName)) {
          info.setName(this.chatName);
        }
        else info.setName(msg.displayName);

        info.setRefresh(1);
        info.setTimeFormate(TimeUtils.getChatShowTime(msg.timestamp));
        this.messages.add(info);
      }

      this.chatAdapter.notifyDataSetChanged();
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);
      return;
    }
  }

  void initViews()
  {
    this.historyPages = 1;

    this.titleView = ((TextView)findViewById(R.id.tv_title));
    // Clears any drawables set around the title text.
    this.titleView.setCompoundDrawables(null, null, null, null);
    this.backButton = ((ImageView)findViewById(R.id.btn_title_left));

    this.messageList = ((PullToRefreshListView)findViewById(R.id.lv_chat));
    this.messageList.setShowIndicator(false);
    this.chatAdapter = new ChatMsgAdapter(this, this);

    this.backButton.setOnClickListener(new ChatBackClickListener(this));
    this.messageList.setOnRefreshListener(new ChatRefreshListener(this));
    this.messageList.getRefreshableView().setAdapter(this.chatAdapter);

    this.inputBar = new ChatInputBar(findViewById(R.id.ll_im_root_input), this);
    this.inputBar.setSendListener(new ChatTextSubmitListener(this));

    this.faceId = getIntent().getIntExtra("faceId", 0);
    this.faceName = getIntent().getStringExtra("faceName");

    // With no extras, chatType defaults to friend chat and uid to 0.
    this.chatType = getIntent().getIntExtra("chatType", 1);
    this.uid = getIntent().getLongExtra("uid", 0L);

    this.chatName = getIntent().getStringExtra("name");
    this.faceId = getIntent().getIntExtra("faceId", 0);
    this.faceName = getIntent().getStringExtra("faceName");

    this.titleView.setText(this.chatName);
  }

  /**
   * Returns false only for null or empty text. Otherwise it returns true, even when chatType is
   * neither 1 nor 2 and nothing is sent. The request carries the fixed header followed by the
   * text, while the list shows the bare text.
   */
  boolean sendMessage(String msg)
  {
    if (TextUtils.isEmpty(msg)) {
      MyToast.show(R.string.im_chat_empty_msg);
      return false;
    }
    else if (1 == this.chatType) {
      ImFriendChatMsgReq req = new ImFriendChatMsgReq();
      // the text is sent behind a fixed font/format header
      req.msg = ("                              宋体 180       0134  0         0-134217665" + msg);
      // The long uid is narrowed to int, keeping only its low 32 bits.
      req.userId = (int)this.uid;
      ReqJson reqJson = req.makeReqJson();
      this.lastUserParam = reqJson.userParam;
      JavaToCpp.getInstance().sendJsonObj(reqJson, this.recvCallback);

      ChatMsgInfo info = new ChatMsgInfo();
      info.setUid(this.uid);
      info.setName(this.chatName);
      // Local clock time, since no server timestamp exists yet for this entry.
      info.setDateTime(System.currentTimeMillis());
      info.setTimeFormate(TimeUtils.getChatShowTime(info.getDateTime()));
      info.setFace(ImUserManager.getInstance().getMainChar().face);
      info.setFaceFile(ImUserManager.getInstance().getMainChar().faceFile);
      info.setFaceType(ImUserManager.getInstance().getMainChar().faceType);
      info.setMessage(msg);
      info.setMsgSendFromMe(true);
      info.setRefresh(0);
      info.setUserParam(this.lastUserParam);
      this.messages.add(info);

      this.chatAdapter.notifyDataSetChanged();
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);

      // Each send posts refreshRunnable once more, to run on the handler after one second.
      this.handler.postDelayed(this.refreshRunnable, 1000L);
    }
    else if (2 == this.chatType) {
      ImGroupChatReq req = new ImGroupChatReq();
      req.msg = ("                              宋体 180       0134  0         0-134217665" + msg);
      req.groupId = (int)this.uid;
      // Group messages also carry the sender's own user id and show id.
      req.userId = ImUserManager.getInstance().getUserId();
      req.outerId = ImUserManager.getInstance().getShowId();
      ReqJson reqJson = req.makeReqJson();
      this.lastUserParam = reqJson.userParam;
      JavaToCpp.getInstance().sendJsonObj(reqJson, this.recvCallback);

      ChatMsgInfo info = new ChatMsgInfo();
      info.setUid(this.uid);
      info.setName(this.chatName);
      info.setDateTime(System.currentTimeMillis());
      info.setTimeFormate(TimeUtils.getChatShowTime(info.getDateTime()));
      info.setFace(ImUserManager.getInstance().getMainChar().face);
      info.setFaceFile(ImUserManager.getInstance().getMainChar().faceFile);
      info.setFaceType(ImUserManager.getInstance().getMainChar().faceType);
      info.setMessage(msg);
      info.setMsgSendFromMe(true);
      info.setRefresh(0);
      info.setUserParam(this.lastUserParam);
      this.messages.add(info);

      this.chatAdapter.notifyDataSetChanged();
      this.messageList.getRefreshableView().setSelection(this.messages.size() - 1);

      this.handler.postDelayed(this.refreshRunnable, 1000L);
    }

    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_im_chat);
    initViews();

    // Started on each creation, after initViews has read the intent and set up the adapter.
    new LoadHistoryTask(this).execute();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The listener stays registered while the activity is paused and is removed only here, so
    // incoming messages can arrive while the screen is in the background.
    MessageCenter.getInstance().removeListener(this.msgListener);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MessageCenter.getInstance().addListener(this.msgListener);
  }
}
