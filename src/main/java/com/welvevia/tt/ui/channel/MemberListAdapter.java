/*
 * Binds MemberListFragment.members to member rows through MemberViewHolder and keeps at most one
 * row expanded. selectedPosition and expandState remember the chosen row. onItemToggle collapses
 * the previously chosen row and flips the tapped one, and getView reapplies that state whenever a
 * row view is rebound. Each bind also gives the chat button a MemberNameClickListener for that
 * row's member.
 */
package com.welvevia.tt.ui.channel;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvevia.tt.R;
import com.welvevia.tt.model.ChannelMemberInfo;
import com.welvevia.tt.utils.BillVipCommonDefiner;
import com.welvevia.tt.utils.GiftHelper;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class MemberListAdapter extends BaseAdapter {
	/**
	 * Holds View.VISIBLE or View.GONE for the row at selectedPosition. It is read only for that
	 * row, and selectedPosition starts at -1, so the initial value affects no row.
	 */
	private int expandState;
	private int selectedPosition = -1;
	final MemberListFragment owner;
	
	void setRowExpanded(MemberViewHolder holder, boolean expand) {
		if(expand) {
			holder.container.setBackgroundColor(owner.getActivity().getResources().getColor(R.color.color_dfdfdf));
			holder.expandPanel.setVisibility(View.VISIBLE);
			
			holder.actionIcon2.setVisibility(View.VISIBLE);
			holder.actionIcon1.setVisibility(View.VISIBLE);
		}
		else {
			holder.container.setBackgroundColor(owner.getActivity().getResources().getColor(R.color.color_d0d0d0));
			holder.expandPanel.setVisibility(View.GONE);

			holder.actionIcon2.setVisibility(View.GONE);
			holder.actionIcon1.setVisibility(View.GONE);
		}
	}
	
	public void onItemToggle(View view, int position) {
		if (selectedPosition >= 0 ) {
			try{
	    		// getPositionView returns the on-screen child or builds a detached row for an
	    		// off-screen position. Any exception here is logged so the toggle of the tapped
	    		// row still happens.
	    		View currentView = owner.getPositionView(selectedPosition, owner.memberListView);
		   		if (currentView != null && selectedPosition != position) {
		    		MemberViewHolder holder = (MemberViewHolder) currentView.getTag();
		    		// Only an expanded previous row is collapsed; tapping the same row again skips
		    		// this block and is handled below.
		    		switch (holder.expandPanel.getVisibility()) {
						case View.VISIBLE:
							setRowExpanded(holder, false);
							expandState = View.GONE;
							break;
					}
		   		}
	   		} catch (Exception e) {
	   			Log.e("123", e.toString());
			}
		}
		
		selectedPosition = position;

		MemberViewHolder holder = (MemberViewHolder) view.getTag();
		// The new state comes from the panel's current visibility. Tapping row 3 once expands it
		// and stores VISIBLE; tapping it again collapses it and stores GONE.
		switch (holder.expandPanel.getVisibility()) {
			case View.VISIBLE:
				setRowExpanded(holder, false);
				expandState = View.GONE;
				break;
			case View.GONE:
				setRowExpanded(holder, true);
				expandState = View.VISIBLE;
				break;
		}
	 }
	
	MemberListAdapter(MemberListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public int getCount() {
		if(owner.members == null || owner.members.size() == 0) return 0;
		return owner.members.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null; callers read owner.members directly instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(owner.members == null || owner.members.size() == 0) return null;
		
		ChannelMemberInfo member = owner.members.get(position);
		if(member == null) return null;
		
		MemberViewHolder holder = null;
		
		// A fresh row is inflated, and InjectHelper fills the holder's @ViewInject fields.
		// Recycled rows reuse the holder kept in the tag.
		if(view == null) {
			view = View.inflate(parent.getContext(), R.layout.member_list_item_layout, null);
			holder = new MemberViewHolder();
			
			InjectHelper.init(holder, view);
			view.setTag(holder);
		}
		else {
			holder = (MemberViewHolder)view.getTag();
		}
        
        holder.nameView.setText(member.name);
        holder.flagView.setBackgroundResource(GiftHelper.getFlagResId(member.flag, member.superFlag, member.sex));
        int res_id = GiftHelper.getWealthResId(member.wealthLevel, member.wealthStar);
        // A resource id of 0 means no wealth icon; INVISIBLE keeps the icon's space so names stay
        // aligned.
        if(res_id != 0) {
        	holder.wealthView.setBackgroundResource(res_id);
        	holder.wealthView.setVisibility(View.VISIBLE);
        }
        else {
        	holder.wealthView.setVisibility(View.INVISIBLE);
        }
        // The VIP icon appears only when isVipNow holds and a positive icon id is found; otherwise
        // it stays hidden.
        if(BillVipCommonDefiner.isVipNow(member.vipState)) {
        	res_id = GiftHelper.getBillVipShowIcon(member.vipLevel, member.vipState);
        	if(res_id > 0) {
        		holder.vipView.setImageResource(res_id);
        		holder.vipView.setVisibility(View.VISIBLE);
        	}
        	else {
        		holder.vipView.setVisibility(View.INVISIBLE);
        	}
        }
        else {
    		holder.vipView.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind keeps a recycled row's chat button tied to its current
        // member.
        holder.chatButton.setOnClickListener(new MemberNameClickListener(this, member));
        
        // Recycled views may carry another row's expanded look, so every bind sets the state
        // explicitly; only the selected row can show expanded.
        if(selectedPosition == position){
        	if(expandState == View.VISIBLE) {
    			setRowExpanded(holder, true);
        	} else {
    			setRowExpanded(holder, false);
    		}
    	} else {
			setRowExpanded(holder, false);
    	}
        
		return view;
	}
}
