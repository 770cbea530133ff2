/*
 * Receives coin balance changes and posts a CoinTextUpdater to coinView. The text is then set on
 * the UI thread, whichever thread delivers the change.
 */
package com.welvevia.tt.ui.fillmoney;

import com.welvevia.tt.ui.channel.TCoinChangeListener;

class FillMoneyCoinListener implements TCoinChangeListener {

    final FillMoneyActivity activity;

    FillMoneyCoinListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTCoinChange() {
        if (activity.coinView != null) {
            activity.coinView.post(new CoinTextUpdater(this));
        }
    }
}
