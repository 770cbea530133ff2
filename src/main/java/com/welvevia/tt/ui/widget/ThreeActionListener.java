/*
 * Callback with three separate action methods, one for each choice.
 */
package com.welvevia.tt.ui.widget;

public interface ThreeActionListener {
    void onFirstAction();
    void onSecondAction();
    void onThirdAction();
}
