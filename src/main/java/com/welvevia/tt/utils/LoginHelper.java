/*
 * Starts a login through ImUserManager, choosing credentials in priority order, and can send a
 * relogin request through JavaToCpp. doLogin's callback only logs whether the login succeeded.
 * Non-guest sessions try the most recent account in the config database first, then the token
 * stored in LoginPrefs, then token login. Guest sessions go straight to token login.
 */
package com.welvevia.tt.utils;

import android.util.Log;

import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.bean.json.req.ReLoginReq;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.model.LoginPrefs;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.ImUserManager;

public class LoginHelper {
	static final String TAG = LoginHelper.class.getSimpleName();

	public static final void doLogin() {
		OnCmdRecvCallback onCmdRecvCallback = new OnCmdRecvCallback() {

			@Override
			public void onRecvJson(RecvJson recv) {
				if (recv.isSuccess()) {
					Log.d(TAG, "normal mode: 登录成功");
				} else {
					Log.d(TAG, "normal mode: 登录失败");
				}
			}
		};
		boolean isGuestLogin = LoginPrefs.isGuestLogin(MyApplication
				.getAppContext());
		if (!isGuestLogin) {
			HistoryLoginAccount lastestLoginAccount = ConfigDBInterface
					.instance().getLastestLoginAccount();
			AccountTokenRecv tokenRecv = LoginPrefs
					.getTokenInfo(MyApplication.getAppContext());
			// A stored account whose userID is 0 counts as absent, so the saved token is tried
			// next.
			if (lastestLoginAccount != null && lastestLoginAccount.userID != 0) {
				ImUserManager.getInstance()
						.loginWithPassword(lastestLoginAccount.userID,
								lastestLoginAccount.token,
								lastestLoginAccount.bOnline, onCmdRecvCallback);
			} else if (tokenRecv.userID != 0) {
				ImUserManager.getInstance().loginWithPassword(
						tokenRecv.userID, tokenRecv.token, tokenRecv.bOnline,
						onCmdRecvCallback);
			} else {
				// Token login is reached when neither the database account nor the saved token has
				// a non-zero userID.
				ImUserManager.getInstance().loginByToken(onCmdRecvCallback,
						true);
			}
		} else {
			ImUserManager.getInstance().loginByToken(onCmdRecvCallback, true);
		}

	}

	/**
	 * Sends the request built by ReLoginReq with no callback, so no result is observed here.
	 */
	public static final void doRelogin() {
		ReLoginReq jsonObj = new ReLoginReq();
		JavaToCpp.getInstance().sendJsonObj(jsonObj.makeReqJson());
	}
}
