/*
 * Builds a titled message dialog with left and right buttons and passes taps to a
 * TwoButtonListener. Title, message and button texts must be set before create, because bindViews
 * copies them into the views only once. Later setter calls do not change an existing dialog. show
 * and dismiss need create to have run first.
 */
package com.welvevia.tt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class TwoButtonDialog implements View.OnClickListener {

    TextView titleView;
    TextView messageView;
    Button leftButton;
    Button rightButton;

    Context context;
    String title;
    String message;
    String leftText;
    String rightText;

    Dialog dialog;

    View contentView;
    TwoButtonListener listener;

    public TwoButtonDialog(Context context) {
        this.context = context;
    }

    /**
     * Looks up views by id in contentView, so create must inflate the layout before calling this.
     */
    private void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        leftButton = (Button) contentView.findViewById(R.id.btn_left);
        rightButton = (Button) contentView.findViewById(R.id.btn_right);

        // Texts are set even when null, which leaves a view empty rather than keeping the layout's
        // text.
        titleView.setText(title);
        messageView.setText(message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public Dialog create() {
        contentView = View.inflate(context, R.layout.dialog_two_btn, null);
        InjectHelper.init(this, contentView);

        bindViews();

        dialog = new Dialog(context, R.style.Common_dialog);
        dialog.setContentView(contentView);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by identity. The listener must be set before the first tap.
        if(v == leftButton) {
            listener.onLeftBtn(this);
        }
        else if(v == rightButton) {
            listener.onRightBtn(this);
        }
    }

    public void setListener(TwoButtonListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButtonTexts(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void show() {
        // The isShowing guards make repeated show or dismiss calls do nothing.
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void dismiss() {
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
