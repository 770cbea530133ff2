/*
 * Tap callbacks for the three buttons. Each one receives the dialog so it can close it.
 */
package com.welvevia.tt.ui.dialog;

public interface ThreeButtonListener {
    public void onSelectFirst(ThreeButtonDialog dialog);

    public void onSelectSecond(ThreeButtonDialog dialog);

    public void onSelectThird(ThreeButtonDialog dialog);
}
