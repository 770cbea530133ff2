package com.welvevia.tt;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.req.LoginReq;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.manager.ImUserManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.ServerStandIn;
import standin.web.WebStandIn;

/** Starts each test on a fresh stand-in world and logs in the way the app does. */
public final class Session {

	private Session() {
	}

	/** A fresh world on both stand-ins; the application's managers have started. */
	public static void start() {
		ServerStandIn.reset();
		WebStandIn.start();
		Wait.settle();
		// The app's singletons outlive a test: point the saved-accounts database at this run's files.
		ConfigDBInterface.instance().initDbHelp(RuntimeEnvironment.getApplication());
	}

	/** Logs in with an account of the stand-in's data file and waits for its pushes; returns the user id. */
	public static int login(String account, String password) {
		LoginReq req = new LoginReq();
		req.nLoginType = LoginReq.LOGIN_TYPE_PASS;
		req.szAccount = account;
		req.szPassWord = password;
		int userId = send(req);
		// An account login pushes its token, which the app saves for the next start.
		Wait.until("the saved token", () -> ConfigDBInterface.instance().getLastestLoginAccount() != null
				&& ConfigDBInterface.instance().getLastestLoginAccount().userID == userId);
		return userId;
	}

	/** Logs in as a guest and waits for the pushes; returns the user id. */
	public static int guest() {
		LoginReq req = new LoginReq();
		req.nLoginType = LoginReq.LOGIN_TYPE_GUEST;
		return send(req);
	}

	private static int send(LoginReq req) {
		final RecvJson[] reply = new RecvJson[1];
		ImUserManager.getInstance().sendLogin(req, new OnCmdRecvCallback() {
			@Override
			public void onRecvJson(RecvJson recvJson) {
				reply[0] = recvJson;
			}
		});
		Wait.until("the login reply", () -> reply[0] != null);
		assertTrue("login failed: " + reply[0], reply[0].isSuccess());
		int userId = ((JsonObject) reply[0].getData()).get("UserId").getAsInt();
		Wait.until("the login pushes", () -> ImUserManager.getInstance().isLoggedIn()
				&& ImUserManager.getInstance().getUserId() == userId);
		Wait.settle();
		return userId;
	}

	/** The text of the app's last toast (MyToast), or null. */
	public static String toast() {
		return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString();
	}
}
