package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.manager.ShowIdListener;

/** My show id changed: the id row shows the new one. */
class MeInfoShowIdListener implements ShowIdListener {
    final MeInfoActivity activity;

    MeInfoShowIdListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowIdChanged(int newShowId) {
        activity.showIdView.setText(String.valueOf(newShowId));
    }
}
