/*
 * Routes clicks on the message notice settings screen. Back returns, and the notice, voice and
 * moves rows each toggle their own setting in the activity. Other views are ignored.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

class MsgNoticeClickListener implements View.OnClickListener {
    final MsgNoticeActivity activity;

    MsgNoticeClickListener(MsgNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.goBack();
        } else if (view == activity.noticeRow) {
            activity.toggleNotice();
        } else if (view == activity.voiceRow) {
            activity.toggleVoice();
        } else if (view == activity.movesRow) {
            activity.toggleMoves();
        }
    }
}
