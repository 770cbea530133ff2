/*
 * Persists one logged-in user's instant-messaging data in a per-user SQLite database and replays
 * it into the in-memory managers. A single shared instance must first be set up with initDbHelp,
 * which fixes the context, the login id and the DBHelper; close clears all three. Writers create
 * their tables on first use: one chat table per buddy id and per flock id, plus tables for latest
 * contacters, system messages and user info. Loaders read rows back and turn them into contacter
 * items, chat receive objects or system-message items with built display text, then hand them to
 * MessageCenter or SystemMsgManager. All public instance methods are synchronized on the instance,
 * and most methods that touch the database close their handle before returning.
 */
package com.welvevia.tt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welvevia.tt.model.UserInfo;
import com.welvevia.tt.bean.entity.LastContacterMsg.LastContacterObj.LastContacterItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem.ItemObj;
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
import com.welvevia.tt.bean.json.recv.ImFriendChatMsgRecv;
import com.welvevia.tt.bean.json.recv.ImGroupChatRecv;
import com.welvevia.tt.ui.im.MessageCenter;
import com.welvevia.tt.ui.im.SystemMsgManager;
import com.welvevia.tt.ui.manager.ImUserManager;

public class DBInterface
{
	/**
	 * Volatile so that the double-checked locking in instance() never hands another thread a
	 * partly built object.
	 */
	private static volatile DBInterface dbInterface = null;
	private static final String TAG = DBInterface.class.getCanonicalName();
	/**
	 * Passed to DBHelper as the schema version of every per-user database file.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_LATEST_CONTACTER = "tb_latest_contacter";
	public static final String TABLE_SYSTEM_MSG = "tb_systemmsg";
	/**
	 * Prefix for per-buddy chat tables; the buddy id is appended, so buddy 42 uses
	 * tb_chat_buddy_42.
	 */
	public static final String TABLE_FRIEND_PREFIX = "tb_chat_buddy_";
	/**
	 * Prefix for per-flock chat tables; the group id is appended in the same way as for buddies.
	 */
	public static final String TABLE_FLOCK_PREFIX = "tb_chat_flock_";
	public static final String TABLE_USER_INFO = "tb_user_info";
	/**
	 * Null until initDbHelp runs and null again after close; every database method reaches SQLite
	 * through it.
	 */
	private DBHelper dbHelper;
	/**
	 * One Gson instance shared by the parsers and by the JSON round trip in addOneSystemMsg.
	 */
	private Gson gson = new Gson();
	/**
	 * Zero means no user is bound; initDbHelp rejects ids of zero or below, so any bound id is
	 * positive.
	 */
	private int loginUserId;
	/**
	 * Compared by reference in initDbHelp to decide whether the helper must be rebuilt.
	 */
	private Context context;
	
	private DBInterface()
	{
		context = null;
		loginUserId = 0;
	}
	
	/**
	 * Each parse method follows the same pattern: it rebuilds a SystemMsgItem from a stored row,
	 * marks it read and expired, parses the JSON into ItemObj, and builds showMsg from its fields
	 * before passing it to SystemMsgManager. This one names the admin and the flock in the text.
	 */
	private void ParseFlockDisbandByAdminMsg(int msgType, int msgId, String jsonObj, long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		// The JSON was written by addOneSystemMsg from a type-specific class; Gson fills only the
		// ItemObj fields whose names match keys in it.
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		item.showMsg = "群系统消息:" + item.obj.AdminDisplayName + ",将群(" + item.obj.FlockName + ")解散";
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void ParseFlockVerifyResultMsg(int msgType, int msgId, String jsonObj, long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Only an IsAccept of exactly 1 gets the accepted wording; any other value, including a
		// missing field, gets the rejected wording.
		if (1 == item.obj.IsAccept)
		{
			item.showMsg = "群系统消息:" + item.obj.DisplayName + ",同意了您的加群申请 ";
		}
		else
		{
			item.showMsg = "群系统消息:" + item.obj.DisplayName + ",拒绝了您的加群申请 ";
		}
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	/**
	 * Returns the shared instance without touching the database; initDbHelp must still be called
	 * before any read or write.
	 */
	public static DBInterface instance()
	{
		if (dbInterface == null)
		{
			synchronized (DBInterface.class)
			{
				if (dbInterface == null)
				{
					dbInterface = new DBInterface();
				}
			}
		}
		return dbInterface;
	}
	
	/**
	 * Binds both ids as strings, so groupId 5 and buddyId 42 match the row whose id is 5 and
	 * from_uid is 42. Any exception, such as a missing table, leaves the result false.
	 */
	private boolean isLatestContacterItemExist(long groupId, long buddyId)
	{
		boolean result = false;
		try
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(
					"SELECT * FROM " + TABLE_LATEST_CONTACTER + " where id=? and from_uid=?",
					new String[] { (groupId + ""), (buddyId + "") });
			if (cursor != null)
			{
				if (cursor.getCount() > 0)
				{
					result = true;
				}
			}
			cursor.close();
			db.close();
		}
		catch (Exception e)
		{
			
		}
		return result;
	}
	
	/**
	 * True when at least one row has this userid. It does not check that the table exists; a
	 * failed query is swallowed and reported as false.
	 */
	private boolean isUserInfoItemExist(int userId)
	{
		boolean result = false;
		try
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(
					"SELECT * FROM " + TABLE_USER_INFO + " where userid=?", new String[]
					{ userId + "" });
			if (cursor != null)
			{
				if (cursor.getCount() > 0)
				{
					result = true;
				}
			}
			cursor.close();
			db.close();
		}
		catch (Exception e)
		{
			
		}
		return result;
	}
	
	/**
	 * The loader routes types 6 and 7 here. Type 6 gets the accepted wording and any other type
	 * gets the rejected wording.
	 */
	private void parseAddFriendVerifyByOtherMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		if (6 == msgType)
		{
			item.showMsg = "好友申请:" + item.obj.DisplayName + ",同意了您的好友申请 ";
		}
		else
		{
			item.showMsg = "好友申请:" + item.obj.DisplayName + ",拒绝了您的好友申请 ";
		}
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseAddedFriendByOtherMsg(int msgType, int msgId, String jsonObj, long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Replaces whatever Message the stored JSON carried with the display name plus a fixed
		// suffix, and shows that same text.
		item.obj.Message = item.obj.DisplayName + "添加我为好友";
		item.showMsg = item.obj.Message;
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseFlockIsOtherAcceptInviteMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// The loader routes types 17 and 18 here. Only 17 gets the accepted wording.
		if (17 == msgType)
		{
			item.showMsg = "群系统消息:" + item.obj.DisplayName + ",同意了您的群邀请 ";
		}
		else
		{
			item.showMsg = "群系统消息:" + item.obj.DisplayName + ",拒绝了您的群邀请 ";
		}
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	/**
	 * Used for types 16, 22 and 23. All three show the same invitation text built from
	 * DisplayName.
	 */
	private void parseFlockRecvInviteMeToJoin(int msgType, int msgId, String jsonObj, long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		item.showMsg = "群系统消息:" + item.obj.DisplayName + ",邀请您加入群";
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseFlockRecvJoinNotifyMsg(int msgType, int msgId, String jsonObj, long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		StringBuilder sb = new StringBuilder("群系统消息:").append(item.obj.DisplayName).append(
				",申请加入群");
		// The applicant's note is added only when present. A Message of hi appends (hi), while
		// null or empty appends nothing.
		if (!(TextUtils.isEmpty(item.obj.Message)))
		{
			sb.append("(" + item.obj.Message + ")");
		}
		item.showMsg = sb.toString();
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseFlockRecvKickOffByAdminMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Only FlockName from the JSON is shown; the text is the same whichever admin acted.
		item.showMsg = "群系统消息:您已经被管理员移除群(" + item.obj.FlockName + ")";
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseFlockRecvLeaveFlockNotifyMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Combines the leaving member's DisplayName and the FlockName.
		item.showMsg = "群系统消息:" + item.obj.DisplayName + "退出了群(" + item.obj.FlockName + ")";
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseFlockRecvTransferFlockToMeMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Combines the previous owner's DisplayName and the FlockName of the transferred flock.
		item.showMsg = "群系统消息:" + item.obj.DisplayName + ",将群(" + item.obj.FlockName + ")转让给您";
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	private void parseOtherAddMeAsFriendVerifyMsg(int msgType, int msgId, String jsonObj,
			long timeStamp)
	{
		SystemMsgItem item = new SystemMsgItem();
		item.created = timeStamp;
		item.id = msgId;
		item.msgType = msgType;
		item.isRead = true;
		item.isExired = true;
		item.obj = gson.fromJson(jsonObj, SystemMsgItem.ItemObj.class);
		// Keeps the sender's original note after the nickname label and stores the combined text
		// back into Message as well as showMsg.
		item.obj.Message = "好友申请(昵称:" + item.obj.DisplayName + "):" + item.obj.Message;
		item.showMsg = item.obj.Message;
		SystemMsgManager.getInstance().addMsg(item, false);
	}
	
	/**
	 * Rebuilds one LastContacterItem per stored row in the table's natural order, since there is
	 * no ORDER BY, and passes each to MessageCenter. Nothing happens when the table has not been
	 * created yet.
	 */
	public synchronized void LoadAllLatestContacters()
	{
		if (isTableExists(TABLE_LATEST_CONTACTER))
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM " + TABLE_LATEST_CONTACTER, null);
			while (c.moveToNext())
			{
				int id = c.getInt(c.getColumnIndex("id"));
				int chatType = c.getInt(c.getColumnIndex("chat_type"));
				String cName = c.getString(c.getColumnIndex("contacter_name"));
				int fromUid = c.getInt(c.getColumnIndex("from_uid"));
				String fromNick = c.getString(c.getColumnIndex("from_nickname"));
				String content = c.getString(c.getColumnIndex("content"));
				long time = c.getLong(c.getColumnIndex("time"));
				LastContacterItem contacterItem = new LastContacterItem();
				contacterItem.id = id;
				contacterItem.chat_type = chatType;
				contacterItem.contacterName = cName;
				contacterItem.fromUid = fromUid;
				contacterItem.fromNick = fromNick;
				contacterItem.message = content;
				contacterItem.timeStamp = time;
				// Face data is not stored in this table, so every reloaded contacter gets these
				// fixed face values. The unreadnum and isstick columns are not read.
				contacterItem.FaceType = 0;
				contacterItem.face = 1;
				contacterItem.facefile = "";
				MessageCenter.getInstance().addLatestContacter(contacterItem, false);
			}
			c.close();
			db.close();
		}
	}
	
	/**
	 * Reads every stored system message and dispatches it by msgType to the matching parse method.
	 * Rows whose type has no case are skipped silently.
	 */
	public synchronized void LoadAllSystemMsg()
	{
		if (isTableExists(TABLE_SYSTEM_MSG))
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM " + TABLE_SYSTEM_MSG, null);
			while (c.moveToNext())
			{
				int type = c.getInt(c.getColumnIndex("msgType"));
				int id = c.getInt(c.getColumnIndex("id"));
				String jsonMsg = c.getString(c.getColumnIndex("json_msg"));
				long time = c.getLong(c.getColumnIndex("time"));
				// These groupings must match the switch in addOneSystemMsg, because each parser
				// expects the JSON shape that branch wrote.
				switch (type)
				{
					case 2:
					case 4:
					case 5:
					{
						parseOtherAddMeAsFriendVerifyMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 6:
					case 7:
					{
						parseAddFriendVerifyByOtherMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 1:
					{
						parseAddedFriendByOtherMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 16:
					case 22:
					case 23:
					{
						parseFlockRecvInviteMeToJoin(type, id, jsonMsg, time);
						break;
					}
					
					case 17:
					case 18:
					{
						parseFlockIsOtherAcceptInviteMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 21:
					{
						parseFlockRecvTransferFlockToMeMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 10:
					case 12:
					case 13:
					{
						parseFlockRecvJoinNotifyMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 11:
					{
						parseFlockRecvLeaveFlockNotifyMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 14:
					case 15:
					{
						ParseFlockVerifyResultMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 19:
					{
						parseFlockRecvKickOffByAdminMsg(type, id, jsonMsg, time);
						break;
					}
					
					case 20:
					{
						ParseFlockDisbandByAdminMsg(type, id, jsonMsg, time);
						break;
					}
				}
			}
			c.close();
			db.close();
		}
	}
	
	/**
	 * Appends one message to the chat table of the other party, recv.userId, whichever direction
	 * it went. Outgoing messages record the logged-in user's id and main-character nickname as the
	 * sender.
	 */
	public synchronized void addOneBuddyMsg(ImFriendChatMsgRecv recv)
	{
		if (recv != null)
		{
			String tbName = TABLE_FRIEND_PREFIX + recv.userId;
			// Creates the table lazily, on the first message stored for this buddy.
			if (!isTableExists(tbName))
			{
				createBuddyChatTable(recv.userId);
			}
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// The finally block ends the transaction; if setTransactionSuccessful was not reached,
			// SQLite rolls the insert back. Only then is the handle closed.
			db.beginTransaction();
			
			try
			{
				ContentValues dataValues = new ContentValues();
				if (recv.isMySend)
				{
					dataValues.put("from_uid", ImUserManager.getInstance().getUserId());
					dataValues.put("from_nick", ImUserManager.getInstance().getMainChar().nickName);
				}
				else
				{
					dataValues.put("from_uid", recv.userId);
					dataValues.put("from_nick", recv.displayName);
				}
				dataValues.put("content", recv.message);
				dataValues.put("time", recv.timestamp);
				db.insert(tbName, null, dataValues);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Same as addOneBuddyMsg, but the table is keyed by recv.groupId, so all members' messages in
	 * a flock share one table.
	 */
	public synchronized void addOneFlockMsg(ImGroupChatRecv recv)
	{
		if (recv != null)
		{
			String tbName = TABLE_FLOCK_PREFIX + recv.groupId;
			if (!isTableExists(tbName))
			{
				createFlockChatTable(recv.groupId);
			}
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			
			try
			{
				ContentValues dataValues = new ContentValues();
				if (recv.isMySend)
				{
					dataValues.put("from_uid", ImUserManager.getInstance().getUserId());
					dataValues.put("from_nick", ImUserManager.getInstance().getMainChar().nickName);
				}
				else
				{
					dataValues.put("from_uid", recv.userId);
					dataValues.put("from_nick", recv.displayName);
				}
				dataValues.put("content", recv.message);
				dataValues.put("time", recv.timestamp);
				db.insert(tbName, null, dataValues);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Upserts a contacter keyed on the pair (id, fromUid): an existing pair is rewritten through
	 * updateOneLatestContacter, and a new pair is inserted.
	 */
	public synchronized void addOneLatestContacter(LastContacterItem item)
	{
		if (item != null)
		{
			if (!isTableExists(TABLE_LATEST_CONTACTER))
			{
				createLatestContacterTable();
			}
			if (isLatestContacterItemExist(item.id, item.fromUid))
			{
				// 如果id存在，则进行信息更新操作
				updateOneLatestContacter(item);
			}
			else
			{
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.beginTransaction();
				try
				{
					ContentValues dataValues = new ContentValues();
					dataValues.put("id", item.id);
					dataValues.put("chat_type", item.chat_type);
					dataValues.put("contacter_name", item.contacterName);
					dataValues.put("from_uid", item.fromUid);
					dataValues.put("from_nickname", item.fromNick);
					dataValues.put("content", item.message);
					dataValues.put("time", item.timeStamp);
					db.insert(TABLE_LATEST_CONTACTER, null, dataValues);
					db.setTransactionSuccessful();
				}
				finally
				{
					db.endTransaction();
					db.close();
				}
			}
		}
	}
	
	/**
	 * Stores a system message, keeping at most one row per (msgType, id) pair because the delete
	 * runs before every insert.
	 */
	public synchronized void addOneSystemMsg(SystemMsgItem item)
	{
		if (item != null)
		{
			if (!isTableExists(TABLE_SYSTEM_MSG))
			{
				createSystemMsgTable();
			}
			// 先把表中有可能存在的老的msg删除，在插入新的msgBean
			deleteOneSystemMsg(item);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				ContentValues dataValues = new ContentValues();
				dataValues.put("msgType", item.msgType);
				dataValues.put("time", item.created);
				dataValues.put("id", item.id);
				// item.obj is serialized as ItemObj, parsed into the class for this type, then
				// serialized again, so only fields that class declares reach json_msg. A type with
				// no case leaves json_msg unset, so the column is NULL.
				switch (item.msgType)
				{
					case 2:
					case 4:
					case 5:
					{
						IMUserRequestAddFriendVerifyRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), IMUserRequestAddFriendVerifyRecv.class);
						String jsonObj = gson.toJson(recv, IMUserRequestAddFriendVerifyRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 6:
					case 7:
					{
						IMUserAddFriendVerifyByOtherRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), IMUserAddFriendVerifyByOtherRecv.class);
						String jsonObj = gson
								.toJson(recv, IMUserAddFriendVerifyByOtherRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 1:
					{
						IMFriendAddedByOtherRecv recv = gson.fromJson(
								gson.toJson(item.obj, ItemObj.class),
								IMFriendAddedByOtherRecv.class);
						String jsonObj = gson.toJson(recv, IMFriendAddedByOtherRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 16:
					case 22:
					case 23:
					{
						FlockRecvInviteMeToJoinFlockRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvInviteMeToJoinFlockRecv.class);
						String jsonObj = gson
								.toJson(recv, FlockRecvInviteMeToJoinFlockRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 17:
					case 18:
					{
						FlockRecvIsOtherAcceptInviteRecv recv = gson.fromJson(gson.toJson(
								item.obj, ItemObj.class), FlockRecvIsOtherAcceptInviteRecv.class);
						String jsonObj = gson
								.toJson(recv, FlockRecvIsOtherAcceptInviteRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 21:
					{
						FlockRecvTransferFlockToMeRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvTransferFlockToMeRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvTransferFlockToMeRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 10:
					case 12:
					case 13:
					{
						FlockRecvJoinFlockNotifyRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvJoinFlockNotifyRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvJoinFlockNotifyRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 11:
					{
						FlockRecvLeaveFlockNotifyRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvLeaveFlockNotifyRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvLeaveFlockNotifyRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 14:
					case 15:
					{
						FlockRecvFlockVerifyResultRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvFlockVerifyResultRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvFlockVerifyResultRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 19:
					{
						FlockRecvKickOffByAdminRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvKickOffByAdminRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvKickOffByAdminRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
					
					case 20:
					{
						FlockRecvDisbandByAdminRecv recv = gson.fromJson(gson.toJson(item.obj,
								ItemObj.class), FlockRecvDisbandByAdminRecv.class);
						String jsonObj = gson.toJson(recv, FlockRecvDisbandByAdminRecv.class);
						dataValues.put("json_msg", jsonObj);
						break;
					}
				}
				db.insert(TABLE_SYSTEM_MSG, null, dataValues);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Inserts the user's row when it is absent. When a row already exists it is rewritten only
	 * when force is true; otherwise the call leaves the stored data unchanged.
	 */
	public synchronized void addOneUserInfoData(int userId, String nickname, String faceName, int faceId,
			boolean force)
	{
		if (!isTableExists(TABLE_USER_INFO))
		{
			createUserInfoTable();
		}
		if (isUserInfoItemExist(userId))
		{
			// 如果该userId的信息存在，并且要求强制刷新,则进行数据库表的更新操作
			if (force == true)
			{
				updateOneUserIfno(userId, nickname, faceName, faceId);
			}
		}
		else
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				ContentValues dataValues = new ContentValues();
				dataValues.put("userid", userId);
				dataValues.put("nickname", nickname);
				dataValues.put("facename", faceName);
				dataValues.put("faceid", faceId);
				db.insert(TABLE_USER_INFO, null, dataValues);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Does nothing when no helper is set. Clearing context and loginUserId makes the next
	 * initDbHelp rebuild the helper whatever arguments it gets.
	 */
	public synchronized void close()
	{
		if (dbHelper != null)
		{
			dbHelper.close();
			dbHelper = null;
			context = null;
			loginUserId = 0;
		}
	}
	
	/**
	 * Ids of zero or below are ignored. IF NOT EXISTS makes repeated calls harmless. isread
	 * defaults to 1 and is never written by this class.
	 */
	public synchronized void createBuddyChatTable(int buddyId)
	{
		if (buddyId > 0)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_FRIEND_PREFIX).append(buddyId);
			sb.append(
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, from_uid INTEGER, from_nick varchar(100), content varchar(5000), time INTEGER, isread INTEGER default 1)");
			String TABLE_CREATE = sb.toString();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				db.execSQL(TABLE_CREATE);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Mirrors createBuddyChatTable, with the flock prefix and the same column layout.
	 */
	public synchronized void createFlockChatTable(int groupId)
	{
		if (groupId > 0)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_FLOCK_PREFIX).append(groupId);
			sb.append(
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, from_uid INTEGER, from_nick varchar(100), content varchar(5000), time INTEGER, isread INTEGER default 1)");
			String TABLE_CREATE = sb.toString();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				db.execSQL(TABLE_CREATE);
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * id and from_uid together identify a contacter only by convention, since neither is unique in
	 * the schema. unreadnum and isstick keep their defaults of 0 because no write here sets them.
	 */
	public synchronized void createLatestContacterTable()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_LATEST_CONTACTER);
		sb.append(
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, chat_type INTEGER, contacter_name varchar(100), from_uid INTEGER, from_nickname varchar(100), content varchar(5000), time INTEGER, unreadnum INTEGER default 0, isstick INTEGER default 0)");
		String TABLE_CREATE = sb.toString();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			db.execSQL(TABLE_CREATE);
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * Nothing in the schema makes (msgType, id) unique; addOneSystemMsg keeps it unique by
	 * deleting before it inserts.
	 */
	public synchronized void createSystemMsgTable()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_SYSTEM_MSG);
		sb.append(
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT, msgType INTEGER, id INTEGER, json_msg TEXT, time INTEGER)");
		String TABLE_CREATE = sb.toString();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			db.execSQL(TABLE_CREATE);
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * userid is not declared unique; addOneUserInfoData avoids duplicates by checking for the row
	 * before inserting.
	 */
	public synchronized void createUserInfoTable()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_USER_INFO);
		sb.append(
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, nickname varchar(100), "
						+ " facename varchar(200), faceid INTEGER)");
		String TABLE_CREATE = sb.toString();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			db.execSQL(TABLE_CREATE);
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * Removes every row matching both msgType and id. Nothing happens when the item is null or the
	 * table does not exist.
	 */
	public synchronized void deleteOneSystemMsg(SystemMsgItem item)
	{
		if (item != null && isTableExists(TABLE_SYSTEM_MSG))
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				int msgType = item.msgType;
				int id = item.id;
				db.delete(TABLE_SYSTEM_MSG, "msgType=? and id=?", new String[]
				{ msgType + "", id + "" });
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
	
	/**
	 * Counts stored messages for a buddy. It returns 0 for ids of zero or below, for a missing
	 * table, and for a failed query, which is only logged.
	 */
	public synchronized int getBuddyChatMsgNum(int buddyId)
	{
		int size = 0;
		String tbName = TABLE_FRIEND_PREFIX + buddyId;
		if (buddyId > 0)
		{
			if (isTableExists(tbName))
			{
				try
				{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM '" + tbName + "'", null);
					if (cursor == null)
					{
						// do nothing
					}
					else if (cursor.moveToFirst())
					{
						size = cursor.getInt(0);
					}
					cursor.close();
					db.close();
				}
				catch (Exception e)
				{
					Log.d(TAG, e.toString());
				}
			}
		}
		return size;
	}
	
	/**
	 * Fetches the newest maxMsgCount rows by time and hands them to MessageCenter oldest first.
	 * maxMsgCount is appended into the SQL as a number. Each message is marked read, and groupName
	 * is left empty.
	 */
	public synchronized void getFlockChatMsg(int flockId, int maxMsgCount)
	{
		if (flockId > 0)
		{
			String tbName = TABLE_FLOCK_PREFIX + flockId;
			if (isTableExists(tbName))
			{
				try
				{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					StringBuilder sb = new StringBuilder();
					sb.append("SELECT * FROM ").append(tbName);
					sb.append(" ORDER BY time desc limit ").append(maxMsgCount);
					sb.append(" offset 0");
					Cursor cursor = db.rawQuery(sb.toString(), null);
					if (cursor == null)
					{
						// do nothing
					}
					else
					{
						// walk from the oldest of the fetched rows back to the newest
						cursor.move(cursor.getCount());
						// With three rows fetched newest first, the cursor starts at -1 and
						// move(3) lands on index 2, the oldest. The loop then reads indexes 2, 1
						// and 0, stepping back after each read.
						for (int i = 0; i < cursor.getCount(); i++)
						{
							int fromUid = cursor.getInt(cursor.getColumnIndex("from_uid"));
							String fromNick = cursor.getString(cursor.getColumnIndex("from_nick"));
							String content = cursor.getString(cursor.getColumnIndex("content"));
							long time = cursor.getLong(cursor.getColumnIndex("time"));
							ImGroupChatRecv recv = new ImGroupChatRecv();
							recv.groupId = flockId;
							recv.groupName = "";
							recv.userId = fromUid;
							// Rows sent by the logged-in user take the current profile's name and
							// face. Other rows use the stored nickname with a blank face, because
							// the table stores no face data.
							if (fromUid == ImUserManager.getInstance().getUserId())
							{
								recv.displayName = ImUserManager.getInstance().getMainChar().nickName;
								recv.face = ImUserManager.getInstance().getMainChar().face;
								recv.faceFile = ImUserManager.getInstance().getMainChar().faceFile;
								recv.isMySend = true;
							}
							else
							{
								recv.displayName = fromNick;
								recv.isMySend = false;
								recv.FaceType = 0;
								recv.face = 0;
								recv.faceFile = "";
							}
							recv.isReaded = true;
							recv.message = content;
							recv.timestamp = time;
							MessageCenter.getInstance().addFlockMsg(recv, false);
							cursor.moveToPrevious();
						}
						cursor.close();
						db.close();
					}
				}
				catch (Exception e)
				{
					Log.e(TAG, e.toString());
				}
			}
		}
	}
	
	/**
	 * Like getFlockChatMsg, but every rebuilt message carries buddyId as userId, even those the
	 * logged-in user sent, and each one is marked as not from a stranger.
	 */
	public synchronized void getFriendChatMsg(int buddyId, int maxMsgCount)
	{
		if (buddyId > 0)
		{
			String tbName = TABLE_FRIEND_PREFIX + buddyId;
			if (isTableExists(tbName))
			{
				try
				{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					StringBuilder sb = new StringBuilder();
					sb.append("SELECT * FROM ").append(tbName);
					sb.append(" ORDER BY time desc limit ").append(maxMsgCount);
					sb.append(" offset 0");
					Cursor cursor = db.rawQuery(sb.toString(), null);
					if (cursor == null)
					{
						
					}
					else
					{
						// walk from the oldest of the fetched rows back to the newest
						cursor.move(cursor.getCount());
						for (int i = 0; i < cursor.getCount(); i++)
						{
							int fromUid = cursor.getInt(cursor.getColumnIndex("from_uid"));
							String fromNick = cursor.getString(cursor.getColumnIndex("from_nick"));
							String content = cursor.getString(cursor.getColumnIndex("content"));
							long time = cursor.getLong(cursor.getColumnIndex("time"));
							ImFriendChatMsgRecv recv = new ImFriendChatMsgRecv();
							
							recv.userId = buddyId;
							if (fromUid == ImUserManager.getInstance().getUserId())
							{
								recv.displayName = ImUserManager.getInstance().getMainChar().nickName;
								recv.face = ImUserManager.getInstance().getMainChar().face;
								recv.faceFile = ImUserManager.getInstance().getMainChar().faceFile;
								recv.isMySend = true;
							}
							else
							{
								recv.displayName = fromNick;
								recv.isMySend = false;
								recv.FaceType = 0;
								recv.face = 0;
								recv.faceFile = "";
							}
							
							recv.isStranger = false;
							recv.isReaded = true;
							recv.message = content;
							recv.timestamp = time;
							MessageCenter.getInstance().addFriendMsg(recv, false);
							cursor.moveToPrevious();
						}
						cursor.close();
						db.close();
					}
				}
				catch (Exception e)
				{
					Log.e(TAG, e.toString());
				}
			}
		}
	}
	
	/**
	 * Always returns a new UserInfo. Its fields are filled from the first matching row only when
	 * one exists; otherwise the object keeps the defaults UserInfo gives it.
	 */
	public synchronized UserInfo getUserInfoFromDB(int userId)
	{
		UserInfo userInfo = new UserInfo();
		if (isUserInfoItemExist(userId))
		{
			try
			{
				SQLiteDatabase db = dbHelper.getReadableDatabase();
				Cursor cursor = db.rawQuery(
						"SELECT * FROM " + TABLE_USER_INFO + " where userid=?", new String[]
						{ userId + "" });
				if (cursor != null && cursor.moveToFirst())
				{
					userInfo.userId = userId;
					userInfo.face = cursor.getInt(cursor.getColumnIndex("faceid"));
					userInfo.displayName = cursor.getString(cursor.getColumnIndex("nickname"));
					userInfo.faceFile = cursor.getString(cursor.getColumnIndex("facename"));
				}
				cursor.close();
				db.close();
			}
			catch (Exception e)
			{
				
			}
		}
		return userInfo;
	}
	
	/**
	 * Throws for a null context or a non-positive id. It rebuilds the helper only when the context
	 * reference or the user id changed: calling twice with the same context and id 42 does
	 * nothing, while switching to id 43 closes the old helper and opens ttuser_43.db.
	 */
	public synchronized void initDbHelp(Context context, int curLoginUserId)
	{
		if (context == null || curLoginUserId <= 0)
		{
			throw new RuntimeException("#DBInterface# init DB exception!");
		}
		if (!(this.context == context) || !(loginUserId == curLoginUserId))
		{
			// 如果当前user和以前初始化的不是同一个，则先关闭dbHelper，再重新初始化dbHelper
			close();
			// 新建数据库
			this.context = context;
			loginUserId = curLoginUserId;
			Log.d(TAG, "DB init,loginId: " + this.loginUserId);
			dbHelper = new DBHelper(this.context, "ttuser_" + this.loginUserId + ".db",
					DATABASE_VERSION);
		}
	}
	
	/**
	 * Matches the exact name in sqlite_master. Any exception, for example when no helper is set,
	 * yields false.
	 */
	public synchronized boolean isTableExists(String tableName)
	{
		boolean result = false;
		try
		{
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String sql = "SELECT DISTINCT tbl_name from sqlite_master where tbl_name= ?";
			Cursor cursor = db.rawQuery(sql, new String[]
			{ tableName });
			if (cursor != null)
			{
				if (cursor.getCount() > 0)
				{
					result = true;
				}
			}
			cursor.close();
			db.close();
		}
		catch (Exception e)
		{
			
		}
		return result;
	}
	
	/**
	 * Updates only when the table and a row for (id, fromUid) both exist; otherwise the call does
	 * nothing. It rewrites every column it stores, including the two key columns, with their
	 * current values.
	 */
	public synchronized void updateOneLatestContacter(LastContacterItem item)
	{
		if (item != null && isTableExists(TABLE_LATEST_CONTACTER))
		{
			if (isLatestContacterItemExist(item.id, item.fromUid))
			{
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.beginTransaction();
				try
				{
					ContentValues dataValues = new ContentValues();
					dataValues.put("id", item.id);
					dataValues.put("chat_type", item.chat_type);
					dataValues.put("contacter_name", item.contacterName);
					dataValues.put("from_uid", item.fromUid);
					dataValues.put("from_nickname", item.fromNick);
					dataValues.put("content", item.message);
					dataValues.put("time", item.timeStamp);
					db.update(TABLE_LATEST_CONTACTER, dataValues, "id=? and from_uid=?", new String[]
					{ item.id + "", item.fromUid + "" });
					db.setTransactionSuccessful();
				}
				finally
				{
					db.endTransaction();
					db.close();
				}
			}
		}
	}
	
	/**
	 * Updates every row carrying this userid. Nothing happens when the table is absent, and when
	 * the user has no row, zero rows change.
	 */
	public synchronized void updateOneUserIfno(int userId, String nickname, String faceName, int faceId)
	{
		if (isTableExists(TABLE_USER_INFO))
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				ContentValues dataValues = new ContentValues();
				dataValues.put("userid", userId);
				dataValues.put("nickname", nickname);
				dataValues.put("facename", faceName);
				dataValues.put("faceid", faceId);
				db.update(TABLE_USER_INFO, dataValues, "userid=?", new String[]
				{ userId + "" });
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
			}
		}
	}
}
