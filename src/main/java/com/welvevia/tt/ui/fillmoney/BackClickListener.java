/*
 * Click listener that routes any click to FillMoneyActivity.onBackPressed, like the back key.
 */
package com.welvevia.tt.ui.fillmoney;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final FillMoneyActivity activity;

    BackClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
