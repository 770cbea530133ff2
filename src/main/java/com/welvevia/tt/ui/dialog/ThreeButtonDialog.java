/*
 * Builds a full-window dialog with three buttons whose labels come from the constructor, and
 * reports which one was tapped to a ThreeButtonListener. create inflates the layout, sets the
 * labels and click handling, and returns the Dialog, which is also kept for getDialog. A tap never
 * closes the dialog by itself. The listener receives this object and can dismiss through
 * getDialog.
 */
package com.welvevia.tt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class ThreeButtonDialog implements View.OnClickListener {

    Button firstButton;
    Button secondButton;
    Button thirdButton;

    ThreeButtonListener listener;
    Dialog dialog;
    Context context;
    String firstText;
    String secondText;
    String thirdText;

    public ThreeButtonDialog(Context context, String firstText, String secondText, String thirdText) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public Dialog create() {
        View contentView = View.inflate(context, R.layout.dialog_three_btn, null);
        firstButton = (Button) contentView.findViewById(R.id.btn_first);
        secondButton = (Button) contentView.findViewById(R.id.btn_second);
        thirdButton = (Button) contentView.findViewById(R.id.btn_third);

        InjectHelper.init(this, contentView);

        // A null or empty label keeps the layout's own button text.
        if(!TextUtils.isEmpty(firstText)) {
            firstButton.setText(firstText);
        }
        if(!TextUtils.isEmpty(secondText)) {
            secondButton.setText(secondText);
        }
        if(!TextUtils.isEmpty(thirdText)) {
            thirdButton.setText(thirdText);
        }

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        dialog = new Dialog(context, R.style.Common_dialog_bottom_up);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);

        // Setting both sizes to MATCH_PARENT makes the window fill the screen width and height
        // instead of wrapping its content.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        windowParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(windowParams);

        return dialog;
    }

    public void setListener(ThreeButtonListener listener) {
        this.listener = listener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity. setListener must have been called before the first tap,
        // since listener is used without a null check.
        if(v == firstButton) {
            listener.onSelectFirst(this);
        }
        else if(v == secondButton) {
            listener.onSelectSecond(this);
        }
        else if(v == thirdButton) {
            listener.onSelectThird(this);
        }
    }
}
