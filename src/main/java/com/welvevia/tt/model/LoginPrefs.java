/*
 * Static helpers over three private SharedPreferences files: one for the message notice switches,
 * one for the guest-login flag, and one for saved token info, which is only read here. Each getter
 * supplies a default when a key is missing, and each save uses commit, which writes synchronously
 * and whose result is ignored.
 */
package com.welvevia.tt.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.db.MsgNoticetable;

public class LoginPrefs {

	public static void saveMsgNotice(Context context, MsgNoticetable info) {
		SharedPreferences mPreferences = context.getSharedPreferences("preferences_msgnotice", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPreferences.edit();

		editor.putBoolean("MsgNotice", info.recvMsgNotice);
		editor.putBoolean("MsgVoice", info.recvMsgVoice);
		editor.putBoolean("MsgMoves", info.recvMsgMoves);
		editor.commit();
	}

	public static MsgNoticetable getMsgNotice(Context context) {
		MsgNoticetable info = new MsgNoticetable();
		SharedPreferences mPreferences = context.getSharedPreferences("preferences_msgnotice", Context.MODE_PRIVATE);

		// Defaults apply until saveMsgNotice has run: notice on, voice and moves off.
		info.recvMsgNotice = mPreferences.getBoolean("MsgNotice", true);
		info.recvMsgVoice = mPreferences.getBoolean("MsgVoice", false);
		info.recvMsgMoves = mPreferences.getBoolean("MsgMoves", false);

		return info;
	}

	public static void saveGuestLogin(Context context, boolean guestInfo) {
		SharedPreferences sharedpreferences = context.getSharedPreferences("preferences_latest_login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putBoolean("GuestLogin", guestInfo);
		editor.commit();
	}

	public static boolean isGuestLogin(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences("preferences_latest_login", Context.MODE_PRIVATE);
		// Gives false when nothing was saved, so a fresh install tries an account login first.
		return sharedpreferences.getBoolean("GuestLogin", false);
	}

	public static AccountTokenRecv getTokenInfo(Context context) {
		AccountTokenRecv info = new AccountTokenRecv();
		SharedPreferences mPreferences = context.getSharedPreferences("preferences_tokeninfo", Context.MODE_PRIVATE);
		// A new object is returned every time; a userID of 0 means nothing is stored, which
		// StartActivity.doLogin treats as the cue for a guest login.
		info.userID = mPreferences.getInt("UserId", 0);
		info.account = mPreferences.getString("Account", "");
		info.token = mPreferences.getString("Token", "");
		info.bOnline = mPreferences.getBoolean("bOnline", true);
		return info;
	}
}
