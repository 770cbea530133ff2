/*
 * Writes the computed total into totalView on the UI thread, without trailing zeros or exponent
 * form. For example, 150.0 shows "150" and 99.5 shows "99.5".
 */
package com.welvevia.tt.ui.fillmoney;

import java.math.BigDecimal;

class TotalTextUpdater implements Runnable {

    final FillMoneyActivity activity;
    final float total;

    TotalTextUpdater(FillMoneyActivity activity, float total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void run() {
        String strTotal = new BigDecimal(String.valueOf(total)).stripTrailingZeros().toPlainString();
        activity.totalView.setText(strTotal);
    }
}
