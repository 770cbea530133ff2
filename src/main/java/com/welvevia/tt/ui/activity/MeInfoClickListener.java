/*
 * Dispatches clicks on the profile screen rows to MeInfoActivity actions: choosing a photo,
 * editing nickname, signature or sex, and setting online or invisible state. Every click is
 * ignored while UIHelper reports that no user is logged on.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

import com.welvevia.tt.utils.UIHelper;

/** Clicking listener. */
class MeInfoClickListener implements View.OnClickListener {
    final MeInfoActivity activity;

    MeInfoClickListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UIHelper.isLogon()) {
            if (v == activity.avatarRow) {
                activity.showPhotoChooser();
            } else if (v == activity.nickNameRow) {
                activity.showNickNameInput();
            } else if (v == activity.idRow) {
                UIHelper.gotoIMInfo(activity);
            } else if (v == activity.moodRow) {
                activity.showSignatureInput();
            } else if (v == activity.sexRow) {
                activity.showSexPicker();
            } else if (v == activity.onlineRow) {
                activity.updateOnlineState(true);
            } else if (v == activity.invisibleRow) {
                activity.updateOnlineState(false);
            } else if (v == activity.logoutButton) {
                // Logging out signs in as a guest first, then opens the login screen.
                activity.loginAsGuest();
                UIHelper.gotoLogin(activity);
            }
        }
    }
}
