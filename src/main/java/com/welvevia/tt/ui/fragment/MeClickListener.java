package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.utils.UIHelper;

class MeClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeClickListener(MeFragment frag){
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the fragment's fields, so each field must hold
        // the exact view this listener was registered on.
        if(v == fragment.menuItem1){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMyAttention(fragment.activity);
            }
        }else if(v == fragment.menuItem2){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMeGuildActivity(fragment.activity);
            }
        }else if(v == fragment.menuItem3){
            // Menu items 3 and 4 open a channel by number, with no logon check here.
            fragment.openMeChannel(3);
        }else if(v == fragment.menuItem4){
            fragment.openMeChannel(4);
        }else if(v == fragment.menuLayout1){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoFillMoneyActivity(fragment.activity);
            }
        }else if(v == fragment.menuValue1){
            UIHelper.gotoSetting(fragment.activity);
        }else if(v == fragment.vipLayout){
            fragment.openMeInfo();
        }else if(v == fragment.menuValue2){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMyVipActivity(fragment.activity);
            }
        }
    }
}
