/*
 * Holds one chat row's views; nameText is set only for received rows.
 */
package com.welvevia.tt.ui.im;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder {
	public TextView timeText;
	public TextView nameText;
	public TextView messageText;
	public ImageView avatarView;
}
