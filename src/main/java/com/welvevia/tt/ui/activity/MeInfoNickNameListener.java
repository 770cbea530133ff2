/*
 * Receives the result of the nickname input dialog. OK logs the text and passes it to
 * updateNickOrMood with the flag false, while the mood dialog passes true. Cancel is only logged.
 */
package com.welvevia.tt.ui.activity;

import android.util.Log;

import com.welvevia.tt.ui.widget.OkCancelListener;

import org.liushui.mycommons.android.log.McLog;

class MeInfoNickNameListener implements OkCancelListener {
    final MeInfoActivity activity;

    MeInfoNickNameListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String text) {
        Log.d("doNickName", text);
        activity.updateNickOrMood(text, false);
    }

    @Override
    public void onCancel() {
        McLog.m(this, "onCancel");
    }
}
