/*
 * Updates MeFragment's VIP badge from a VIP state reply. On success, a state that counts as
 * current VIP shows the icon chosen from the level and state, and any other state hides the badge.
 * A failed reply leaves the badge unchanged.
 */
package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.VipMyStateRecv;
import com.welvevia.tt.utils.BillVipCommonDefiner;
import com.welvevia.tt.utils.GiftHelper;
import com.welvevia.tt.utils.JsonUtils;

class VipStateCallback extends OnCmdRecvCallback {

    final MeFragment fragment;

    VipStateCallback(MeFragment frag){
        fragment = frag;
    }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if(recvJson.isSuccess()){
            VipMyStateRecv resp = JsonUtils.respJsonToJsonObj(recvJson, VipMyStateRecv.class);
            if(BillVipCommonDefiner.isVipNow(resp.state)){
                fragment.vipIcon.setVisibility(View.VISIBLE);
                int vipIconShow = GiftHelper.getBillVipShowIcon(resp.dwVipLevel, resp.state);
                fragment.vipIcon.setImageResource(vipIconShow);
            }else{
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                fragment.vipIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
