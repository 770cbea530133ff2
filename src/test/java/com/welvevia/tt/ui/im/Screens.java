package com.welvevia.tt.ui.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.Session;
import com.welvevia.tt.Wait;
import com.welvevia.tt.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the IM screens the way the user reaches them and reads what they show. */
final class Screens {

	/** Screens opened by a test; destroyed after it, so the app's singletons forget their listeners. */
	static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	private Screens() {
	}

	/** On a fresh world, logs in and shows the main screen on its Messages tab. */
	static MainActivity messagesTab(String account, String password) {
		Session.start();
		return messagesTabAgain(account, password);
	}

	/** The same in the world as it is now (another account logs in). */
	static MainActivity messagesTabAgain(String account, String password) {
		Session.login(account, password);
		MainActivity main = open(Robolectric.buildActivity(MainActivity.class)).get();
		main.findViewById(R.id.rl_message).performClick();
		Wait.settle();
		return main;
	}

	/** The add-friend-or-flock screen, from the Messages tab's add button. */
	static AddFriendOrFlockActivity addScreen(MainActivity main) {
		main.findViewById(R.id.tip_text_view_4).performClick();
		return next(main, AddFriendOrFlockActivity.class);
	}

	/** The system messages, the first row of the contacts tab. */
	static SystemMsgListActivity systemMessages(MainActivity main) {
		main.findViewById(R.id.tip_text_view_2).performClick();
		Wait.settle();
		ListView contacts = (ListView) main.findViewById(R.id.contacter_list);
		contacts.performItemClick(contacts.getChildAt(0), 0, 0);
		return next(main, SystemMsgListActivity.class);
	}

	static <T extends Activity> ActivityController<T> open(ActivityController<T> c) {
		opened.add(c);
		c.setup().visible();
		Wait.settle();
		return c;
	}

	/** The screen the activity started last, built and shown. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(Robolectric.buildActivity(type, intent)).get();
	}

	static ActivityController<?> controller(Activity a) {
		for (ActivityController<?> c : opened) {
			if (c.get() == a) {
				return c;
			}
		}
		throw new AssertionError(a + " was not opened here");
	}

	/** The screen goes away (after its back button or finish). */
	static void close(Activity a) {
		for (ActivityController<?> c : opened) {
			if (c.get() == a && !a.isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
	}

	static void closeAll() {
		for (ActivityController<?> c : opened) {
			close(c.get());
		}
		opened.clear();
	}

	/** The texts of the shown text views under a view, in layout order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}
}
