/*
 * Text watcher that asks AccountPasswordInputActivity to check the password input again once each
 * edit is finished.
 */
package com.welvevia.tt.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** Checks the input again after every change. */
class PasswordTextWatcher implements TextWatcher {
    final AccountPasswordInputActivity activity;

    PasswordTextWatcher(AccountPasswordInputActivity activity) {
        this.activity = activity;
    }

    /**
     * The two hooks before and during the change do nothing; only the finished text is checked.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including deletions and pasted text.
        activity.checkPasswordInput();
    }
}
