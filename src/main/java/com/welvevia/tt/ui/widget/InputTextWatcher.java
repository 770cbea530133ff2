package com.welvevia.tt.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lets the input widget enable its send button whenever the text changes.
 */
class InputTextWatcher implements TextWatcher {
    final InputWidget owner;

    InputTextWatcher(InputWidget owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateSendState();
    }
}
