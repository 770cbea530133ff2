package com.welvevia.tt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.CmdCallbackMap;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.JsonReqRecvWrap;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.req.BaseJsonReq;
import com.welvevia.tt.bean.json.req.LoginReq;
import com.welvevia.tt.ui.manager.ImUserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.ServerStandIn;

/** Commands go through JavaToCpp, the native library and the server stand-in, and come back. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

	static class Reply extends OnCmdRecvCallback {
		RecvJson json;
		Thread thread;

		@Override
		public void onRecvJson(RecvJson recvJson) {
			json = recvJson;
			thread = Thread.currentThread();
		}
	}

	@Before
	public void setUp() {
		ServerStandIn.reset();
		// The application starts its managers (and their routers) through the main looper.
		Wait.settle();
	}

	static Reply send(BaseJsonReq req) {
		Reply reply = new Reply();
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), reply);
		Wait.until("the reply", () -> reply.json != null);
		return reply;
	}

	static LoginReq login(int type, String account, String password) {
		LoginReq req = new LoginReq();
		req.nLoginType = type;
		req.szAccount = account;
		req.szPassWord = password;
		return req;
	}

	@Test
	public void guestLoginIsAnsweredOnTheMainThreadAndItsPushesReachTheUserRouter() {
		Reply reply = send(login(LoginReq.LOGIN_TYPE_GUEST, null, null));
		assertTrue(reply.json.isSuccess());
		assertSame(Looper.getMainLooper().getThread(), reply.thread);
		// The pushes after a login carry no UserParam and go through RootCmdRouter to ImRecvHandler.
		Wait.until("my user id", () -> ImUserManager.getInstance().getUserId() != 0);
		assertNotNull(ImUserManager.getInstance().getMainChar());
	}

	@Test
	public void callbacksRegisteredFromTwoThreadsAtOnceAreAllKept() throws Exception {
		// Commands are sent from the main thread and from worker threads at the same time.
		CmdCallbackMap map = CmdCallbackMap.getInstance();
		for (int round = 0; round < 10; round++) {
			Thread[] threads = new Thread[2];
			for (int t = 0; t < threads.length; t++) {
				String key = round + "-" + t + "-";
				threads[t] = new Thread(() -> {
					for (int i = 0; i < 20000; i++) {
						map.put(key + i, new JsonReqRecvWrap());
					}
				});
				threads[t].start();
			}
			for (int t = 0; t < threads.length; t++) {
				threads[t].join();
				for (int i = 0; i < 20000; i++) {
					assertNotNull(map.remove(round + "-" + t + "-" + i));
				}
			}
		}
	}
}
