/*
 * Runs the launch screen: it plays a two-second fade on the flipper, may show welcome pages, and
 * starts a login at once, then opens MainActivity only after three independent events have each
 * set their flag. The end of the intro animation sets mIsAnimStop, the welcome enter button (or
 * having no pages to show) sets mIsAnimEnd, and a successful login sets mIsLastLogin. Each event
 * posts the shared finishStart runnable, so gotoMainActivity runs after every event and only the
 * last one passes its check. Login tries a saved account, then stored token info, then a guest
 * login, and a failed login falls back to the login screen.
 */
package com.welvevia.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.recv.AccountTokenRecv;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.model.LoginPrefs;
import com.welvevia.tt.ui.adapter.WelcomeViewAdapter;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.WelcomeRecesours;

import java.util.List;

import org.liushui.mycommons.android.util.McApkUtil;
import org.liushui.mycommons.android.util.McToastUtil;

public class StartActivity extends BaseActivity {

	ViewFlipper mViewFlipper;
	ViewPager mViewPage;
	boolean mIsAnimStop;
	boolean mIsAnimEnd;
	boolean mIsLastLogin;
	/**
	 * Created with the activity, so posts run on the main thread, where every flag check in
	 * gotoMainActivity then happens.
	 */
	Handler mHandler = new Handler();
	/**
	 * One runnable shared by all three events; posting it more than once does no harm, because
	 * gotoMainActivity does nothing until every flag is set.
	 */
	Runnable finishStart = new FinishStartRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome_layout);
		// initView runs before init, so the login request starts before the fade begins.
		initView();
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// request codes used when the login screen is opened
		switch (requestCode) {
		    // Either code with RESULT_OK counts as a login; any other result leaves mIsLastLogin
		    // false, and the activity stays on this screen.
		    case 111:
		    case 112:
		    	if (resultCode == Activity.RESULT_OK) {
		    		finishLogin();
		    	}
		        break;
		}
	}

	void init() {
		AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setAnimationListener(new IntroAnimationListener(this));
		anim.setDuration(2000);
		mViewFlipper.startAnimation(anim);

	}

	void initView() {
		mViewFlipper = (ViewFlipper) findViewById(R.id.welcome_flipper);

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		int oldVersion = sp.getInt("key_version", -1);
		int currVersion = McApkUtil.getVersionCode(this);
		// key_version defaults to -1, so a first install always shows the welcome pages; once the
		// enter button stores the current code, an equal version takes the else branch. Example:
		// stored 5 and current 6 shows the pages again.
		if (currVersion > oldVersion) {
			mViewFlipper.setDisplayedChild(1);
			doWelcome();
			doLogin();
		} else {
			// No welcome pages are shown, so this gate is open from the start.
			mIsAnimEnd = true;
			mViewFlipper.setDisplayedChild(0);
			doLogin();
		}
	}

	void doWelcome() {
		List<View> viewList = WelcomeRecesours.makeWelcomeViews(this);
		if (viewList != null && viewList.size() > 0) {
			// Only the last page gets the enter button, and its click is what stores the version
			// and sets mIsAnimEnd.
			View view = viewList.get(viewList.size() - 1);
			Button button = (Button)view.findViewById(R.id.welcome_enter_btn);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new VersionSaveClickListener(this));
		}
		mViewPage = (ViewPager) findViewById(R.id.welcomelayout_ViewPager);
		if (mViewPage != null) {
			mViewPage.setAdapter(new WelcomeViewAdapter(viewList));
		}
	}

	static void showToast(String msg) {
		McToastUtil.show(msg);
	}

	void doLogin() {
		final LoginCallback loginCallback = new LoginCallback(this);
		if (!LoginPrefs.isGuestLogin(this)) {
			final HistoryLoginAccount lastestAccount = ConfigDBInterface.instance().getLastestLoginAccount();
			AccountTokenRecv accountInfo = LoginPrefs.getTokenInfo(this);

			// A saved account wins when its userID is nonzero. Otherwise getTokenInfo decides; it
			// never returns null and defaults userID to 0, and a 0 there falls through to a guest
			// login.
			if (lastestAccount != null && lastestAccount.userID != 0) {
				ImUserManager.getInstance().loginWithPassword(lastestAccount.userID, lastestAccount.token, lastestAccount.bOnline, loginCallback);
			} else if (accountInfo.userID != 0) {
				ImUserManager.getInstance().loginWithPassword(accountInfo.userID, accountInfo.token, accountInfo.bOnline, loginCallback);
			} else {
				doGuestLogin();
			}
		} else {
			doGuestLogin();
		}
	}

	void doGuestLogin() {
		GuestLoginCallback guestLoginCallback = new GuestLoginCallback(this);
		ImUserManager.getInstance().loginByToken(guestLoginCallback, true);
	}

	void finishLogin() {
		mIsLastLogin = true;
		mHandler.post(finishStart);
	}

	void gotoMainActivity() {
		// All three flags must be true; posts made before then return without effect.
		if (mIsAnimEnd && mIsAnimStop && mIsLastLogin) {
			// Reuses the launching intent with only its component changed, so its extras reach
			// MainActivity; finish then removes this screen from the back stack.
			final Intent intent = getIntent();
	        intent.setComponent(new ComponentName(this, MainActivity.class));
			startActivity(intent);

			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
		}
	}

	@Override
	public boolean isUseNetError() {
		return false;
	}
}
