/*
 * Shows the channel's member list. onResume calls requestMemberList, whose MemberListCallback
 * hands the reply to updateMembers. updateMembers rebuilds members, sorts it with MemberComparator
 * and notifies the adapter. The compare helpers supply MemberComparator's keys, where a negative
 * result puts the first argument earlier. viewReady, set in initView, gates both sending and
 * applying.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelMemberListRecv;
import com.welvevia.tt.bean.json.req.ChannelMemberListReq;
import com.welvevia.tt.model.ChannelMemberInfo;
import com.welvevia.tt.ui.fragment.BaseFragment;
import com.welvevia.tt.utils.BillVipCommonDefiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberListFragment extends BaseFragment {
	ListView memberListView;
	MemberListAdapter adapter;
	List<ChannelMemberInfo> members;
	
	public MemberListFragment() {
		adapter = new MemberListAdapter(this);
		members = new ArrayList<ChannelMemberInfo>();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.member_list_layout;
	}
	
	/**
	 * Orders roles 1, then 3, then 2; any other value sorts after them. For example,
	 * compareRole(2, 3) returns 1, so role 3 comes before role 2. Two values outside 1 to 3 also
	 * return 1, but MemberComparator calls this only when one side is 1, 2 or 3.
	 */
	int compareRole(int role1, int role2) {
		int ret = -1;
		if(1 == role1) {
			if(1 != role2) return ret;
		}
		else if(2 == role1) {
			if(1 == role2 || 3 == role2) return 1;
			if(2 != role2) return ret;
		}
		else if(3 == role1) {
			if(1 == role2) return 1;
			if(3 != role2) return ret;
		}
		
		if(role1 != 1 && role1 != 2 && role1 != 3) ret = 1;
		else if((role2 == 1 || role2 == 2 || role2 == 3) && role1 >= role2) ret = role1 > role2 ? 1 : 0;
		return ret;
	}
	
	int compareInts(int level1, int level2) {
		// Descending order: compareInts(5, 2) is -1, so the larger value sorts first.
		return level1 > level2 ? -1 : level1 < level2 ? 1 : 0;
	}

	/**
	 * A null member sorts last, and a level counts as 0 unless isVipNow holds. State 3 is placed
	 * between levels 7 and 8: levels of 8 and above move up by one, and a state-3 level below 8
	 * becomes 8. So state 3 at level 2 (now 8) beats level 7 but loses to level 8 (now 9). When
	 * both sides are state 3, the plain levels are compared.
	 */
	int compareVip(ChannelMemberInfo m1, ChannelMemberInfo m2) {
		if(m1 == null) return 1;
		if(m2 == null) return -1;
		int v1 = m1.vipState;
		int v2 = m2.vipState;
		int l1 = m1.vipLevel;
		int l2 = m2.vipLevel;
		if(!BillVipCommonDefiner.isVipNow(v1)) l1 = 0;
		if(!BillVipCommonDefiner.isVipNow(v2)) l2 = 0;
		if(3 == v1 && 3 == v2) return compareInts(l1, l2);
		if(l1 >= 8) ++l1;
		if(l2 >= 8) ++l2;
		if(3 == v1 && l1 < 8) l1 = 8;
		if(3 == v2 && l2 < 8) l2 = 8;
		return compareInts(l1, l2);
	}
	
	public View getPositionView(int position, ListView listView) {
	    final int firstListItemPosition = listView.getFirstVisiblePosition();
	    // For example, with first visible position 10 and 5 children, positions 10 to 14 are on
	    // screen.
	    final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
	    if (position < firstListItemPosition || position > lastListItemPosition ) {
	        // Off-screen positions get a newly built row from the adapter, not a view the list is
	        // showing.
	        return listView.getAdapter().getView(position, null, listView);
	    } else {
	        final int childIndex = position - firstListItemPosition;
	        return listView.getChildAt(childIndex);
	    }
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		memberListView = (ListView)rootView.findViewById(R.id.member_list_view);
		memberListView.setAdapter(adapter);
		memberListView.setOnItemClickListener(new MemberItemClickListener(this));
		this.viewReady = true;
	}
	
	/**
	 * A reply arriving before initView is dropped. A null message or member array clears the list,
	 * and an empty array does too. Each server entry is copied into a new ChannelMemberInfo before
	 * sorting.
	 */
	void updateMembers(ChannelMemberListRecv msg) {
		if(this.viewReady) {
			members.clear();
			if(msg != null && msg.memberList != null) {
				for(int i = 0; i < msg.memberList.length; i++) {
					ChannelMemberInfo mi = new ChannelMemberInfo();
					
					mi.name = msg.memberList[i].channelName;
					mi.flag = msg.memberList[i].flag;
					mi.sex = msg.memberList[i].sex;
					mi.showId = msg.memberList[i].showId;
					mi.superFlag = msg.memberList[i].superFlag;
					mi.userId = msg.memberList[i].userId;
					mi.wealthLevel = msg.memberList[i].weathLevel;
					mi.wealthStar = msg.memberList[i].weathStar;
					mi.vipState = msg.memberList[i].wdVipState;
					mi.vipLevel = msg.memberList[i].dwVipLevel;
					
					members.add(mi);
				}
				Collections.sort(members, new MemberComparator(this));
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	public void requestMemberList() {
		if(this.viewReady) {
	    	ChannelMemberListReq req = new ChannelMemberListReq();
	    	JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new MemberListCallback(this));
		}
    }

	int compareFlags(int flag1, int flag2) {
		// Any flag outside 1 to 9 returns 1. Within range, 1 comes first, then 9, 2 and 6 in that
		// order; the other values return 1 against everything.
		if(flag1 <= 0 || flag1 >= 10 || flag2 <= 0 || flag2 >= 10) return 1;
		switch(flag1) {
		case 1: return -1;
		case 2: return (1 == flag2 || 9 == flag2 || 2 == flag2) ? 1 : -1;
		case 6: return (1 == flag2 || 9 == flag2 || 2 == flag2 || 6 == flag2) ? 1 : -1;
		case 8: return 1;
		case 9: return (1 == flag2 || 9 == flag2) ? 1 : -1;
		default: return 1;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The list is requested again on every resume, so returning to the tab refreshes it.
		this.requestMemberList();
	}
}
