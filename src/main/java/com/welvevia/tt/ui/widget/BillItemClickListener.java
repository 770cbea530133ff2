/*
 * Click handler for bill item views in a GiftWidget. It reads the BillInfo stored as the tapped
 * view's tag and records it as the widget's selection. It then reports that item's itemId to the
 * widget callback and repaints every view in itemViews, so only the tapped one shows the selected
 * background.
 */
package com.welvevia.tt.ui.widget;

import android.view.View;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.BillListRecv;

class BillItemClickListener implements View.OnClickListener {
    final GiftWidget widget;

    BillItemClickListener(GiftWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {

        BillListRecv.BillInfo item = (BillListRecv.BillInfo) view.getTag();
        widget.selectedItem = item;

        // A view with no tag sets the selection to null and skips the callback, but the background
        // loop below still runs.
        if (widget.selectedItem != null && widget.callback != null)
            widget.callback.onGiftSelected(widget.selectedItem.itemId);

        for (View v : widget.itemViews) {
            if (v == view)
                v.setBackgroundResource(R.drawable.gift_item_bg_selected);
            else
                v.setBackgroundResource(R.drawable.gift_item_bg_normal);

        }
    }
}
