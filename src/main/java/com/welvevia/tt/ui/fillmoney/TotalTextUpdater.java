package com.welvevia.tt.ui.fillmoney;

class TotalTextUpdater implements Runnable {

    final FillMoneyActivity activity;
    final float total;

    TotalTextUpdater(FillMoneyActivity activity, float total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void run() {
        // For example, 150.0 shows as "150" and 12.5 shows as "12.5".
        String strTotal = String.valueOf(total).replace(".0", "");
        activity.totalView.setText(strTotal);
    }
}
