/*
 * Singleton holder of the current user's session: own character info, friend list, group names,
 * online count, flower time, and listeners for friend list and show id changes. init registers an
 * ImRecvHandler with MessageCmdRouter for the ids in cmdIds. That handler writes these fields and
 * calls updateFriendState(s) and notifyFriendListChanged. Notifications are posted as reusable
 * Runnables to a Handler, so listeners run later on that Handler's looper thread rather than
 * inside the command callback. The login methods build LoginReq objects and send them through
 * JavaToCpp with the caller's callback.
 */
package com.welvevia.tt.ui.manager;

import android.os.Handler;
import android.util.SparseArray;

import com.welvevia.tt.bean.dispatch.CmdRouter;
import com.welvevia.tt.bean.dispatch.MessageCmdRouter;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallbackBase;
import com.welvevia.tt.bean.json.recv.IMFriendStateListRecv;
import com.welvevia.tt.bean.json.recv.IMFriendStateRecv;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.bean.json.req.LoginReq;
import com.welvevia.tt.utils.ILife;

import java.util.ArrayList;
import java.util.Iterator;

public class ImUserManager implements ILife {
	/**
	 * Created eagerly when the class loads, which is also when the Handler below binds to that
	 * thread's Looper.
	 */
	static ImUserManager INSTANCE = new ImUserManager();
	/**
	 * Starts as an empty object, so getUserId and getShowId return its default fields before
	 * login; it is replaced by the MAINCHARINFO command or setMainChar.
	 */
	MainCharInfoRecv mainChar = new MainCharInfoRecv();
		
	/**是否可以在断线后自动重连*/
	boolean reconnectable = true;
	boolean loggedIn = false;
	/**
	 * Null until the first friend list command arrives; findUser and notifyFriendListChanged treat
	 * null as an empty list.
	 */
	ImFriendListRecv friendList;
	MessageCmdRouter cmdDispatcher = MessageCmdRouter.getInstance();
	
	/**群组列表*/
	SparseArray<String> groupNames = new SparseArray<String>();
	
	/**好友列表有变化的监听者*/
	ArrayList<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
	/**监听自己的显示ID变更*/
	ArrayList<ShowIdListener> showIdListeners = new ArrayList<ShowIdListener>();
	
	/**在线人数*/
	int onlineCount;
	/**鲜花的剩余时间*/
	int leftTime;
	
	/**
	 * new Handler() binds to the Looper of the constructing thread, and both notifiers run there.
	 */
	Handler handler = new Handler();
	/**注册接收的命令号*/
	int cmdIds[] = new int[] { 
			JniCmdDefine.MajorCmdUser.CMD_USER_MAINCHARINFO, JniCmdDefine.MajorCmdUser.CMD_USER_TOKEN,
			JniCmdDefine.MajorCmdUser.CMD_MAIN_SOCKET_DISSCONNECT, JniCmdDefine.MajorCmdUser.CMD_USER_KICK_BY_OHTER_CLIENT,
			JniCmdDefine.MajorCmdUser.CMD_USER_MY_BASKET_FLOWER_SPACE_TIME, JniCmdDefine.MajorCmdUser.CMD_MY_FOLCK_ITEM_IFNO,
			JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_MY_SHOWID, JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_FRIEND_LIST,
			JniCmdDefine.MajorCmdUser.CMD_RETURN_MY_USERID, JniCmdDefine.MajorCmdUser.CMD_GROUP_USER_LIST,
			JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_SINGLE_USER_STATE, JniCmdDefine.MajorCmdUser.CMD_USER_RETURN_USERS_STATE_LIST
	};
	/**
	 * Registered with cmdDispatcher under every id in cmdIds when init runs.
	 */
	CmdRouter recvCallback = new ImRecvHandler(this);
	
	/**
	 * Single reused instances, so removeCallbacks can cancel a pending post of the same notifier.
	 */
	Runnable changeNotifier = new ChangeNotifier(this);
	Runnable showIdNotifier = new ShowIdNotifier(this);
	
	/**
	 * 更新好友状态列表
	 * @param ls
	 */
	void updateFriendStates(IMFriendStateListRecv ls) {
		// Each state is applied in place to the matching friend, and at most one notification is
		// posted for the whole batch. Users not in the friend list are skipped.
		if (ls != null && ls.list != null && ls.list.length > 0) {
			boolean isChanged = false;
			for (int i = 0; i < ls.list.length; i++) {
				ImFriendListRecv.UserListItem ui = findUser(ls.list[i].dwUserId);
				// Only a different online value counts as a change, so a batch that repeats the
				// current states notifies no one.
				if (ui != null && ui.bOnline != ls.list[i].bOnline) {
					isChanged = true;
					ui.bOnline = ls.list[i].bOnline;
				}
			}
			if (isChanged) {
				notifyFriendListChanged();
			}
		}
	}
	
	/**
	 * 更新好友状态
	 * @param fl
	 */
	void updateFriendState(IMFriendStateRecv fl) {
		if (fl != null) {
			ImFriendListRecv.UserListItem ui = findUser(fl.dwUserId);
			// Unchanged or unknown users cause no notification.
			if (ui != null && ui.bOnline != fl.bOnline) {
				ui.bOnline = fl.bOnline;
				notifyFriendListChanged();
			}
		}
	}
	
	public static ImUserManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 通知好友列表变更
	 */
	final void notifyFriendListChanged() {
		// Each group is sorted before posting so listeners see ordered groups. With no friend
		// list, nothing is sorted or posted.
		if (friendList != null && friendList.groupList != null) {
			for (int i = 0; i < friendList.groupList.length; i++) {
				ImFriendListRecv.GroupItem g = friendList.groupList[i];
				if (g != null) {
					g.sortList();
				}
			}
			
			// Removing before posting merges bursts: several calls before the handler runs yield
			// one onChanged per listener.
			handler.removeCallbacks(changeNotifier);
			handler.post(changeNotifier);
		}
	}
	
	/**
	 * 查找指定用户ID的用户
	 * @param userId 用户ID
	 * @return 非空找到了，否则没找到
	 */
	public ImFriendListRecv.UserListItem findUser(int userId) {		
		// Linear scan over every group and its users. The first match wins, so a user listed in
		// two groups returns the earlier group's item.
		if (friendList != null && friendList.groupList != null) {
			for (int i = 0; i < friendList.groupList.length; i++) {
				ImFriendListRecv.GroupItem g = friendList.groupList[i];
				if (g != null) {
					for (int j = 0; j < g.userList.length; j++) {					
						ImFriendListRecv.UserListItem ui = g.userList[j];
						if (ui != null && ui.UserId == userId) {
							return ui;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * 使用帐号密码登录, 强制登录
	 * @param userId  用户ID
	 * @param password 密码
	 * @param isUserOnline  是否在线用户
	 * @param callback 回调
	 */
	public void loginWithPassword(int userId, String password, boolean isUserOnline, OnCmdRecvCallbackBase callback)
	{
		// Delegates with force set to true.
		loginWithPassword(userId, password, isUserOnline, callback, true);
	}
	/**
	 * 使用帐号密码登录
	 * @param userId  用户ID
	 * @param szPassWord 密码
	 * @param bOnline  是否在线用户
	 * @param callback 回调
	 * @param force 是否强制登录
	 */
	public void loginWithPassword(int userId, String szPassWord, boolean bOnline, OnCmdRecvCallbackBase callback, boolean force)
	{
		LoginReq req = new LoginReq();
		// Password login uses the token-id login type and sends the userId as a decimal string;
		// e.g. 12345 becomes "12345".
		req.nLoginType = LoginReq.LOGIN_TYPE_TOKEN_ID;
		req.szAccount = String.valueOf(userId);
		req.szPassWord = szPassWord;
		req.bOnline = bOnline;
		// forceLogin is sent as 1 or 0 rather than as a boolean.
		if( force )
			req.forceLogin = 1;
		else req.forceLogin = 0;
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(),	callback);
	}
	
	/**
	 * 通过最后登录Token登录
	 * @param callback
	 */
	public void loginByToken( OnCmdRecvCallback callback, boolean isOnline)
	{
		LoginReq req = new LoginReq();
		// Uses the guest login type with no account or password set, and always forces login.
		req.nLoginType = LoginReq.LOGIN_TYPE_GUEST;
		req.forceLogin = 1;
		req.bOnline = isOnline;
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(),callback);
	}
	
	/**
	 * 设置我自己的信息
	 * @param m
	 */
	public void setMainChar(MainCharInfoRecv m) {
		mainChar = m;
	}
	
	/**
	 * 发送登录命令
	 * @param req 请求
	 * @param callback 回调
	 */
	public void sendLogin(LoginReq req, OnCmdRecvCallback callback) {
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), callback);
	}
	
	/**
	 * 增加一个好友列表有变化的监听者
	 * @param l 监听
	 */
	public void addChangeListener(ChangeListener l) {
		// Duplicates are kept, so a listener added twice gets two onChanged calls per
		// notification.
		changeListeners.add(l);
	}
	
	/**
	 * 增加一个显示ID有变化的监听者。ID变化会通知到我自己。
	 * @param l 监听
	 */
	public void addShowIdListener(ShowIdListener l) {
		showIdListeners.add(l);
	}
	
	/**
	 * @return 是否已经登录了
	 */
	public boolean isLoggedIn()
	{
		return loggedIn;
	}
	
	public ImFriendListRecv getFriendList()
	{
		return friendList;
	}
	public void setOnlineCount(int count)
	{
		onlineCount = count;
	}
	
	public void removeChangeListener(ChangeListener l) {
		// Removes every entry equal to l, so a listener added twice is fully removed.
		// Iterator.remove avoids the ConcurrentModificationException that removing from the list
		// during the loop would cause.
		for(Iterator<ChangeListener> it = changeListeners.iterator(); it.hasNext();)
		{
			ChangeListener cl = it.next();
			if (cl.equals(l)) {
				it.remove();
			}
		}
	}
	
	public void removeShowIdListener(ShowIdListener l) {
		for(Iterator<ShowIdListener> it = showIdListeners.iterator(); it.hasNext();)
		{
			ShowIdListener cl = it.next();
			if (cl.equals(l)) {
				it.remove();
			}
		}
	}
	
	/**
	 * @return 获取我自己的信息
	 */
	public MainCharInfoRecv getMainChar() {
		return mainChar;
	}
	
	/**
	 * @return 我的用户ID
	 */
	public int getUserId()
	{
		// Returns 0 when mainChar is null, which setMainChar(null) can cause.
		return mainChar != null ? mainChar.userId : 0;
	}
	
	/**
	 * @return 我的显示ID
	 */
	public int getShowId()
	{
		return mainChar != null ? mainChar.showId : 0;
	}
	/**
	 * @return 返回在线人数
	 */
	public int getOnlineCount()
	{
		return onlineCount;
	}
	
	/**
	 * @return 返回剩余时间 用于鲜花
	 */
	public int getLeftTime()
	{
		return leftTime;
	}
	
	@Override
	public void init() {
		// Commands with these ids reach ImRecvHandler only after this call; unInit removes the
		// same ids.
		cmdDispatcher.register(recvCallback, cmdIds);
	}

	@Override
	public void unInit() {
		cmdDispatcher.unregister(cmdIds);
	}
}
