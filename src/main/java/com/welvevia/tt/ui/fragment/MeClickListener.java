/*
 * Routes clicks on MeFragment's rows by comparing the clicked view with the fragment's fields. The
 * attention, guild, coins and VIP rows open their screens only when UIHelper.checkLogon returns
 * false. Collection and history call openMeChannel with a group id, settings opens directly, and
 * the profile row calls openMeInfo. A view that matches none of the fields is ignored.
 */
package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.utils.UIHelper;

class MeClickListener implements View.OnClickListener {

    final MeFragment fragment;

    MeClickListener(MeFragment frag){
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        // The comparisons check identity, so this listener must be attached to the exact view
        // instances held in these fields.
        if(v == fragment.attentionItem){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMyAttention(fragment.activity);
            }
        }else if(v == fragment.guildItem){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMeGuildActivity(fragment.activity);
            }
        }else if(v == fragment.collectionItem){
            // Collection and history open their channel list, with no logon check here.
            fragment.openMeChannel(JniCmdDefine.ME_COLLECTION_GROUP_ID);
        }else if(v == fragment.historyItem){
            fragment.openMeChannel(JniCmdDefine.ME_HISTORY_GROUP_ID);
        }else if(v == fragment.coinsLayout){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoFillMoneyActivity(fragment.activity);
            }
        }else if(v == fragment.settingItem){
            UIHelper.gotoSetting(fragment.activity);
        }else if(v == fragment.profileLayout){
            fragment.openMeInfo();
        }else if(v == fragment.vipItem){
            if(UIHelper.checkLogon(fragment.activity)){

            }else{
                UIHelper.gotoMyVipActivity(fragment.activity);
            }
        }
    }
}
