package com.welvevia.tt.ui.channel;

import com.welvevia.tt.model.ChannelMemberInfo;
import com.welvevia.tt.utils.BillVipCommonDefiner;

import java.util.Comparator;

/**
 * This is a raw Comparator, so any element that is not a ChannelMemberInfo throws ClassCastException.
 * The keys in order are role, wealth level, VIP, flag and name.
 */
class MemberComparator implements Comparator {
	final MemberListFragment owner;
	MemberComparator(MemberListFragment owner) {
		this.owner = owner;
	}
	int sortMembers(ChannelMemberInfo arg0, ChannelMemberInfo arg1) {
        // Names must be non-null, because the final tie-break calls compareTo on them.
        int ret = 0;

        //1. 比较角色
        if (1 == arg0.superFlag || 2 == arg0.superFlag || 3 == arg0.superFlag
                || 1 == arg1.superFlag || 2 == arg1.superFlag || 3 == arg1.superFlag) {
            // Roles are compared only when one side has role 1–3, since compareRole gives 1 for
            // two other values.
            ret = owner.compareRole(arg0.superFlag, arg1.superFlag);
            if (0 != ret) {
                return ret;
            }
        }
        //2. 比较个人财富等级
        if (arg0.wealthLevel > 0 || arg1.wealthLevel > 0) {
            // Higher wealth comes first. This step is skipped when neither level is positive.
            ret = owner.compareInts(arg0.wealthLevel, arg1.wealthLevel);
            if (0 != ret) {
                return ret;
            }
        }
        //3. 比较Bill Vip
        if (BillVipCommonDefiner.isVipNow(arg0.vipState) || BillVipCommonDefiner.isVipNow(arg1.vipState)) {
            ret = owner.compareVip(arg0, arg1);
            if (0 != ret) {
                return ret;
            }
        }
        //4. 比较标志flag
        if (arg0.flag != arg1.flag) {
            // compareFlags never returns 0, so differing flags always decide the order here.
            ret = owner.compareFlags(arg0.flag, arg1.flag);
            if (0 != ret) {
                return ret;
            }
        }
        //5. 比较名称
        ret = arg0.name.compareTo(arg1.name);
        return ret;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return sortMembers((ChannelMemberInfo)arg0, (ChannelMemberInfo)arg1);
	}
	
}
