/*
 * Text-entry popup with send and back images that reports to a DialogResultListener. Back hides
 * the keyboard and cancels; send hides it and confirms with the current text. Send starts
 * disabled, and updateSendState enables it for any non-empty text.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;
import com.welvevia.tt.utils.NameLengthFilter;
import org.liushui.mycommons.android.helper.SystemHelper;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class InputWidget extends BasePopupDialogWidget implements View.OnClickListener {

    EditText inputView;
    ImageView sendView;
    ImageView backView;
    DialogResultListener listener;

    public InputWidget(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View.inflate(context, R.layout.view_input_popup, this);
        InjectHelper.init(this, this);
        inputView = (EditText) this.findViewById(R.id.popup_input_edittext);
        sendView = (ImageView) this.findViewById(R.id.popup_send_button);
        backView = (ImageView) this.findViewById(R.id.popup_back_button);
        backView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        sendView.setEnabled(false);
        inputView.addTextChangedListener(new InputTextWatcher(InputWidget.this));
    }

    public void setListener(DialogResultListener listener) {
        this.listener = listener;
    }

    /**
     * isTextLength true caps input at 33 characters with the platform LengthFilter; false uses
     * NameLengthFilter with 32. Either call replaces every filter already on inputView.
     */
    public void setHintAndMaxLength(String hint, boolean isTextLength) {
        if (inputView != null) {
            inputView.setHint(hint);
        }
        if (isTextLength) {
            inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16 * 2 + 1) });
        } else {
            inputView.setFilters(new InputFilter[] { new NameLengthFilter(16 * 2) });
        }
    }

    /**
     * Checks the raw text without trimming, so a single space enables send while an empty field
     * disables it.
     */
    void updateSendState() {
        if (inputView.getText().toString().isEmpty()) {
            sendView.setEnabled(false);
        } else {
            sendView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            SystemHelper.hideSoftInput(v);
            if (listener != null) {
                this.listener.onCancel();
            }
        } else if (sendView == v) {
            // The keyboard is hidden before the listener runs, and the text is read at click time.
            SystemHelper.hideSoftInput(v);
            if (this.listener != null) {
                String text = inputView.getText().toString();
                this.listener.onConfirm(text);
            }
        }
    }

}
