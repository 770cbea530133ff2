/*
 * Shows the current coin balance in coinView. The balance is read when the task runs, not when it
 * is posted.
 */
package com.welvevia.tt.ui.fillmoney;

import com.welvevia.tt.ui.channel.ChannelManager;

import java.math.BigDecimal;

class CoinTextUpdater implements Runnable{

    final FillMoneyCoinListener owner;

    CoinTextUpdater(FillMoneyCoinListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        long coins = ChannelManager.getInstance().getTCoins();
        // The balance is held in hundredths. For example, 1250 becomes 12.5 and shows "12.5",
        // while 300 becomes 3.0 and shows "3".
        double coin = (double) coins/100;
        String strCoin = new BigDecimal(String.valueOf(coin)).stripTrailingZeros().toPlainString();
        owner.activity.coinView.setText(strCoin);
    }

}
