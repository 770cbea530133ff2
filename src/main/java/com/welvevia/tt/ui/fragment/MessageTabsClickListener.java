/*
 * Click listener for the four tabs of MessageTabsFragment. It finds the clicked tab by comparing
 * the view with the fragment's tab fields.
 */
package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.utils.UIHelper;

class MessageTabsClickListener implements View.OnClickListener {

    final MessageTabsFragment owner;

    MessageTabsClickListener(MessageTabsFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The check is by identity with the views set in initView; before initView they are null
        // and no branch matches.
        if(v == owner.tabFirst) {
            owner.showFirstTab();
        } else if(v == owner.tabSecond) {
            owner.showSecondTab();
        } else if(v == owner.tabThird) {
            owner.showThirdTab();
        } else if(v == owner.tabFourth) {
            // The fourth tab opens another screen through UIHelper and does not change the
            // flipper.
            UIHelper.gotoAddFriendOrGroupActivity(owner.getActivity());
        }
    }
}
