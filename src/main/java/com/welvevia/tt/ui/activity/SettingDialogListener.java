/*
 * Acts on the clear cache dialog: the positive choice clears the cache through the settings
 * activity, and the negative choice does nothing.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.widget.TwoChoiceActions;

class SettingDialogListener implements TwoChoiceActions {
    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.clearCache();
    }

    @Override
    public void onNegative() {

    }
}
