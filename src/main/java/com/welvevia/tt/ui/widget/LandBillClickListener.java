/*
 * Click handler for bill views in a LandGiftWidget. It stores the tapped view's BillInfo tag as
 * selectedBill. It then gives only that view the selected background and resets every other view
 * in billViews.
 */
package com.welvevia.tt.ui.widget;

import android.view.View;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.BillListRecv;

class LandBillClickListener implements View.OnClickListener {

    final LandGiftWidget widget;

    LandBillClickListener(LandGiftWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {

        // No listener is notified here; the selection is only stored.
        BillListRecv.BillInfo item = (BillListRecv.BillInfo) view.getTag();
        widget.selectedBill = item;

        for (View v : widget.billViews) {
            if (v == view)
                v.setBackgroundResource(R.drawable.gift_item_bg_selected);
            else
                v.setBackgroundResource(R.drawable.gift_item_bg_normal);

        }
    }
}
