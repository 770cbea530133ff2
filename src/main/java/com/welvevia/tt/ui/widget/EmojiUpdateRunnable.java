/*
 * Runnable that calls show on its EmojiWidget when run.
 */
package com.welvevia.tt.ui.widget;

class EmojiUpdateRunnable implements Runnable {
    final EmojiWidget widget;

    EmojiUpdateRunnable(EmojiWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.show();
    }
}
