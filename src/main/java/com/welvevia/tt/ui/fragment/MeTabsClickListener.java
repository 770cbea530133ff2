package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.utils.UIHelper;

class MeTabsClickListener implements View.OnClickListener {

    final MeTabsFragment owner;

    MeTabsClickListener(MeTabsFragment able){
        owner = able;
    }

    @Override
    public void onClick(View v) {
        if(v == owner.tabFirst) {
            owner.showFirstTab();
        } else if(v == owner.tabSecond) {
            owner.showSecondTab();
        } else if(v == owner.tabThird) {
            owner.showThirdTab();
        } else if(v == owner.tabFourth) {
            UIHelper.gotoAddFriendOrGroupActivity(owner.getActivity());
        }
    }
}
