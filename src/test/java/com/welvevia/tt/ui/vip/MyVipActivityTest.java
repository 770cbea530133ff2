/*
 * Checks the VIP screen against the server's data for two accounts, with a fresh Session before
 * each test. Each test logs in, builds MyVipActivity and waits until the coins and the membership
 * state match that account. tt1004 opens a year with enough coins; the test checks the price, the
 * coins taken, the days added and the level progress. tt1003 picks the one-month grid entry and is
 * refused for too few coins, with nothing changed afterwards.
 */
package com.welvevia.tt.ui.vip;

import static com.welvevia.tt.Session.toast;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;
import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.widget.TextProgressBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My VIP: prices, state, days left and progress from the server; opening or renewing with coins. */
@RunWith(RobolectricTestRunner.class)
public class MyVipActivityTest {

	@Before
	public void setUp() {
		Session.start();
	}

	/**
	 * The id must name a TextView, or the cast fails.
	 */
	static String text(MyVipActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the screen and waits until the server's answers are shown. */
	static MyVipActivity open(String coins, String state) {
		MyVipActivity activity = Robolectric.buildActivity(MyVipActivity.class).setup().visible().get();
		// Both texts must match in the same check, since they arrive from the server after setup.
		Wait.until("the coins and state", () -> text(activity, R.id.list_right_item_coin).equals(coins)
				&& text(activity, R.id.vip_open_or_renew_info).equals(state));
		return activity;
	}

	@Test
	public void openingWithEnoughCoinsMakesAMemberAndTakesTheCoins() {
		Session.login("tt1004", "888888");
		MyVipActivity activity = open("9900", "开通会员");
		// A year is one unit of the year price: 15000 hundredths.
		Wait.until("the price", () -> text(activity, R.id.vip_pay_fee_total_num).equals("150"));
		assertEquals("0", text(activity, R.id.vip_left_day_total_num));
		assertEquals("开通", text(activity, R.id.vip_open_or_renew_btn));
		activity.findViewById(R.id.vip_open_or_renew_btn).performClick();
		Wait.until("the answer", () -> "开通成功".equals(toast()));
		// 9900 coins minus the year price of 150 leaves 9750, and one year adds 365 days.
		Wait.until("the new state", () -> text(activity, R.id.vip_open_or_renew_info).equals("续费会员")
				&& text(activity, R.id.list_right_item_coin).equals("9750")
				&& text(activity, R.id.vip_left_day_total_num).equals("365"));
		assertEquals("365", text(activity, R.id.vip_left_day_num));
		assertEquals("续费", text(activity, R.id.vip_open_or_renew_btn));
		// 3650 experience: level 3 (3000) of the way to level 4 (6000).
		Wait.until("the progress", () -> ((TextProgressBar) activity.findViewById(R.id.vip_next_level_process)).getProgress() == 21);
	}

	@Test
	public void aMonthIsPricedFromTheGridAndTooFewCoinsAreRefused() {
		Session.login("tt1003", "abc123");
		// tt1003 holds only 8 coins.
		MyVipActivity activity = open("8", "开通会员");
		// Before any grid choice, the shown price is the year's 150.
		Wait.until("the price", () -> text(activity, R.id.vip_pay_fee_total_num).equals("150"));
		GridView grid = (GridView) activity.findViewById(R.id.vip_open_fee_gridview);
		// The label of child 3 is checked first, so a reordered grid fails here rather than buying
		// another term.
		assertEquals("1个月", ((TextView) grid.getChildAt(3).findViewById(R.id.tvNumber)).getText().toString());
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertEquals("开通30天TT会员", text(activity, R.id.vip_open_year_extra_info));
		assertEquals("15", text(activity, R.id.vip_pay_fee_total_num));
		activity.findViewById(R.id.vip_open_or_renew_btn).performClick();
		// 8 coins are fewer than the month's 15, and the refusal toast is read at once, before any
		// settling.
		assertEquals("您的T币不足，请先充值", toast());
		Wait.settle();
		assertEquals("开通会员", text(activity, R.id.vip_open_or_renew_info));
		// After settling, the state and the coins are unchanged.
		assertEquals("8", text(activity, R.id.list_right_item_coin));
	}
}
