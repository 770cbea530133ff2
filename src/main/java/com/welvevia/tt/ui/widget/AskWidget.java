/*
 * Popup body with a title and confirm and cancel images that forward clicks to a
 * TwoChoiceListener: confirm calls onPositive and cancel calls onNegative. With no listener set, a
 * click does nothing.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class AskWidget extends BasePopupDialogWidget implements View.OnClickListener {
    TextView title;
    ImageView confirmView;
    ImageView cancelView;

    TwoChoiceListener listener;

    public AskWidget(Context context) {
        super(context);
    }

    /**
     * Views are looked up after inflating into this widget, so title, confirmView and cancelView
     * are null until init has run.
     */
    @Override
    protected void init() {
        View.inflate(context, R.layout.view_exit_popup, this);
        InjectHelper.init(this, this);
        title = (TextView) this.findViewById(R.id.popup_title_view);
        confirmView = (ImageView) this.findViewById(R.id.popup_exit_button);
        cancelView = (ImageView) this.findViewById(R.id.popup_cancel_button);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setListener(TwoChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while title is still null, that is, before init has found the view.
     */
    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (this.listener != null) {
                this.listener.onNegative();
            }
        } else if (this.confirmView == v) {
            if (this.listener != null) {
                this.listener.onPositive();
            }
        }
    }

}
