/*
 * Stores a history of accounts that have logged in, in one table of a local SQLite database, and
 * reads it back as HistoryLoginAccount objects. A single lazily created instance builds its helper
 * from the application context. Each database method opens a database from that helper for one
 * operation and closes it afterwards. Writers check that the table exists (addOneLoginAccount
 * creates it when it is missing) and then insert or update by user id inside a transaction.
 * Readers order rows by the time column, newest first, so the latest time value decides which
 * account counts as the most recent.
 */
package com.welvevia.tt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.ui.app.MyApplication;

import java.util.ArrayList;
import java.util.Date;

public class ConfigDBInterface {

	public static final String TABLE_LOGIN_ACCOUNT = "tb_loginaccount";

	private static final String TAG = ConfigDBInterface.class.getCanonicalName();
	private static final int DATABASE_VERSION = 1;

	/**
	 * Volatile so that the double-checked locking in instance() never hands another thread a
	 * reference before construction has finished.
	 */
	private static volatile ConfigDBInterface dbInterface = null;

	/**
	 * Null after close(); every database method dereferences it, so initDbHelp must run again
	 * before any further use.
	 */
	private DBHelper dbHelper;
	/**
	 * The context the helper was built from; initDbHelp compares it by reference to decide whether
	 * to rebuild the helper.
	 */
	private Context context = null;

	private ConfigDBInterface() {
		initDbHelp(MyApplication.getInstance().getApplicationContext());
	}

	/**
	 * Creates the instance once under the class lock; later calls return it without locking.
	 */
	public static ConfigDBInterface instance() {

		if (dbInterface == null) {
			synchronized (ConfigDBInterface.class) {
				if (dbInterface == null) {
					dbInterface = new ConfigDBInterface();
				}
			}
		}

		return dbInterface;
	}

	/**
	 * True when at least one row has this user id; any failure while querying, such as a missing
	 * table, is swallowed and reported as false.
	 */
	private boolean isLoginAccoutExist(int userId) {
		boolean isExist = false;
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LOGIN_ACCOUNT + " where userid=?", new String[] { userId + "" });
			if (null != cursor && cursor.getCount() > 0) {
				isExist = true;
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
		}
		return isExist;
	}

	/**
	 * Inserts or updates one account, keyed by user id, and creates the table first if needed; a
	 * null argument does nothing. The method is synchronized so that the existence check and the
	 * insert do not interleave with the other synchronized writers, and the nested update call
	 * re-enters the same lock.
	 */
	public synchronized void addOneLoginAccount(AccountTokenRecv recv) {

		if (recv != null) {

			// 检查表是否存在
			if (!isTableExists(TABLE_LOGIN_ACCOUNT)) {
				createLoginAccountTable();
			}

			// 存在就更新，不存在就插入
			if (isLoginAccoutExist(recv.userID)) {
				updateOneLoginAccount(recv);
			} else {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.beginTransaction();

				try {
					final ContentValues values = new ContentValues();
					values.put("userid", recv.userID);
					// The show id column receives the same user id value.
					values.put("usershowid", recv.userID);
					values.put("account", recv.account);
					values.put("token", recv.token);
					// Both readers treat a stored 1 as online and any other value as offline.
					values.put("online", recv.bOnline);
					values.put("facetype", recv.FaceType);
					values.put("faceid", recv.FaceId);
					values.put("facename", recv.FaceName);
					values.put("time", recv.time);

					db.insert(TABLE_LOGIN_ACCOUNT, null, values);
					// Without this mark, endTransaction rolls the insert back, so an exception
					// from insert leaves no partial row.
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	/**
	 * Releases the helper and forgets the context, so a following initDbHelp call with any context
	 * builds a new helper.
	 */
	public void close() {
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
			context = null;
		}
	}

	/**
	 * IF NOT EXISTS leaves an existing table untouched. Because _id is the only key, each user id
	 * stays to one row only through the check-then-insert in addOneLoginAccount. The column
	 * defaults apply only when an insert omits those columns.
	 */
	public void createLoginAccountTable() {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN_ACCOUNT + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, usershowid INTEGER, account varchar(100), "
					+ "token varchar(100), online INTEGER default 1,facetype INTEGER default 0,faceid INTEGER default 1, facename varchar(100),time INTEGER)";

			db.execSQL(sql);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Removes every row with this user id; nothing happens when the table has not been created.
	 */
	public synchronized void deleteOneLoginAccount(int userId) {

		if (isTableExists(TABLE_LOGIN_ACCOUNT)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();

			try {
				db.delete(TABLE_LOGIN_ACCOUNT, "userid=?", new String[] { userId + "" });
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	/**
	 * Returns null when the table does not exist, an empty list when it has no rows, and otherwise
	 * one entry per row, newest time first. If reading fails partway through, the error is logged
	 * and the rows read so far are returned.
	 */
	public synchronized ArrayList<HistoryLoginAccount> getHistoryLoginAccountList() {

		ArrayList<HistoryLoginAccount> list = null;
		if (isTableExists(TABLE_LOGIN_ACCOUNT)) {

			list = new ArrayList<HistoryLoginAccount>();
			try {
				SQLiteDatabase db = dbHelper.getReadableDatabase();
				String sql = "SELECT * FROM " + TABLE_LOGIN_ACCOUNT + " ORDER BY time desc";

				Cursor cursor = db.rawQuery(sql, null);

				if (cursor != null) {
					while (cursor.moveToNext()) {

						int userId = cursor.getInt(cursor.getColumnIndex("userid"));
						int userShowId = cursor.getInt(cursor.getColumnIndex("usershowid"));
						String account = cursor.getString(cursor.getColumnIndex("account"));
						String token = cursor.getString(cursor.getColumnIndex("token"));
						int nOnLine = cursor.getInt(cursor.getColumnIndex("online"));
						Boolean bOnline = true;
						if (1 == nOnLine) {
							bOnline = true;
						} else {
							bOnline = false;
						}

						int faceType = cursor.getInt(cursor.getColumnIndex("facetype"));
						int faceId = cursor.getInt(cursor.getColumnIndex("faceid"));
						String faceName = cursor.getString(cursor.getColumnIndex("facename"));

						final HistoryLoginAccount historyAccount = new HistoryLoginAccount();
						historyAccount.userID = userId;
						historyAccount.userShowID = userShowId;
						historyAccount.account = account;
						historyAccount.token = token;
						historyAccount.bOnline = bOnline;
						historyAccount.faceType = faceType;
						historyAccount.FaceId = faceId;
						historyAccount.FaceName = faceName;

						list.add(historyAccount);
					}

					cursor.close();
					db.close();
				}
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
		return list;
	}

	/**
	 * Returns the row with the largest time value, or null when the table is empty. Any exception,
	 * including one from querying a table that has not been created yet, is swallowed and also
	 * gives null.
	 */
	public synchronized HistoryLoginAccount getLastestLoginAccount() {

		HistoryLoginAccount historyAccount = null;

		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String sql = "SELECT * FROM " + TABLE_LOGIN_ACCOUNT + " ORDER BY time desc";
			Cursor cursor = db.rawQuery(sql, null);
			if (null != cursor) {
				if (null == cursor || !cursor.moveToFirst()) {
					cursor.close();
					db.close();
				} else {
					int userId = cursor.getInt(cursor.getColumnIndex("userid"));
					int userShowId = cursor.getInt(cursor.getColumnIndex("usershowid"));
					String account = cursor.getString(cursor.getColumnIndex("account"));
					String token = cursor.getString(cursor.getColumnIndex("token"));
					int nOnLine = cursor.getInt(cursor.getColumnIndex("online"));
					Boolean bOnline = true;
					if (1 == nOnLine) {
						bOnline = true;
					} else {
						bOnline = false;
					}

					int faceType = cursor.getInt(cursor.getColumnIndex("facetype"));
					int faceId = cursor.getInt(cursor.getColumnIndex("faceid"));
					String faceName = cursor.getString(cursor.getColumnIndex("facename"));

					// All column values are read before the cursor is closed, since a closed
					// cursor can no longer be read.
					cursor.close();
					db.close();

					historyAccount = new HistoryLoginAccount();
					historyAccount.userID = userId;
					historyAccount.userShowID = userShowId;
					historyAccount.account = account;
					historyAccount.token = token;
					historyAccount.bOnline = bOnline;
					historyAccount.faceType = faceType;
					historyAccount.FaceId = faceId;
					historyAccount.FaceName = faceName;
				}
			}

		} catch (Exception e) {
		}
		return historyAccount;
	}

	/**
	 * Rebuilds the helper only when given a different context object, and passing the same one
	 * again does nothing. Null throws instead of leaving the instance without a helper.
	 */
	public void initDbHelp(final Context context) {
		if (context != null) {
			if (this.context != context) {
				close();
				this.context = context;
				this.dbHelper = new DBHelper(this.context, "config.db", DATABASE_VERSION);
			}
		} else {
			throw new RuntimeException("#DBInterface# init DB exception!");
		}
	}

	/**
	 * Looks the name up in sqlite_master; the result is true on at least one match, and false on
	 * no match or on any error.
	 */
	public boolean isTableExists(String tableName) {
		boolean isExist = false;
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String tableSql = "SELECT DISTINCT tbl_name from sqlite_master where tbl_name= ?";

			Cursor cursor = db.rawQuery(tableSql, new String[] { tableName });
			if (cursor != null && cursor.getCount() > 0) {
				isExist = true;
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
		}
		return isExist;
	}

	/**
	 * Changes only the face fields of an existing row and stamps time with the current
	 * milliseconds, which moves that account to the front of both readers' ordering. Does nothing
	 * when the table or the row is missing.
	 */
	public synchronized void updateOneLoginAccount(int userId, int faceType, int faceId, String faceName) {

		if (isTableExists(TABLE_LOGIN_ACCOUNT) && isLoginAccoutExist(userId)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();

			try {
				final ContentValues values = new ContentValues();
				values.put("facetype", faceType);
				values.put("faceid", faceId);
				values.put("facename", faceName);
				Date now = new Date();

				values.put("time", now.getTime());
				db.update(TABLE_LOGIN_ACCOUNT, values, "userid=?", new String[] { userId + "" });

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}

		}

	}

	/**
	 * Overwrites every stored field except userid and usershowid for an existing row. Unlike the
	 * face-only overload, it takes time from recv, so the ordering follows the caller's value. A
	 * null argument or an unknown user leaves the table unchanged.
	 */
	public synchronized void updateOneLoginAccount(AccountTokenRecv recv) {

		if (null != recv) {

			if (isTableExists(TABLE_LOGIN_ACCOUNT) && isLoginAccoutExist(recv.userID)) {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.beginTransaction();

				try {
					final ContentValues values = new ContentValues();
					values.put("account", recv.account);
					values.put("token", recv.token);
					values.put("online", recv.bOnline);
					values.put("facetype", recv.FaceType);
					values.put("faceid", recv.FaceId);
					values.put("facename", recv.FaceName);
					values.put("time", recv.time);

					db.update(TABLE_LOGIN_ACCOUNT, values, "userid=?", new String[] { recv.userID + "" });
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
					db.close();
				}

			}

		}
	}
}
