package com.welvevia.tt.ui.widget;

import android.view.View;

class LandGiftClickListener implements View.OnClickListener {
    final LandGiftWidget widget;

    LandGiftClickListener(LandGiftWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // The view must be a countViewMap key. No callback learns the new count.
        widget.giftCount = widget.countViewMap.get(view);
        widget.countText.setText("" + widget.giftCount);
        widget.dismissPricePopup();
    }
}
