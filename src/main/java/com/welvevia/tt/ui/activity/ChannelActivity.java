/*
 * Hosts the screen for a joined channel: a title bar with the current singer, a video area, and a
 * five-page ViewPager (chat, private chat, list, members, info) with a sliding tab indicator.
 * onCreate wires the views, the tabs and a first layout pass. onResume and onPause pair the
 * network-change receiver registration; onResume also hands ChannelManager the state listener, and
 * onPause tells it the app went to the background. All channel and mic data is read from the
 * ChannelManager singleton, and refreshAll redraws every part from it. Requests go out as JSON
 * through JavaToCpp, with replies passed to callback objects constructed with this activity. For
 * video channels, updateLayoutForConfig moves the video widget between the portrait and landscape
 * holders on each configuration change.
 */
package com.welvevia.tt.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.MicListRecv;
import com.welvevia.tt.bean.json.req.CollectionChannelReq;
import com.welvevia.tt.bean.json.req.FollowSingerReq;
import com.welvevia.tt.bean.json.req.MicListReq;
import com.welvevia.tt.bean.json.req.UserHeadListReq;
import com.welvevia.tt.engine.VideoEngine;
import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.ui.adapter.ChannelTabPagerAdapter;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.channel.ChannelChatPanel;
import com.welvevia.tt.ui.channel.ChannelFragment;
import com.welvevia.tt.ui.channel.ChannelGiftController;
import com.welvevia.tt.ui.channel.ChannelListFragment;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.ChannelListener;
import com.welvevia.tt.ui.channel.ChatMessageFragment;
import com.welvevia.tt.ui.channel.MarqueeView;
import com.welvevia.tt.ui.channel.MemberListFragment;
import com.welvevia.tt.ui.channel.MessageListFragment;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.fragment.BaseFragment;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.manager.NetworkMonitor;
import com.welvevia.tt.ui.widget.MicListWidget;
import com.welvevia.tt.ui.widget.MoreWidget;
import com.welvevia.tt.ui.widget.VideoWidget;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.TimeUtils;
import com.welvevia.tt.utils.UIHelper;

import org.liushui.mycommons.android.helper.SystemHelper;
import org.liushui.mycommons.android.util.McViewUtil;

/**
 * Fields are package-private, so the listener and callback classes of this package, each
 * constructed with this activity, can reach them.
 */
public class ChannelActivity extends BaseActivity {
    /**
     * Shared singleton; every name, count, singer and video flag shown here is read from it rather
     * than cached locally.
     */
    ChannelManager channelManager = ChannelManager.getInstance();
    ViewPager pager;
    TextView tabFirst;
    TextView tabSecond;
    TextView tabThird;
    TextView tabFourth;
    TextView tabFifth;
    RelativeLayout playerContainer;
    /**
     * Width in pixels of the indicator bitmap, set by initIndicator.
     */
    int indicatorWidth;
    /**
     * Left margin that centres the indicator within one tab; see initIndicator for a worked value.
     */
    int indicatorOffset;
    int currentIndex = 0;
    /**
     * Equals twice the offset plus the indicator width, which is one full tab width.
     */
    int indicatorEnd;
    /**
     * Keyed by page index 0 to 4 in the order initTabs inserts them; the pager adapter reads pages
     * from this map.
     */
    SparseArray<BaseFragment> pageFragments;
    MessageListFragment chatFragment;
    ChatMessageFragment privateChatFragment;
    ChannelListFragment rankFragment;
    MemberListFragment memberFragment;
    ChannelFragment infoFragment;
    ImageView indicatorView;
    RelativeLayout titleBar;
    ImageView backButton;
    TextView channelNameView;
    TextView channelIdView;
    TextView onlineCountView;
    ImageView shareButton;
    ImageView userHeadView;
    TextView singerNameView;
    TextView micCountView;
    TextView timeView;
    TextView followButton;
    LinearLayout topPanel;
    LinearLayout bottomPanel;
    VideoWidget videoWidget;
    FrameLayout portraitContainer;
    FrameLayout landscapeContainer;
    ViewFlipper videoFlipper;
    ImageView moreButton;
    /**
     * Starts true; toggleBars flips it, and scheduleHide posts its delayed runnable only while it
     * is true.
     */
    boolean barsVisible = true;
    ImageView loadingIcon;
    View rootView;
    ChannelGiftController giftController;
    PopupDialog moreDialog;
    PopupDialog micListDialog;
    ChannelClickListener clickListener;
    ChannelListener channelStateListener;
    MarqueeView marqueeView;
    /**
     * Created with the activity and attached in onCreate; several methods still null-check it and
     * its panel before use.
     */
    ChannelChatPanel chatPanel = new ChannelChatPanel();
    /**
     * dismissSubPanel acts only while this is true.
     */
    boolean keyboardShown = false;
    /**
     * The mic mode the channel last reported; video frames are drawn only while it is on.
     */
    boolean videoMode = false;
    /**
     * Integer.MIN_VALUE until the first layout records the bottom of the visible area.
     */
    int baseVisibleBottom = Integer.MIN_VALUE;
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * activity is in the foreground.
     */
    BroadcastReceiver netChangeReceiver = new ChannelNetChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters below: rootView must exist before the layout listener is added, findViews
        // must run before initTabs (highlightTab uses the tab views) and before
        // updateLayoutForConfig (which uses moreButton, videoWidget and marqueeView).
        setContentView(R.layout.activity_channel);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rootView = findViewById(R.id.channel_root_view);
        registerLayoutListener();
        findViews();
        initTabs();
        updateLayoutForConfig(null);
        chatPanel.attach(this);

    }

    private void registerLayoutListener() {
        // The listener runs on every global layout pass of the root view, not just the first one.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ChannelLayoutListener(this));
    }

    void findViews() {
        titleBar = (RelativeLayout) findViewById(R.id.channel_title_bar);
        backButton = (ImageView) findViewById(R.id.back_btn);
        channelNameView = (TextView) findViewById(R.id.channel_name);
        channelIdView = (TextView) findViewById(R.id.channel_id);
        onlineCountView = (TextView) findViewById(R.id.channel_online_count);
        shareButton = (ImageView) findViewById(R.id.channel_share);
        userHeadView = (ImageView) findViewById(R.id.channel_user_head);
        singerNameView = (TextView) findViewById(R.id.channel_singer_name);
        micCountView = (TextView) findViewById(R.id.channel_mic_count);
        timeView = (TextView) findViewById(R.id.channel_sing_time);
        followButton = (TextView) findViewById(R.id.channel_follow_singer);
        topPanel = (LinearLayout) findViewById(R.id.channel_top_panel);
        bottomPanel = (LinearLayout) findViewById(R.id.channel_bottom_panel);
        videoWidget = (VideoWidget) findViewById(R.id.channel_video_widget);
        portraitContainer = (FrameLayout) findViewById(R.id.channel_video_portrait_holder);
        landscapeContainer = (FrameLayout) findViewById(R.id.channel_video_land_holder);
        videoFlipper = (ViewFlipper) findViewById(R.id.channel_video_flipper);
        moreButton = (ImageView) findViewById(R.id.channel_more_btn);
        tabFirst = (TextView) findViewById(R.id.channel_tab_first);
        tabSecond = (TextView) findViewById(R.id.channel_tab_second);
        loadingIcon = (ImageView) findViewById(R.id.channel_loading_icon);
        // setLoadingVisible casts this background to AnimationDrawable, so the resource must be
        // set here before that method is called.
        loadingIcon.setBackgroundResource(R.anim.g_loading_anim);

        tabFourth = (TextView) findViewById(R.id.channel_tab_fourth);
        tabThird = (TextView) findViewById(R.id.channel_tab_third);
        tabFifth = (TextView) findViewById(R.id.channel_tab_fifth);
        playerContainer = (RelativeLayout) findViewById(R.id.channel_player_container);
        // One listener instance serves the title bar, buttons, head image and all five tabs.
        clickListener = new ChannelClickListener(this);

        titleBar.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        followButton.setOnClickListener(clickListener);
        userHeadView.setOnClickListener(clickListener);

        tabFirst.setOnClickListener(clickListener);
        tabSecond.setOnClickListener(clickListener);
        tabThird.setOnClickListener(clickListener);
        tabFourth.setOnClickListener(clickListener);
        tabFifth.setOnClickListener(clickListener);
        // Created here but only handed to ChannelManager in onResume.
        channelStateListener = new ChannelEventListener(this);
        // The marquee draws inside the player container; it is bound to the gift controller later
        // in updateLayoutForConfig.
        marqueeView = new MarqueeView(playerContainer);
    }

    void initIndicator() {
        indicatorView = (ImageView) findViewById(R.id.slide_tab_indicator);
        // The bitmap is decoded only to read its width for the indicator maths.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_web_indicator);
        indicatorWidth = bitmap.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centre the indicator inside the first of the five tabs
        indicatorOffset = (dm.widthPixels / 5 - indicatorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(indicatorOffset, 0);
        // The translation matrix places the indicator image at the computed offset inside its
        // view.
        indicatorView.setImageMatrix(matrix);
        // With a 1080-pixel-wide screen and a 60-pixel bitmap: tab width is 1080 / 5 = 216, offset
        // = (216 - 60) / 2 = 78, and end = 78 * 2 + 60 = 216, exactly one tab.
        indicatorEnd = indicatorOffset * 2 + indicatorWidth;
    }

    void initTabs() {
        initIndicator();
        // The null checks keep existing fragments and their page indices if this runs again,
        // instead of creating duplicates.
        if (pageFragments == null) {
            pageFragments = new SparseArray<BaseFragment>();
        }
        if (chatFragment == null) {
            chatFragment = new MessageListFragment();
            pageFragments.put(0, chatFragment);
        }
        if (privateChatFragment == null) {
            privateChatFragment = new ChatMessageFragment();
            pageFragments.put(1, privateChatFragment);
        }
        if (rankFragment == null) {
            rankFragment = new ChannelListFragment();
            pageFragments.put(2, rankFragment);
        }
        if (memberFragment == null) {
            memberFragment = new MemberListFragment();
            pageFragments.put(3, memberFragment);
        }
        if (infoFragment == null) {
            infoFragment = new ChannelFragment();
            pageFragments.put(4, infoFragment);
        }
        pager = (ViewPager) findViewById(R.id.channel_viewpager);
        ChannelTabPagerAdapter adapter = new ChannelTabPagerAdapter(getSupportFragmentManager(),
                pageFragments);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ChannelPageChangeListener(this));
        // Starting on page 0 and highlighting the first tab keep the pager and the tab colours in
        // step at launch.
        pager.setCurrentItem(0);
        this.highlightTab(R.id.channel_tab_first);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welvevia.tt.action.NET_CHANGE");
        // Listens for the app's own network-change action; the receiver gets this activity to act
        // on it.
        registerReceiver(netChangeReceiver, filter);
        // Re-registered on every resume so channel events reach this activity again after it
        // returns to the foreground.
        channelManager.setListener(channelStateListener);
        // May finish the activity right here when there is no connection.
        checkNetOrFinish();
        // Each resume posts another delayed hide while the bars are visible.
        scheduleHide();
        if (chatFragment != null) {
            chatFragment.refresh();
        }
    }

    // Leaves the channel and closes the page when the network is unavailable
    void checkNetOrFinish() {
        // The channel is exited only if currently joined, but the page finishes either way once
        // the network is down.
        if (!NetworkMonitor.getInstance().isConnected()) {
            if (channelManager.isInChannel()) {
                channelManager.exitChannel();
            }
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with registerReceiver in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(netChangeReceiver);
        // Tells ChannelManager the page went to the background; channel membership is not ended
        // here.
        channelManager.enterBackground();
    }

    public void showChatTab() {
        pager.setCurrentItem(0);
    }

    /**
     * Colours the tab with the given id white and the other four gray; an id that is not one of
     * the five tabs leaves all colours unchanged.
     */
    void highlightTab(int id) {
        switch (id) {
            case R.id.channel_tab_first:
                tabFirst.setTextColor(getResources().getColor(R.color.white));
                tabSecond.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabThird.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFourth.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFifth.setTextColor(getResources().getColor(R.color.TextColorGray));
                break;
            case R.id.channel_tab_second:
                tabFirst.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabSecond.setTextColor(getResources().getColor(R.color.white));
                tabThird.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFourth.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFifth.setTextColor(getResources().getColor(R.color.TextColorGray));
                break;
            case R.id.channel_tab_third:
                tabFirst.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabSecond.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabThird.setTextColor(getResources().getColor(R.color.white));
                tabFourth.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFifth.setTextColor(getResources().getColor(R.color.TextColorGray));
                break;
            case R.id.channel_tab_fourth:
                tabFirst.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabSecond.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabThird.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFourth.setTextColor(getResources().getColor(R.color.white));
                tabFifth.setTextColor(getResources().getColor(R.color.TextColorGray));
                break;
            case R.id.channel_tab_fifth:
                tabFirst.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabSecond.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabThird.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFourth.setTextColor(getResources().getColor(R.color.TextColorGray));
                tabFifth.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    void scheduleHide() {
        if (barsVisible) {
            // After 5000 ms a ChannelToggleBarsRunnable runs on the activity handler; each call
            // posts a separate runnable.
            getHandler().postDelayed(new ChannelToggleBarsRunnable(this), 5000);
        }
    }

    @Override
    public boolean isUseNetError() {
        return false;
    }

    public void dismissSubPanel() {
        // Closes the chat panel only when the panel exists and the keyboard is flagged as shown.
        if (chatPanel != null && chatPanel.getPanel() != null && keyboardShown) {
            chatPanel.getPanel().dismiss();
        }
    }

    /**
     * Exits the channel, hides the video and stops frame delivery, and tears down the video engine
     * only for video channels. The final onBackPressed may just dismiss the chat panel or rotate
     * back from landscape instead of closing the page.
     */
    void leaveChannel() {
        channelManager.exitChannel();
        McViewUtil.invisible(videoWidget);
        VideoEngine.getInstance().setOnBitmapCallback(null);
        if (channelManager.getChannelInfo().isVideo) {
            VideoEngine.getInstance().destory();
        }
        onBackPressed();
    }

    void onPlayStateChanged(boolean state) {
        videoMode = state;
    }

    /**
     * Sends the request only when UIHelper.checkLogon returns false. bFollow carries the mic
     * info's current follow flag, and no reply callback is attached.
     */
    void followSinger() {
        if (!UIHelper.checkLogon(ChannelActivity.this)) {
            FollowSingerReq followSingerReq = new FollowSingerReq();
            followSingerReq.singerId = channelManager.getMicInfo().userId;
            followSingerReq.bFollow = channelManager.getMicInfo().follow;
            JavaToCpp.getInstance().sendJsonObj(followSingerReq.makeReqJson());
        }
    }

    /**
     * Redraws every part of the screen from ChannelManager state; updateVideoView runs last to
     * attach or clear the frame callback.
     */
    void refreshAll() {
        refreshChannelName();
        refreshOnlineCount();
        refreshSingerInfo();
        refreshChatFragment();
        refreshTime();
        setMicCount(channelManager.getMicInfo().flowerNum);
        refreshUserHead();
        updateVideoView();
    }

    void refreshOnlineCount() {
        onlineCountView.setText(String.valueOf(channelManager.getChannelInfo().onlineNum));
    }

    void refreshSingerInfo() {
        // A userId of 0 means no singer is on the mic, so the singer row is hidden and the plain
        // channel background is used.
        if (channelManager.getMicInfo().userId == 0) {
            singerNameView.setVisibility(View.INVISIBLE);
            micCountView.setVisibility(View.INVISIBLE);
            timeView.setVisibility(View.INVISIBLE);
            followButton.setVisibility(View.INVISIBLE);
            titleBar.setBackgroundResource(R.drawable.g_channel_bg);
        } else {
            singerNameView.setVisibility(View.VISIBLE);
            micCountView.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);
            // The sing-time label is hidden for video channels and shown otherwise.
            if (channelManager.isVideo()) {
                timeView.setVisibility(View.INVISIBLE);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
            singerNameView.setText(channelManager.getMicInfo().nickName);
            // A followed singer gets the unfollow drawable, an unfollowed one the follow drawable,
            // so the button offers the opposite action.
            if (channelManager.getMicInfo().follow) {
                followButton.setBackgroundResource(R.drawable.g_channel_singer_unfollow);
            } else {
                followButton.setBackgroundResource(R.drawable.g_channel_singer_follow);
            }
            // In video channels the title background is left as it was; otherwise it is the mic
            // picture decoded from its file path, or the default background when the path is
            // empty.
            if (!channelManager.getChannelInfo().isVideo) {
                if (!TextUtils.isEmpty(channelManager.getMicInfo().micPicFilePath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(channelManager.getMicInfo().micPicFilePath);
                    titleBar.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                } else {
                    titleBar.setBackgroundResource(R.drawable.g_channel_default_bg);
                }
            }

        }
    }

    void refreshChatFragment() {
        chatFragment.refresh();
    }

    /**
     * Refreshes private-chat messages first, then joins without switching pages or activating the
     * panel.
     */
    void enterChannel(int channelId, String pwd) {
        privateChatFragment.refreshMessages();
        joinChannel(channelId, pwd, false);
    }

    public void joinChannel(int channelId, String pwd, boolean appeared) {
        // When the channel id equals the logged-in user's id the join is skipped, but the appeared
        // branch below still runs.
        boolean ownId = ImUserManager.getInstance().getUserId() == channelId;
        if (!ownId) {
            // 加入频道
            chatPanel.join(channelId, pwd, appeared);
        }
        // With appeared set, the pager switches to page 1 (private chat) and the chat panel is
        // activated.
        if (appeared) {
            pager.setCurrentItem(1);
            chatPanel.getPanel().activate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 115 has an effect, triggering a forced re-entry; every
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 115:
                    forceEnterChannel();
                    break;
            }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in priority order: a dismissed chat panel first, then a return from
        // landscape, and only then the default close. The landscape check runs only when the chat
        // panel and its panel exist.
        if (chatPanel != null && chatPanel.getPanel() != null) {
            if (chatPanel.getPanel().dismiss()) {
                return;
            }
            if (giftController != null && giftController.isLandscape()) {
                giftController.toggleOrientation();
                return;
            }
        }
        super.onBackPressed();
    }

    void forceEnterChannel() {
        // Re-enters the current channel by id with no password prompt and the force flag set.
        RoomAccess access = new RoomAccess();
        access.channelId = channelManager.getChannelInfo().channelId;
        access.needPw = false;
        access.forceEnter = true;
        channelManager.enterChannel(this, access, null);
    }

    /**
     * refreshAll passes the mic info's flowerNum here.
     */
    void setMicCount(int count) {
        micCountView.setText(String.valueOf(count));
    }

    void toggleBars() {
        // The flag flips first, so the branch below animates towards the new state.
        barsVisible = !barsVisible;
        if (barsVisible) {
            // Both panels use the same top show animation, and the same top hide animation below,
            // each with its own listener per panel.
            Animation downshowAnim = AnimationUtils.loadAnimation(this, R.anim.g_top_show_anim);
            downshowAnim.setAnimationListener(new ChannelTopShowListener(this));
            topPanel.startAnimation(downshowAnim);
            Animation upshowAnim = AnimationUtils.loadAnimation(this, R.anim.g_top_show_anim);
            upshowAnim.setAnimationListener(new ChannelBottomShowListener(this));
            bottomPanel.startAnimation(upshowAnim);
        } else {
            Animation downshowAnim = AnimationUtils.loadAnimation(this, R.anim.g_top_hide_anim);
            downshowAnim.setAnimationListener(new ChannelTopHideListener(this));
            topPanel.startAnimation(downshowAnim);
            Animation upshowAnim = AnimationUtils.loadAnimation(this, R.anim.g_top_hide_anim);
            upshowAnim.setAnimationListener(new ChannelBottomHideListener(this));
            bottomPanel.startAnimation(upshowAnim);
        }
        // The chat panel is told about every toggle so it can adjust to the bars' new state.
        if (chatPanel != null && chatPanel.getPanel() != null) {
            chatPanel.getPanel().onBarsToggled();
        }
    }

    void showMoreMenu() {
        // Opening or closing the menu also flips the bars.
        this.toggleBars();
        // Built once, anchored on the channel name view and spanning the full screen width; later
        // calls reuse it.
        if (moreDialog == null) {
            moreDialog = new PopupDialog(channelNameView, this, false);
            MoreWidget more = new MoreWidget(this);
            more.setOnMoreWidgetCallback(new ChannelItemClickListener(this));
            moreDialog.setContent(more, MyApplication.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            moreDialog.setOutsideTouchable(true);
            moreDialog.getPopupWindow().setAnimationStyle(R.style.PopupAnimation);
        }
        ((MoreWidget) moreDialog.getContentView()).setFav(channelManager.getChannelInfo().isCollect);
        ((MoreWidget) moreDialog.getContentView()).setVideo(channelManager.getChannelInfo().isVideo);
        // A second call while the menu is showing closes it instead.
        if (!moreDialog.isShowing()) {
            // Shown at the top, offset down by the system title-bar height.
            moreDialog.show(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, SystemHelper.getTitleBarHeight());
        } else {
            moreDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is updated before the superclass handles the change.
        updateLayoutForConfig(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    void updateLayoutForConfig(Configuration newConfig) {
        // Non-video channels only hide the more button; there is no video widget to move.
        if (!channelManager.isVideo()) {
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            // The gift controller is created once, on the first layout pass of a video channel,
            // and reused afterwards.
            if (giftController == null) {
                giftController = new ChannelGiftController(
                        findViewById(R.id.channel_video_land_layout), this);
                giftController.init();
            }
            giftController.applyConfiguration(newConfig);
            // Move the video widget into the holder that matches the orientation
            ViewGroup group = (ViewGroup) videoWidget.getParent();
            // A view can have only one parent and addView throws if it already has one, so the
            // widget is detached first; on the first pass its parent is whatever the layout gave
            // it.
            if (group != null) {
                group.removeView(videoWidget);
            }
            // Landscape uses the landscape holder and flipper child 1; portrait uses the portrait
            // holder and child 0.
            if (giftController.isLandscape()) {
                landscapeContainer.addView(videoWidget);
                videoFlipper.setDisplayedChild(1);
            } else {
                portraitContainer.addView(videoWidget);
                videoFlipper.setDisplayedChild(0);
            }
            // The marquee, more-button listener and widget orientation are rebound on every pass,
            // so they follow the controller's current orientation.
            marqueeView.bind(giftController);
            moreButton.setOnClickListener(giftController.getOnClickListener());
            videoWidget.setIsLand(giftController.isLandscape());
            videoWidget.updateLayout();
        }
    }

    void requestCollect(boolean collect) {
        // As with followSinger, sent only when checkLogon returns false, and without a reply
        // callback.
        if (!UIHelper.checkLogon(ChannelActivity.this)) {
            CollectionChannelReq collectionChannelReq = new CollectionChannelReq();
            collectionChannelReq.isCollect = collect;
            collectionChannelReq.channelId = channelManager.getChannelInfo().channelId;
            collectionChannelReq.channelShowId = channelManager.getChannelInfo().showId;
            collectionChannelReq.name = channelManager.getChannelInfo().name;
            JavaToCpp.getInstance().sendJsonObj(collectionChannelReq.makeReqJson());
        }
    }

    void setLoadingVisible(boolean visible) {
        if (visible) {
            // The frame animation is started and stopped together with visibility, so a hidden
            // icon does not keep animating.
            loadingIcon.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingIcon.getBackground()).start();
        } else {
            loadingIcon.setVisibility(View.INVISIBLE);
            ((AnimationDrawable) loadingIcon.getBackground()).stop();
        }
    }

    void showMicList(MicListRecv micListRecv) {
        // A null or empty list shows nothing and leaves any earlier dialog in place.
        if (micListRecv.list != null && micListRecv.list.length > 0) {
            // A new dialog is built on every call, replacing the field.
            micListDialog = new PopupDialog(this);
            MicListWidget ml = new MicListWidget(this);
            ml.setData(micListRecv);
            Rect bottomPanelRect = new Rect();
            bottomPanel.getGlobalVisibleRect(bottomPanelRect);
            // The list fills the space below the bottom panel: with a 1920-pixel screen and the
            // panel ending at y = 800, the list is 1120 pixels tall and shown at y = 800.
            int listHeight = MyApplication.SCREEN_HEIGHT - bottomPanelRect.bottom;
            micListDialog.setContent(ml, ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
            micListDialog.setOutsideTouchable(true);
            micListDialog.show(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, bottomPanelRect.bottom);
        }
    }

    void showMicPopup() {
        // Acts as a toggle: an open mic list is closed, otherwise a fresh list is requested.
        if (micListDialog != null && micListDialog.isShowing()) {
            micListDialog.dismiss();
        } else {
            // Video channels send no request, so no mic list appears for them.
            if (!channelManager.isVideo()) {
                MicListReq micListReq = new MicListReq();
                JavaToCpp.getInstance().sendJsonObj(micListReq.makeReqJson(),
                        new ChannelMicListCallback(this));
            }
        }
    }

    void updateVideoView() {
        // The widget is shown and given a frame callback only for video channels; otherwise the
        // callback is cleared so no frames are delivered.
        boolean channelLive = channelManager.isVideo();
        McViewUtil.showOrInvisiable(videoWidget, channelLive);
        if (channelLive) {
            VideoEngine.getInstance().setOnBitmapCallback(new ChannelBitmapListener(this));
        } else {
            VideoEngine.getInstance().setOnBitmapCallback(null);
        }
    }

    void refreshChannelName() {
        channelNameView.setText(channelManager.getChannelInfo().name);
        // The second label shows the channel's showId, not its internal channelId.
        channelIdView.setText(String.valueOf(channelManager.getChannelInfo().showId));
    }

    /**
     * Shows a toast, then runs the same exit path as leaving the channel manually.
     */
    void kickOnOtherDevice() {
        MyToast.show("您已在其他端进入频道。");
        leaveChannel();
    }

    void refreshUserHead() {
        // With no singer (userId 0) the head image is hidden; otherwise the image for that user is
        // requested, and the reply goes to ChannelUserHeadCallback.
        if (channelManager.getMicInfo().userId == 0) {
            userHeadView.setVisibility(View.INVISIBLE);
        } else {
            userHeadView.setVisibility(View.VISIBLE);
            UserHeadListReq userHeadListReq = new UserHeadListReq(channelManager.getMicInfo().userId);
            JavaToCpp.getInstance().sendJsonObj(userHeadListReq.makeReqJson(),
                    new ChannelUserHeadCallback(this));
        }
    }

    void refreshTime() {
        // haveTime from the mic info is formatted by TimeUtils.formatTime.
        timeView.setText(TimeUtils.formatTime(channelManager.getMicInfo().haveTime));
    }
}
