/*
 * Fills the amount input with the real amount for the preset grid cell the user tapped.
 */
package com.welvevia.tt.ui.fillmoney;

import android.view.View;
import android.widget.AdapterView;

import com.welvevia.tt.R;

class AmountItemClickListener implements AdapterView.OnItemClickListener {

    final FillMoneyActivity activity;
    AmountItemClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        activity.amountInput.clearFocus();
        // The position indexes the real-amount array, while the cells display the show-amount
        // array. Both arrays must list the same presets in the same order.
        String[] actualAmountStrings = activity.getResources().getStringArray(R.array.fill_money_real_amount_array);
        activity.amountInput.setText(""+actualAmountStrings[position]);
    }
}
