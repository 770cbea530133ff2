package com.welvevia.tt.ui.widget;

import android.view.View;

class GiftItemClickListener implements View.OnClickListener {

    final GiftWidget widget;

    GiftItemClickListener(GiftWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {

        // The tapped view must be a countMap key, or unboxing throws. Its value becomes the count,
        // which is shown and reported.
        widget.count = widget.countMap.get(view);
        widget.countView.setText("" + widget.count);

        if (widget.callback != null)
            widget.callback.onCountChanged(widget.count);

        widget.dismissPopup();
    }
}
