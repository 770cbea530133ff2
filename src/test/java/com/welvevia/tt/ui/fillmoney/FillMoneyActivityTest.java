/*
 * Drives the recharge screen under Robolectric for an account that is logged in. open() builds the
 * activity and waits until both the balance and the bonus rules have arrived. Each test then types
 * or taps an amount and checks the bonus and total, what the payment does, how fractional amounts
 * and balances are shown, and what happens when the order request cannot reach the billing
 * service. The only state kept between steps is the activity itself, and the third test rewrites
 * its rules list directly.
 */
package com.welvevia.tt.ui.fillmoney;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.bean.fillmoney.PayActivityRules;
import com.welvevia.tt.ui.channel.ChannelManager;
import java.time.Duration;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge: the billing service's bonus rules, the order and the payment, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FillMoneyActivityTest {

	@Before
	public void setUp() {
		// Every test begins logged in as tt1001; open() depends on this, because it waits for that
		// account's balance of 500.
		Session.start();
		Session.login("tt1001", "123456");
	}

	/**
	 * Reads the text of a view by id as a String; the view must be a TextView, otherwise the cast
	 * fails.
	 */
	static String text(FillMoneyActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static FillMoneyActivity open() {
		// setup() runs create, start and resume, and visible() attaches the window, so views are
		// laid out and clicks and grid children work.
		FillMoneyActivity activity = Robolectric.buildActivity(FillMoneyActivity.class).setup().visible().get();
		// The balance and the rules arrive separately, so the wait covers both; the third test
		// writes activity.rules.rows and would fail on a null rules object.
		Wait.until("the balance and the rules", () -> text(activity, R.id.tv_tcoin).equals("500") && activity.rules != null);
		return activity;
	}

	@Test
	public void anAmountShowsItsBonusAndPayingEndsUnpaidWithTheBalanceUnchanged() {
		FillMoneyActivity activity = open();
		// tv_id shows the numeric show id 88001, not the login name.
		assertEquals("88001", text(activity, R.id.tv_id));
		// The stand-in's rules: from 50 on 8 extra, from 100 on 20.
		((EditText) activity.findViewById(R.id.et_fill_money_amount)).setText("100");
		// 100 reaches the 100 tier: bonus 20, total 100 + 20 = 120, so only the highest tier
		// reached applies, not 8 + 20.
		Wait.until("the bonus", () -> text(activity, R.id.tv_fill_money_bonus_amount).equals("20")
				&& text(activity, R.id.tv_fill_money_total_amount).equals("120"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_fill_money_bonus).getVisibility());
		activity.findViewById(R.id.btn_right).performClick();
		// The result arrives asynchronously, so the test polls the latest toast instead of
		// checking it once.
		Wait.until("the payment result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.loadingDialog.isShowing());
		// Lets pending work finish, so the balance check below sees any late update; an unpaid
		// order must leave 500.
		Wait.settle();
		assertEquals("500", text(activity, R.id.tv_tcoin));
	}

	@Test
	public void aTappedAmountTakesItsRuleAndAnEmptyAmountIsRefused() {
		FillMoneyActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.gv_fill_money_amount);
		// Grid position 2 holds the 50 preset; the label is checked first, so a reordered grid
		// fails here and not at the bonus.
		assertEquals("50元", ((TextView) grid.getChildAt(2).findViewById(R.id.item_name)).getText().toString());
		// Simulates a tap at position 2 with id 2, which copies the preset amount into the edit
		// field.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals("50", text(activity, R.id.et_fill_money_amount));
		// 50 reaches only the 50 tier: 50 + 8 = 58.
		Wait.until("the bonus", () -> text(activity, R.id.tv_fill_money_total_amount).equals("58"));
		((EditText) activity.findViewById(R.id.et_fill_money_amount)).setText("");
		// With no amount, the bonus row becomes INVISIBLE, so it keeps its space in the layout.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_fill_money_bonus).getVisibility());
		activity.findViewById(R.id.btn_right).performClick();
		// The refusal toast is checked at once, with no wait, so an empty amount is rejected
		// before any request is made.
		assertEquals("请选择充值金额", toast());
	}

	@Test
	public void amountsWithAZeroAfterThePointShowAsTheyAre() throws Exception {
		FillMoneyActivity activity = open();
		// A rule of the billing service with hundredths: from 10 on, 0.05 extra.
		PayActivityRules.Rule rule = new PayActivityRules.Rule();
		// One tier from 10 with a bonus of 0.05 replaces the loaded rules, so typing 10 gives 10 +
		// 0.05 = 10.05.
		rule.money = 10;
		rule.bonus = 0.05f;
		activity.rules.rows = Collections.singletonList(rule);
		((EditText) activity.findViewById(R.id.et_fill_money_amount)).setText("10");
		Wait.until("the bonus", () -> text(activity, R.id.tv_fill_money_bonus_amount).equals("0.05")
				&& text(activity, R.id.tv_fill_money_total_amount).equals("10.05"));
		// A balance of ten and five hundredths.
		Field coins = ChannelManager.class.getDeclaredField("tCoins");
		coins.setAccessible(true);
		// The balance is kept in hundredths: 1005 / 100 is shown as 10.05.
		coins.setLong(ChannelManager.getInstance(), 1005);
		// Setting the field directly notifies nobody, so the listener is invoked by hand to
		// refresh the label.
		activity.coinListener.onTCoinChange();
		Wait.until("the balance", () -> text(activity, R.id.tv_tcoin).equals("10.05"));
	}

	@Test
	public void anOrderThatCannotReachTheBillingServiceIsReportedAndTheLoadingEndsAtItsTimeout() throws Exception {
		FillMoneyActivity activity = open();
		((EditText) activity.findViewById(R.id.et_fill_money_amount)).setText("10");
		// The billing service cannot be reached: the proxy on the way drops every connection.
		String port = System.getProperty("https.proxyPort");
		// Port 0 lets the system pick a free port; the socket listens on loopback only, with a
		// backlog of 5.
		try (ServerSocket dropping = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			// Accepts each connection and closes it at once; once the server socket closes, accept
			// throws and the thread returns.
			Thread dropper = new Thread(() -> {
				while (true) {
					try {
						dropping.accept().close();
					} catch (IOException e) {
						return;
					}
				}
			});
			// As a daemon, the thread cannot keep the JVM alive after the tests.
			dropper.setDaemon(true);
			dropper.start();
			// HTTPS proxy connections now reach the dropping socket, so the order request fails.
			System.setProperty("https.proxyPort", String.valueOf(dropping.getLocalPort()));
			activity.findViewById(R.id.btn_right).performClick();
			Wait.until("the failure", () -> "系统繁忙，请稍后重试[1]".equals(toast()));
		} finally {
			System.setProperty("https.proxyPort", port);
		}
		// The failure toast alone does not dismiss the loading dialog; only the order timeout
		// below ends it.
		assertTrue(activity.loadingDialog.isShowing());
		// Advances the main looper's clock by 10 seconds and runs the delayed tasks that fall due,
		// so the timeout fires without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("生成订单超时,可能是网络异常,请稍后重试", toast());
		assertFalse(activity.loadingDialog.isShowing());
	}
}
