package com.welvevia.tt.ui.fillmoney;

import com.welvevia.tt.ui.channel.ChannelManager;

class CoinTextUpdater implements Runnable{

    final FillMoneyCoinListener owner;

    CoinTextUpdater(FillMoneyCoinListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        long coins = ChannelManager.getInstance().getTCoins();
        // The balance is stored in hundredths. For example, 1250 shows as "12.5" and 1200 shows as
        // "12".
        double coin = (double) coins/(double)100;
        String strCoin = String.valueOf(coin).replace(".0", "");
        owner.activity.coinView.setText(strCoin);
    }

}
