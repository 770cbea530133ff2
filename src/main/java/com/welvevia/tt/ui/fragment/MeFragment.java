/*
 * Me tab fragment: binds profile views and menu items, and sends requests for user info, VIP state
 * and coins whenever it resumes or becomes visible. All menu views share one MeClickListener.
 * MeCoinChangeListener keeps the coin label current; it is registered with ChannelManager in
 * initView and removed in onDestroy. refreshUserInfo reads ImUserManager's stored main character
 * and fills in the nickname, online icon, coins, level icons and avatar.
 */
package com.welvevia.tt.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.bean.json.req.BillMyCoinsReq;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.bean.json.req.MainCharInfoReq;
import com.welvevia.tt.bean.json.req.VipMyStateReq;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.TCoinChangeListener;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.UIHelper;

public class MeFragment extends BaseFragment {

	/**
	 * One listener instance is attached to all eight clickable views in initView.
	 */
	MeClickListener clickListener = new MeClickListener(this);

	/**
	 * Kept in a field so onDestroy removes the same instance that initView added.
	 */
	TCoinChangeListener coinListener = new MeCoinChangeListener(this);

	TextView attentionItem;

	TextView guildItem;

	TextView collectionItem;

	TextView historyItem;

	RelativeLayout coinsLayout;

	TextView settingItem;

	TextView vipItem;

	ImageView avatarView;

	ImageView vipIcon;

	LinearLayout levelContainer;

	/**
	 * Written both by refreshUserInfo and, on coin changes, by MeCoinRefreshRunnable.
	 */
	TextView coinsText;

	RelativeLayout profileLayout;

	TextView nickNameText;

	ImageView onlineStatusView;

	@Override
	protected int getLayoutId() {
		return R.layout.view_fragment_me;
	}

	/**
	 * Shows the level as icons, only when logged in. The level is clamped to 1–63, then split into
	 * 16s (starLevel), 4s (moonLevel) and 1s (sunLevel). For example, 27 gives 1 star, 2 moons and
	 * 3 suns, since 16 + 8 + 3 = 27.
	 */
	void showLevel(int level) {

		// Cleared first so repeated calls don't pile up icons; logged-out users end with an empty
		// container.
		levelContainer.removeAllViews();
		if (UIHelper.isLogon()) {
			// Clamping keeps each count at 3 or below, so at most nine icons appear; 63 gives 3, 3
			// and 3.
			level = level > 63 ? 63 : level;
			level = level < 1 ? 1 : level;
			int starLevel, moonLevel, sunLevel;
			starLevel = level / 16;
			moonLevel = (level - 16 * starLevel) / 4;
			sunLevel = (level - 16 * starLevel - 4 * moonLevel) / 1;
			for (int i = 0; i < starLevel; i++) {
				// Each icon is an empty TextView whose background is the drawable, created with
				// the hosting activity as its context.
				TextView iv = new TextView(activity);
				iv.setBackgroundResource(R.drawable.star_level);
				levelContainer.addView(iv);
			}
			for (int i = 0; i < moonLevel; i++) {
				TextView iv = new TextView(activity);
				iv.setBackgroundResource(R.drawable.image_level);
				levelContainer.addView(iv);
			}
			for (int i = 0; i < sunLevel; i++) {
				TextView iv = new TextView(activity);
				iv.setBackgroundResource(R.drawable.sun_level);
				levelContainer.addView(iv);
			}

		}

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		ImageView meImage = (ImageView) this.rootView.findViewById(R.id.top_bar_btn_left);
		// This tab hides the top bar's left button.
		meImage.setVisibility(View.INVISIBLE);
		TextView tvTitle = (TextView) this.rootView.findViewById(R.id.top_bar_title_text);
		tvTitle.setText("我");
		this.avatarView = (ImageView) this.rootView.findViewById(R.id.fragment_me_avatar);
		this.onlineStatusView = (ImageView) rootView.findViewById(R.id.fragment_me_online_status);
		this.attentionItem = (TextView) this.rootView.findViewById(R.id.fragment_me_line);
		this.guildItem = (TextView) this.rootView.findViewById(R.id.fragment_me_consultation);
		this.collectionItem = (TextView) this.rootView.findViewById(R.id.fragment_me_topic);
		this.historyItem = (TextView) this.rootView.findViewById(R.id.fragment_me_star);
		this.coinsLayout = (RelativeLayout) this.rootView.findViewById(R.id.fragment_me_menu1);
		this.settingItem = (TextView) this.rootView.findViewById(R.id.fragment_me_creation);
		this.vipItem = (TextView) this.rootView.findViewById(R.id.fragment_me_fans);
		this.profileLayout = (RelativeLayout) this.rootView.findViewById(R.id.menu_item_vip);
		this.nickNameText = (TextView) this.rootView.findViewById(R.id.fragment_me_nickname);
		this.levelContainer = (LinearLayout) this.rootView.findViewById(R.id.fragment_me_levelcontainer);
		this.coinsText = (TextView) this.rootView.findViewById(R.id.fragment_me_coins);
		this.vipIcon = (ImageView) this.rootView.findViewById(R.id.fragment_me_vipicon);
		this.attentionItem.setOnClickListener(this.clickListener);
		this.guildItem.setOnClickListener(this.clickListener);
		this.collectionItem.setOnClickListener(this.clickListener);
		this.historyItem.setOnClickListener(this.clickListener);
		this.coinsLayout.setOnClickListener(this.clickListener);
		this.settingItem.setOnClickListener(this.clickListener);
		this.vipItem.setOnClickListener(this.clickListener);
		this.profileLayout.setOnClickListener(this.clickListener);
		// Runs on every initView; onDestroy removes it again.
		ChannelManager.getInstance().addTCoinListener(this.coinListener);
	}

	/**
	 * Sends three requests. Main character info and VIP state get callbacks bound to this
	 * fragment; the coin request is sent without one.
	 */
	void loadUserInfo() {
		MainCharInfoReq charInfoReq = new MainCharInfoReq();
		JavaToCpp.getInstance().sendJsonObj(charInfoReq.makeReqJson(), new MainCharInfoCallback(this));
		VipMyStateReq vipMyState = new VipMyStateReq();
		JavaToCpp.getInstance().sendJsonObj(vipMyState.makeReqJson(), new VipStateCallback(this));
		BillMyCoinsReq billMyCoinsReq = new BillMyCoinsReq();
		JavaToCpp.getInstance().sendJsonObj(billMyCoinsReq.makeReqJson());
	}

	@Override
	public void onDestroy() {
		// Removes the listener added in initView before the base class logs and clears viewReady.
		ChannelManager.getInstance().removeTCoinListener(this.coinListener);
		super.onDestroy();
	}

	/**
	 * Opens the channel page for fromType only when UIHelper.checkLogon returns false.
	 */
	void openMeChannel(int fromType) {
		if (!UIHelper.checkLogon(this.activity)) {
			UIHelper.gotoMeChannel(this.activity, fromType);
		}
	}

	void refreshUserInfo() {
		// Nothing is updated while no main character is stored.
		MainCharInfoRecv mainChar = ImUserManager.getInstance().getMainChar();
		if (mainChar != null) {
			// An empty nickname falls back to the numeric showId; nickName must not be null here.
			if (mainChar.nickName.isEmpty()) {
				this.nickNameText.setText(String.valueOf(mainChar.showId));
			} else {
				this.nickNameText.setText(mainChar.nickName);
			}
			if (mainChar.bOnline) {
				this.onlineStatusView.setBackgroundResource(R.drawable.img_online);
			} else {
				this.onlineStatusView.setBackgroundResource(R.drawable.img_offline);
			}
			// Uses the same formatting as MeCoinRefreshRunnable: 1234 shows as 12.34币 and 500 as
			// 5币.
			String coins = String.valueOf(mainChar.coins / 100.0).replaceAll("\\.0$", "") + "币";
			this.coinsText.setText(coins);
			showLevel(mainChar.level);
			// The avatar request is built from the character's userId and face fields, and
			// FaceImageLoader targets avatarView with a callback tied to this fragment.
			FaceFilesReq.FaceListItem item = new FaceFilesReq.FaceListItem(mainChar.userId, mainChar.faceType, mainChar.face, mainChar.faceFile);
			FaceImageCallback callback = new FaceImageCallback(this);
			FaceImageLoader.getInstance().loadFace(item, this.avatarView, callback);
		}
	}

	void openMeInfo() {
		// Opens the profile page only when UIHelper.checkLogon returns false.
		if (!UIHelper.checkLogon(this.activity)) {
			UIHelper.gotoMeInfo(this.activity);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.d("MeFragment", "hidden:" + hidden);
		// Becoming visible reloads user info, so switching to this tab always sends the three
		// requests.
		if (!hidden) {
			loadUserInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("MeFragment", "onResume");
		// Every resume sends them too, even while the tab is hidden.
		loadUserInfo();
	}

}
