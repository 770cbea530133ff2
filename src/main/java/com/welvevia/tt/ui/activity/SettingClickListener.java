/*
 * Routes clicks on the settings screen. Back returns, the message notice and friend verification
 * rows open their screens through UIHelper, and the update row checks for updates. The clear cache
 * row shows a confirmation dialog and does not clear at once.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

import com.welvevia.tt.utils.UIHelper;

class SettingClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            // 后退
            activity.goBack();
        } else if (v == activity.msgNoticeLayout) {
            // 消息提醒
            UIHelper.gotoMsgNoticeActivity(activity);
        } else if (v == activity.friendVerifyLayout) {
            // 加为好友
            UIHelper.gotoFriendVerifyActivity(activity);
        } else if (v == activity.updateLayout) {
            // 检查更新
            activity.checkUpdate();
        } else if (v == activity.clearCacheLayout) {
            // 清理
            activity.showClearCacheDialog();
        }
    }
}
