package com.welvevia.tt.ui.fillmoney;

class BonusTextUpdater implements Runnable {

    final FillMoneyActivity activity;
    final float bonus;

    BonusTextUpdater(FillMoneyActivity activity, float bonus) {
        this.activity = activity;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        // For example, 20.0 shows as "20" and 2.5 shows as "2.5".
        String strBonus = String.valueOf(bonus).replace(".0", "");
        activity.bonusView.setText(strBonus);
    }
}
