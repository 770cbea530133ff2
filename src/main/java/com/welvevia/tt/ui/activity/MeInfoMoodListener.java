/*
 * Receives the result of the mood input dialog. OK logs the text and passes it to updateNickOrMood
 * with the flag true, while the nickname dialog passes false. Cancel is only logged.
 */
package com.welvevia.tt.ui.activity;

import android.util.Log;

import com.welvevia.tt.ui.widget.OkCancelListener;

import org.liushui.mycommons.android.log.McLog;

class MeInfoMoodListener implements OkCancelListener {
    final MeInfoActivity activity;

    MeInfoMoodListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String text) {
        Log.d("doMood", text);
        activity.updateNickOrMood(text, true);
    }

    @Override
    public void onCancel() {
        McLog.m(this, "onCancel");
    }
}
