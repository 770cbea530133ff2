/*
 * Holds one member row's views. InjectHelper.init fills each field from its @ViewInject id when
 * MemberListAdapter inflates the row. The adapter keeps the holder as the row's tag, and
 * setRowExpanded switches the container colour, expandPanel and both action icons.
 */
package com.welvevia.tt.ui.channel;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.ViewInject;

class MemberViewHolder {
	@ViewInject(R.id.member_list_item_container)
	LinearLayout container;
	
	@ViewInject(R.id.member_list_item_flag)
	ImageView flagView;
	
	@ViewInject(R.id.member_list_item_name)
	TextView nameView;
	
	@ViewInject(R.id.member_list_item_wealth)
	ImageView wealthView;
	
	@ViewInject(R.id.member_list_item_vip_icon)
	ImageView vipView;
	
    @ViewInject(R.id.history_button_1)
    ImageView actionIcon1;
    
    @ViewInject(R.id.history_button_2)
    ImageView actionIcon2;
    
    @ViewInject(R.id.member_list_item_expand_panel)
    LinearLayout expandPanel;
    
    /**
     * Receives a fresh MemberNameClickListener on every bind.
     */
    @ViewInject(R.id.member_list_item_chat_button)
    ImageView chatButton;

}
