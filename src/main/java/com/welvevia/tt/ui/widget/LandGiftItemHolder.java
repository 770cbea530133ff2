/*
 * Holds the icon, title and subtitle views of one gift item, which the ViewInject annotations bind
 * to their layout ids.
 */
package com.welvevia.tt.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class LandGiftItemHolder {
    @ViewInject(id = R.id.gift_icon)
    ImageView icon;

    @ViewInject(id = R.id.gift_title)
    TextView title;

    @ViewInject(id = R.id.gift_subtitle)
    TextView subtitle;
}
