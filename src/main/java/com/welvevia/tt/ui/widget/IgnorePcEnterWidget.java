/*
 * Popup with confirm and cancel buttons from the ignore-live-notify layout. Clicks go to a
 * TwoChoiceActions listener: the sure button calls onPositive and the cancle button calls
 * onNegative.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class IgnorePcEnterWidget extends BasePopupDialogWidget implements View.OnClickListener {

    TwoChoiceActions listener;

    Button positiveButton;
    Button negativeButton;

    public IgnorePcEnterWidget(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View.inflate(context, R.layout.view_ignore_live_notify, this);
        InjectHelper.init(this, this);
        // The buttons exist only after the inflate, so both lookups must follow it.
        positiveButton = (Button) this.findViewById(R.id.sure);
        negativeButton = (Button) this.findViewById(R.id.cancle);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes either click a no-op.
        if (v == positiveButton) {
            if (this.listener != null) {
                this.listener.onPositive();
            }
        } else if (v == negativeButton) {
            if (this.listener != null) {
                this.listener.onNegative();
            }
        }
    }

}
