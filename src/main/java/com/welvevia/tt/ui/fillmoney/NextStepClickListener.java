/*
 * Submits the recharge when the header's right-hand button, labelled next step, is tapped.
 */
package com.welvevia.tt.ui.fillmoney;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {

    final FillMoneyActivity activity;

    NextStepClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecharge();
    }
}
