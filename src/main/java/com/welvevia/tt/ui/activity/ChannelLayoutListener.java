/*
 * Watches layout passes of the channel screen to detect the soft keyboard. The root view's visible
 * bottom on the first pass is kept as a baseline, and a later bottom above it counts as keyboard
 * shown. On each change it reattaches the pager below the top panel or the player container. It
 * also notifies whichever of the chat panel and the two chat fragments exist.
 */
package com.welvevia.tt.ui.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.welvevia.tt.R;

/** Moves the pager when the visible area of the root view shrinks or grows. */
class ChannelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChannelActivity activity;

    ChannelLayoutListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        activity.rootView.getGlobalVisibleRect(r);// 获取当前界面可视部分

        // Integer.MIN_VALUE marks that no baseline exists yet. The first pass only records it, so
        // the keyboard must be hidden then for later comparisons to hold.
        if (activity.baseVisibleBottom == Integer.MIN_VALUE) {
            activity.baseVisibleBottom = r.bottom;
            return;
        }
        // Acts only when the keyboard state changes: moving the pager causes the next layout.
        if ((r.bottom < activity.baseVisibleBottom) == activity.keyboardShown) {
            return;
        }
        // 可视区域底部上移，说明键盘显示
        if (r.bottom < activity.baseVisibleBottom) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.pager.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.channel_top_panel);
            activity.pager.setLayoutParams(layoutParams);
            if (null != activity.chatPanel) {
                activity.chatPanel.onKeyboardChanged(true);
            }
            if (null != activity.chatFragment) {
                activity.chatFragment.onKeyboardChanged(true);
            }
            if (null != activity.privateChatFragment) {
                activity.privateChatFragment.onKeyboardChanged(true);
            }

            // The flag is set after the pager is moved, so the layout pass that setLayoutParams
            // triggers returns at the check above.
            activity.keyboardShown = true;
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.pager.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.channel_player_container);
            activity.pager.setLayoutParams(layoutParams);

            if (null != activity.chatPanel) {
                activity.chatPanel.onKeyboardChanged(false);
            }
            if (null != activity.chatFragment) {
                activity.chatFragment.onKeyboardChanged(false);
            }
            if (null != activity.privateChatFragment) {
                activity.privateChatFragment.onKeyboardChanged(false);
            }

            activity.keyboardShown = false;
        }
    }
}
