/*
 * Maps the three choices of the sex picker to codes for updateSex. The first choice sends 1, the
 * second 0 and the third 2, logged under the tag sex as woman, male and none.
 */
package com.welvevia.tt.ui.activity;

import android.util.Log;

import com.welvevia.tt.ui.widget.ThreeChoiceActions;

class MeInfoSexListener implements ThreeChoiceActions {
    final MeInfoActivity activity;

    MeInfoSexListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void firstAction() {
        Log.d("sex", "woman");
        activity.updateSex(1);
    }

    @Override
    public void secondAction() {
        Log.d("sex", "male");
        activity.updateSex(0);
    }

    @Override
    public void thirdAction() {
        Log.d("sex", "none");
        activity.updateSex(2);
    }

}
