/*
 * Writes a bonus value into bonusView. The activity posts it to a view so the text is set on the
 * UI thread.
 */
package com.welvevia.tt.ui.fillmoney;

import java.math.BigDecimal;

class BonusTextUpdater implements Runnable {

    final FillMoneyActivity activity;
    final float bonus;

    BonusTextUpdater(FillMoneyActivity activity, float bonus) {
        this.activity = activity;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        // toPlainString avoids exponent form after stripping zeros. For example, 100.0 strips to
        // 1E+2 and prints as "100", while 12.5 stays "12.5".
        String strBonus = new BigDecimal(String.valueOf(bonus)).stripTrailingZeros().toPlainString();
        activity.bonusView.setText(strBonus);
    }
}
