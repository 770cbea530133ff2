/*
 * Left and right tap callbacks, each given the dialog that was tapped.
 */
package com.welvevia.tt.ui.dialog;

public interface TwoButtonListener {
    public void onLeftBtn(TwoButtonDialog dialog);

    public void onRightBtn(TwoButtonDialog dialog);
}
