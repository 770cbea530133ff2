/*
 * Receives the result of an exact user search started from AddFriendOrFlockActivity. A failed
 * response shows a retry toast, and a parsed result with Size 0 shows a user-not-found toast. Any
 * other parsed result opens ImMemberInfoActivity for the found user id, and a result that fails to
 * parse does nothing.
 */
package com.welvevia.tt.ui.im;

import android.content.Intent;
import android.os.Bundle;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.IMUserAccurateSearchResultRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class AddFriendSearchCallback extends OnCmdRecvCallback {
  private AddFriendOrFlockActivity activity;
  AddFriendSearchCallback(AddFriendOrFlockActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if (recvJson.isSuccess()) {
            IMUserAccurateSearchResultRecv result = JsonUtils
                    .respJsonToJsonObj(recvJson,
                            IMUserAccurateSearchResultRecv.class);
            if (result != null) {
                // Size 0 means no match, so dwUserId is not read in that case.
                if (result.Size == 0) {

                    MyToast.show("该用户不存在");
                } else {
                    Intent intent = new Intent(activity,
                            ImMemberInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // ImMemberInfoActivity has to read the id under this same "dwUserId" key.
                    bundle.putInt("dwUserId", result.dwUserId);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The slide animation is set right after startActivity, which is the point
                    // where overridePendingTransition applies to the new screen.
                    activity.overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                }
            }

        } else {
            MyToast.show("查找用户失败，请稍后重试");
        }
    }
}
