/*
 * Receiver of a positive or negative choice made in a dialog.
 */
package com.welvevia.tt.ui.widget;

public interface TwoChoiceActions {
    void onPositive();
    void onNegative();
}
