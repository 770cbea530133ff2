/*
 * Callback reporting that the item at a given index was selected.
 */
package com.welvevia.tt.ui.widget;

public interface IndexSelectedListener {
    void onSelected(int index);
}
