/*
 * Static helpers that move from one Activity to another. Each goto method builds an explicit
 * Intent for a target screen, starts it, and then applies a pending transition animation to the
 * calling Activity. Some start the target for a result, with a fixed or caller-given request code,
 * so the caller's onActivityResult can react when it closes; the rest start it with no result
 * expected. checkLogon and isLogon gate actions on the current user held by ImUserManager, and
 * offer register or login when no non-guest user is present. The class itself keeps no state.
 */
package com.welvevia.tt.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.activity.AttentionActivity;
import com.welvevia.tt.ui.activity.FriendVerifyActivity;
import com.welvevia.tt.ui.activity.ImAccountInfoActivity;
import com.welvevia.tt.ui.activity.LoginActivity;
import com.welvevia.tt.ui.activity.MainActivity;
import com.welvevia.tt.ui.activity.MeChannelActivity;
import com.welvevia.tt.ui.activity.MeGuildListActivity;
import com.welvevia.tt.ui.activity.MeInfoActivity;
import com.welvevia.tt.ui.activity.MsgNoticeActivity;
import com.welvevia.tt.ui.activity.RegisterActivity;
import com.welvevia.tt.ui.activity.SettingActivity;
import com.welvevia.tt.ui.activity.WelcomeActivity;
import com.welvevia.tt.ui.dialog.ThreeButtonDialog;
import com.welvevia.tt.ui.dialog.ThreeButtonListener;
import com.welvevia.tt.ui.fillmoney.FillMoneyActivity;
import com.welvevia.tt.ui.im.AddFriendOrFlockActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.vip.MyVipActivity;

public class UIHelper {
	
	//未登录时弹出注册/登录对话框并返回true，已登录返回false
    public static boolean checkLogon(final Activity activity) {
    	boolean ret = false;
		// The dialog does not block, so true is returned at once, before the user picks a button.
		// Callers should treat true as "stop here" and pick up request code 115 in
		// onActivityResult after register or login.
		if (!isLogon()) {
			ThreeButtonDialog dialog = new ThreeButtonDialog( activity, "注册", "登录", "取消");
			dialog.setListener(new ThreeButtonListener(){
				@Override
				public void onSelectFirst(ThreeButtonDialog dialog) {
					// The dialog is dismissed before the next screen starts, so it is not still
					// showing when the user comes back.
					dialog.getDialog().dismiss();
					Intent intent = new Intent(activity, RegisterActivity.class);
					// Register and login both use request code 115, so the caller cannot tell from
					// the code alone which screen finished.
					activity.startActivityForResult(intent, 115);
					// overridePendingTransition has to come right after startActivity to affect
					// that transition; the same in/out pair is used by most helpers here.
					activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
				}
				@Override
				public void onSelectSecond(ThreeButtonDialog dialog) {
					dialog.getDialog().dismiss();
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivityForResult(intent, 115);
					activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
				}
				@Override
				public void onSelectThird(ThreeButtonDialog dialog) {
					// Cancel only closes the dialog; checkLogon has already returned true, so the
					// caller's guarded action still does not run.
					dialog.getDialog().dismiss();
				}
			});
			dialog.create().show();
			ret = true;
		}
		return ret;
    }
    
    // 是否已经登陆了
    public static boolean isLogon(){
    	// A null main character and a guest character both count as not logged on.
    	// getInstance().getMainChar() is read twice, so both reads must see the same user.
    	return ImUserManager.getInstance().getMainChar()!=null &&  !ImUserManager.getInstance().getMainChar().isGuest;
    }    

    //进入“我的公会”
    public static void gotoMeGuildActivity(Activity activity) {
        Intent intent = new Intent(activity,MeGuildListActivity.class);
        // Request code 111 is shared by the guild, channel and attention screens, so the caller's
        // onActivityResult gets the same code from any of them.
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);        
    }
    
    //进入“我的频道”
    public static void gotoMeChannel(Activity activity, int type) {
        Intent intent = new Intent(activity,MeChannelActivity.class);
        Bundle bundle = new Bundle();  
        // The int is stored under the key "type", so the receiving screen must read it with that
        // same key.
        bundle.putInt("type", type);//要传递的参数
        intent.putExtras(bundle); 
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入“我的关注”
    public static void gotoMyAttention(Activity activity){
        Intent intent = new Intent(activity,AttentionActivity.class);
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out); 
    }
    
    //进入“IM信息设置”
    public static void gotoIMInfo(Activity activity){
        Intent intent = new Intent(activity,ImAccountInfoActivity.class);
        // Started without a result, unlike the three screens above, so the caller gets no
        // onActivityResult callback.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out); 
    }
    
    //进入“个人信息设置”
    public static void gotoMeInfo(Activity activity) {
    	Intent intent = new Intent(activity,MeInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入设置项设置
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(activity,SettingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入登陆页面
    public static void gotoLogin(Activity activity) {
        Intent intent = new Intent(activity,LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入注册页面
    public static void gotoRegister(Activity activity) {
        Intent intent = new Intent(activity,RegisterActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入消息通知页面
    public static void gotoMsgNoticeActivity(Activity activity) {
        Intent intent = new Intent(activity, MsgNoticeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入好友验证消息
    public static void gotoFriendVerifyActivity(Activity activity) {
        Intent intent = new Intent(activity, FriendVerifyActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入添加好友或群组页面
    public static void gotoAddFriendOrGroupActivity(Activity activity) {
        Intent intent = new Intent(activity, AddFriendOrFlockActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    /**
     * Overload that lets the caller choose the request code, where the one-argument gotoLogin
     * starts with no result.
     */
    public static void gotoLogin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    /**
     * Overload that lets the caller choose the request code, where the one-argument gotoRegister
     * starts with no result.
     */
    public static void gotoRegister(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,RegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入充值页面
    public static void gotoFillMoneyActivity(Activity activity) {
        Intent intent = new Intent(activity,FillMoneyActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入vip充值页面
    public static void gotoMyVipActivity(Activity activity) {
        Intent intent = new Intent(activity,MyVipActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //进入Main页面
    public static void gotoMain(Activity activity) {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        // finish() removes the caller from the back stack, so Back from Main does not return to
        // it. Main also gets its own activity_main_in/out pair, which can be set right after
        // finish.
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_main_in,R.anim.activity_main_out);
    }
    
    //进入Welcome页面
    public static void gotoWelcome(Activity activity) {
        Intent intent = new Intent(activity,WelcomeActivity.class);
        // Unlike gotoMain, the caller is not finished and stays on the stack beneath Welcome.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }
    
    //前向动画
    public static void doGotoAnim(Activity activity) {
    	// Lets code that calls startActivity itself use the same forward animation as the goto
    	// helpers.
    	activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
    }

    //返回动画
    public static void doBackAnim(Activity activity) {
    	// Uses the left_in/right_out pair instead of the forward pair. It affects only the next
    	// transition, so call it right after finish() or startActivity.
    	activity.overridePendingTransition( R.anim.left_in, R.anim.right_out);
    }

}
