/*
 * Listener for a two-way choice, either positive or negative.
 */
package com.welvevia.tt.ui.widget;

public interface TwoChoiceListener {
    void onPositive();
    void onNegative();
}
