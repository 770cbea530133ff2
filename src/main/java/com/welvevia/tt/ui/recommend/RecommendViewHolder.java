/*
 * Holds one grid cell's views so RecommendAdapter skips repeated view lookups.
 */
package com.welvevia.tt.ui.recommend;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder {
    ImageView photo;
    ImageView statusIcon;
    TextView countText;
    TextView nameText;
}
