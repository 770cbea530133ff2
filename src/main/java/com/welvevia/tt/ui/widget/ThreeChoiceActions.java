/*
 * Receiver of three choice actions, called by the three-choice dialog adapter.
 */
package com.welvevia.tt.ui.widget;

public interface ThreeChoiceActions {
    void firstAction();
    void secondAction();
    void thirdAction();
}
