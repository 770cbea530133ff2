package com.welvevia.tt.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.ui.HostActivity;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.fragment.BaseFragment;
import com.welvevia.tt.ui.fragment.LiveFragment;
import com.welvevia.tt.ui.fragment.MeFragment;
import com.welvevia.tt.ui.fragment.MessageTabsFragment;
import com.welvevia.tt.ui.im.FriendChangeListener;
import com.welvevia.tt.ui.im.MessageCenter;
import com.welvevia.tt.ui.im.MsgListener;
import com.welvevia.tt.ui.im.SystemMsgManager;
import com.welvevia.tt.ui.im.UnreadChangeListener;
import com.welvevia.tt.ui.sevice.BackupService;
import com.welvevia.tt.utils.EnterChannelUtils;
import com.welvevia.tt.utils.LoginHelper;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import org.liushui.mycommons.android.util.McToastUtil;

/**
 * Host screen with the Live, Message and Me tabs. Tab fragments live in mFragmentList under keys
 * 0, 1 and 2, and the index doubles as the tab position.
 */
public class MainActivity extends BaseActivity implements HostActivity {

    private final static String TAG = MainActivity.class.getCanonicalName();


    /**
     * 直播、信息、我 三个Tab
     */
    RelativeLayout mRLLive, mRLMessage, mRLMe;

    /**
     * 三个Tab的Fragment
     */
    FrameLayout mFLContent;

    /**
     * 三个Tab上的TextView
     */
    TextView mBtnLive, mBtnMessage, mBtnMe;

    /**
     * 未读消息
     */
    TextView mTVUnreadMsg;

    /**
     * 三个Fragment的容器
     */
    SparseArray<BaseFragment> mFragmentList;

    LiveFragment mLiveFragment;

    MessageTabsFragment mMessageFragment;

    RoomAccess mChannelParam;

    // AnimationDrawable对象
    AnimationDrawable mAnimationDrawable;

    MainTabClickListener mClickListener = new MainTabClickListener(this);

    MainHandler myHandler = new MainHandler(this);

    /**
     * Built once in initDialog and not cancelable, so the user must pick exit or re-login.
     */
    Dialog mkickByOhterClientDialog;

    long mExitTime = 0;

    boolean mIsEnterIng = false;


    FriendChangeListener onUnreadCallback = new MainUnreadListener(this);

    MsgListener onImCallback = new MainUnreadCountListener(this);

    UnreadChangeListener onFlockChangeCallBack = new MainFlockListListener(this);

    /**
     * 处理广播
     */
    BroadcastReceiver mReceiver = new MainBroadcastReceiver(this);

    public MainActivity() {
    }

    /**
     * 初始化窗口内容
     */
    void init() {
        // 开启应用更新检测
        UmengUpdateAgent.update(this);
        // 开启意见反馈客户端
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();
        this.initDialog();

        // 初始化Tabs
        mRLLive = (RelativeLayout) findViewById(R.id.rl_live);
        mRLMe = (RelativeLayout) findViewById(R.id.rl_me);
        mRLMessage = (RelativeLayout) findViewById(R.id.rl_message);
        mFLContent = (FrameLayout) findViewById(R.id.fl_content);

        mBtnLive = (TextView) findViewById(R.id.btn_live);
        mBtnMessage = (TextView) findViewById(R.id.btn_message);
        mBtnMe = (TextView) findViewById(R.id.btn_me);
        mTVUnreadMsg = (TextView) findViewById(R.id.tt_im_unread_count);

        // 给各个Tab设置点击事件监听
        mRLLive.setOnClickListener(mClickListener);
        mRLMessage.setOnClickListener(mClickListener);
        mRLMe.setOnClickListener(mClickListener);

        // 初始化Tab的三个子Fragment
        mFragmentList = new SparseArray<BaseFragment>();
        mLiveFragment = new LiveFragment();
        mMessageFragment = new MessageTabsFragment();
        mFragmentList.put(0, mLiveFragment);
        mFragmentList.put(1, mMessageFragment);
        mFragmentList.put(2, new MeFragment());

        // 添加消息监听
        MessageCenter.getInstance().addListener(this.onImCallback);
        SystemMsgManager.getInstance().setFriendListener(onUnreadCallback);
        SystemMsgManager.getInstance().setUnreadListener(onFlockChangeCallBack);

        // 初始化第一个Fragment
        setCurrentItem(0, -1);
    }

    void initDialog() {
        this.initKickByOhterClientDialog();
    }

    /**
     * 初始化重新连接服务器，服务器返回你被其他客户端踢下线时的对话框
     */
    void initKickByOhterClientDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setButtonTexts("退出", "重新登录");
        dialog.setTitle("TT提示");
        dialog.setMessage("是否重新登录，并将其他端退出？");
        dialog.setListener(new MainDialogListener(this));
        mkickByOhterClientDialog = dialog.create();
        mkickByOhterClientDialog.setCancelable(false);
        mkickByOhterClientDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 调整底部主导航条Tabs在界面上的显示
     */
    void setCurrentItem(int position, int resetFlag) {
        switch (position) {
            case 0:
                mBtnLive.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_0_selected), null, null);
                mBtnMessage.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.tab_1_normal), null, null);
                mBtnMe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_2_normal), null, null);

                mBtnLive.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
                mBtnMessage.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
                mBtnMe.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
                break;
            case 1:
                mBtnLive.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_0_normal), null, null);
                mBtnMessage.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.tab_1_selected), null, null);
                mBtnMe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_2_normal), null, null);

                mBtnLive.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
                mBtnMessage.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
                mBtnMe.setTextColor(getResources().getColor(R.color.tab_text_color_normal));

                break;
            case 2:
                mBtnLive.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_0_normal), null, null);
                mBtnMessage.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.tab_1_normal), null, null);
                mBtnMe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_2_selected), null, null);

                mBtnLive.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
                mBtnMessage.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
                mBtnMe.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
                break;
            default:
                break;
        }

        FragmentTransaction tt = this.getSupportFragmentManager().beginTransaction();
        this.hidenAllFragment(tt);
        BaseFragment fragment = mFragmentList.get(position);
        // Each fragment is added only once. Later switches just hide the others and show this one.
        if (!fragment.isAdded() && !fragment.isInLayout()) {
            tt.add(R.id.fl_content, fragment);
            tt.addToBackStack(null);
        }
        tt.show(fragment);
        // Unlike commit(), this doesn't throw if state has already been saved.
        tt.commitAllowingStateLoss();

        if (1 == position && resetFlag == 0) {
            mMessageFragment.resetToFirstTab();
        }
    }

    /**
     * 隐藏全部Fragment
     */
    void hidenAllFragment(FragmentTransaction transaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            BaseFragment tempFragment = mFragmentList.valueAt(i);
            if (tempFragment.isAdded()) {
                transaction.hide(tempFragment);
            }
        }
    }

    void updateFlockList() {
        if (mMessageFragment != null) {
            mMessageFragment.refreshGroupList();
        }
    }

    public boolean isBackupServiceRun() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 running services. The class name string must match
        // BackupService's full name, so it needs updating if that class moves.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
            if ("com.welvevia.tt.ui.sevice.BackupService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums IM and system unread counts. 0 hides the badge but keeps its space. Above 99 it shows
     * "99+", so 150 shows "99+".
     */
    void updateUnreadCount() {
        int unreadCountIm = MessageCenter.getInstance().getUnreadCount()
                + SystemMsgManager.getInstance().getUnreadCount();
        if (unreadCountIm == 0) {
            mTVUnreadMsg.setVisibility(View.INVISIBLE);
        } else {
            mTVUnreadMsg.setVisibility(View.VISIBLE);
            if (unreadCountIm <= 99) {
                mTVUnreadMsg.setText(String.valueOf(unreadCountIm));
            } else {
                mTVUnreadMsg.setText("99+");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 with RESULT_OK, or result code 110 from any request, enters the channel.
        // Both expect data carrying a "channelParam" RoomAccess.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111: {

                    mChannelParam = (RoomAccess) data.getSerializableExtra("channelParam");
                    doRequestEnterChannel();
                }
                break;
                default:
                    break;
            }
        } else if (resultCode == 110) {
            mChannelParam = (RoomAccess) data.getSerializableExtra("channelParam");
            doRequestEnterChannel();
        }
    }

    void doRequestEnterChannel() {
        EnterChannelUtils.getInstance().enterChannel(MainActivity.this, mFLContent, mChannelParam.channelId);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Two back presses within 2000 ms exit the app. mExitTime starts at 0, so the first press
     * always only shows the toast and records the time.
     */
    void doBack() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            McToastUtil.show("再按一次退出程序", 2000);

            mExitTime = System.currentTimeMillis();
        } else {

            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        if (savedInstanceState != null) {
            Log.e(TAG, "onCreate 1");
            // Drops the saved fragment state so the support library won't re-create old fragments.
            // init() always adds fresh ones, and restored copies would sit beside them.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        // 初始化
        init();

        // 检查备份服务是否在运行
        if (this.isBackupServiceRun()) {
            // A backup service left over from a previous run is stopped. onResume starts it again,
            // and onDestroy stops it.
            this.stopService(new Intent(this, BackupService.class));
        }

        // 处理变化通知
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welvevia.tt.action.NET_CHANGE");
        intentFilter.addAction("com.welvevia.tt.action.kick_by_other_client");
        intentFilter.addAction("com.welvevia.tt.action.update.recommend");
        intentFilter.addAction("com.welvevia.tt.action.update.flocklist");
        // Unregistered in onDestroy, matching this single registration.
        this.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume");
        super.onResume();

        // 注册消息监听
        MessageCenter.getInstance().addListener(this.onImCallback);
        SystemMsgManager.getInstance().setFriendListener(onUnreadCallback);
        SystemMsgManager.getInstance().setUnreadListener(onFlockChangeCallBack);

        // 更新消息未读数
        this.updateUnreadCount();

        // 开启备份服务
        this.startService(new Intent(MainActivity.this, BackupService.class));

        // 处理Intent
        this.handleIntent();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause");
        super.onPause();

        // 删除消息监听
        MessageCenter.getInstance().removeListener(this.onImCallback);
        SystemMsgManager.getInstance().setFriendListener(null);
        SystemMsgManager.getInstance().setUnreadListener(null);

    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        super.onDestroy();

        // 取消广播监听
        this.unregisterReceiver(mReceiver);

        this.stopService(new Intent(this, BackupService.class));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);

        // The next onResume runs handleIntent, which reads the intent stored here.
        this.setIntent(intent);
    }

    private void handleIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && !TextUtils.isEmpty(action)) {
                // A notification tap opens the Message tab at its first inner tab. The intent is
                // then cleared so later resumes don't switch tabs again.
                if (action.equals("com.welvevia.tt.action.IM_NOTIFICATION")) {
                    this.setCurrentItem(1, 0);
                    this.setIntent(null);
                }
            }
        }
    }

    @Override
    public void sendMessage(Message msg) {
        // Delay 0 still posts through myHandler, so the message is handled later, not inline.
        this.sendMessageDelay(msg, 0);
    }

    @Override
    public void sendMessageDelay(Message msg, long delayMillis) {
        this.myHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Re-logs in only when doIsAvailable leaves mIsAvailable true.
     */
    void checkNet() {
        this.doIsAvailable();
        if (this.mIsAvailable) {
            LoginHelper.doRelogin();
        }
    }


}
