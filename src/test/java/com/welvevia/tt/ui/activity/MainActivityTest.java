package com.welvevia.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import java.security.Permission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its three tabs and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		Session.start();
		Session.guest();
	}

	@Test
	public void theTabsSwitchBetweenLiveMessagesAndMe() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		int[] tabs = { R.id.rl_message, R.id.rl_me, R.id.rl_live };
		int[] shown = { 1, 2, 0 };
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			Wait.settle();
			for (int f = 0; f < 3; f++) {
				assertEquals(f == shown[i], activity.mFragmentList.get(f).isVisible());
			}
		}
	}

	static class ExitCaught extends SecurityException {
	}

	@Test
	public void backTwiceLeavesTheApp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		activity.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCaught();
			}
		});
		boolean exited = false;
		try {
			activity.onBackPressed();
		} catch (ExitCaught e) {
			exited = true;
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(exited);
		assertTrue(activity.isFinishing());
	}
}
