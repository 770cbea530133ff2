/*
 * Runs the app the way a launcher would and walks it through up to five screens, printing each
 * screen's shown texts and saving a PNG of it. The launcher activity is found through the package
 * manager and built from its class name. Each loop pass lets the looper settle, creates one
 * service the screen asked for, records the screen, then polls for up to 15 seconds for a newly
 * started activity. While polling it drives the welcome pager if one is shown, and the run ends at
 * the first screen that starts nothing. show draws the window's decor view into a bitmap, and
 * print walks the view tree recursively.
 */
package com.welvevia.tt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the launcher as the host would, follows it to the main screen, prints
 * the visible texts of each screen and writes a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// This runs before the first activity is built, because setup() already takes that
		// activity through create and resume.
		standin.web.WebStandIn.start();
		// Limiting the intent to this app's package means the query returns only this app's
		// launcher entries.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// The first match is used; with no launcher activity, found.get(0) throws
		// IndexOutOfBoundsException.
		launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		// The class is loaded by the resolved name, so the activity the manifest marks as launcher
		// is the one built, and the launch intent reaches it.
		Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().visible().get();
		// The bound of five ends a chain of screens that keeps starting new ones.
		for (int screen = 1; activity != null && screen <= 5; screen++) {
			Wait.settle();
			// The host creates the services the screen starts.
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (service != null) {
				Robolectric.buildService(Activity.class.getClassLoader().loadClass(service.getComponent().getClassName())
						.asSubclass(Service.class), service).create();
				Wait.settle();
			}
			// The screen is recorded before the pager is driven, so the first picture shows it as
			// it first appeared.
			show(activity, screen);
			ViewPager pages = activity.findViewById(R.id.welcomelayout_ViewPager);
			Intent next = null;
			// This is a real-time deadline per screen; if it passes with no started activity, the
			// loop below breaks and the run ends.
			long end = System.currentTimeMillis() + 15000;
			while (next == null && System.currentTimeMillis() < end) {
				if (pages != null && pages.isShown()) {
					// A person swipes to the last welcome page and taps its enter button.
					pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
					Wait.settle();
					show(activity, screen);
					// Every child is searched because the pager's child order need not match page
					// order; each shown enter button is clicked.
					for (int i = 0; i < pages.getChildCount(); i++) {
						View enter = pages.getChildAt(i).findViewById(R.id.welcome_enter_btn);
						if (enter != null && enter.isShown()) {
							enter.performClick();
						}
					}
				}
				Wait.settle();
				// getNextStartedActivity removes the intent it returns, so each start is followed
				// only once.
				next = shadowOf(activity).getNextStartedActivity();
			}
			if (next == null) {
				break;
			}
			// The next activity is built from the captured intent so that its extras reach it; the
			// previous activity is left as it is.
			activity = Robolectric.buildActivity(Activity.class.getClassLoader()
					.loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().visible().get();
		}
	}

	static void show(Activity activity, int screen) throws Exception {
		View decor = activity.getWindow().getDecorView();
		System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
		print(decor);
		// Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
		// height, as on a decor view that has not been laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory and holds the screen number, so two
		// screens of the same class write different files.
		File out = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// The quality of 100 does not matter for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("   picture: " + out.getPath());
	}

	static void print(View view) {
		// isShown also checks the view's ancestors, so a hidden container prunes its whole subtree
		// here.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// A view without an id prints only its text; one with an id gets its resource entry
			// name as a prefix.
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
			System.out.println("   " + id + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
