/*
 * Grid adapter for the amount choices that also acts as the text watcher of the amount field. Any
 * change to that field, typed or set from a grid tap, makes FillMoneyActivity refresh its totals.
 */
package com.welvevia.tt.ui.fillmoney;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SimpleAdapter;

import com.welvevia.tt.R;

import java.util.HashMap;
import java.util.List;

/**
 * Grid of amounts. It also watches the amount field, so a typed or tapped amount refreshes the
 * total and bonus.
 */
class AmountGridAdapter extends SimpleAdapter implements TextWatcher {

    final FillMoneyActivity activity;

    AmountGridAdapter(FillMoneyActivity activity, Context context, List<HashMap<String, String>> data,
            String[] from, int[] to, EditText amountInput, String[] realAmounts) {
        // The row layout is fixed; from and to map the data keys onto it.
        super(context, data, R.layout.gridview_fill_money_item, from, to);
        this.activity = activity;
        // With a null field no watcher is added, and totals are not refreshed by typing.
        if (amountInput != null) amountInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called once each edit is finished.
        activity.refreshTotals();
    }
}
