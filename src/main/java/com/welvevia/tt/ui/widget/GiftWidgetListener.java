/*
 * Callbacks from a gift widget for closing it, choosing a gift by id, and changing the count.
 */
package com.welvevia.tt.ui.widget;

public interface GiftWidgetListener {
    void onClose();
    void onGiftSelected(int itemId);
    void onCountChanged(int count);
}
