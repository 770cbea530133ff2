/*
 * Single-method callback that takes no arguments and returns nothing, used to signal an action.
 */
package com.welvevia.tt.ui.widget;

public interface ActionListener {
    void onAction();
}
