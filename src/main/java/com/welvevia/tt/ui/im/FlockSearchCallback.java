/*
 * Receives the result of a flock search started from AddFriendOrFlockActivity. Failure shows a
 * retry toast, and Size 0 shows a not-found toast. Otherwise ImFlockInfoActivity opens with the
 * flock's name, id, owner and already-in flag as extras, and a null parse result is ignored.
 */
package com.welvevia.tt.ui.im;

import android.content.Intent;

import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.FlockSearchResultListRecv;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;

class FlockSearchCallback extends OnCmdRecvCallback{
  private AddFriendOrFlockActivity activity;
  FlockSearchCallback(AddFriendOrFlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecvJson(RecvJson recvJson) {
        if (recvJson.isSuccess()) {
            FlockSearchResultListRecv result = JsonUtils
                    .respJsonToJsonObj(recvJson,
                            FlockSearchResultListRecv.class);
            if (result != null) {
                if (result.Size == 0) {

                    MyToast.show("该群不存在");
                } else {
                    Intent intent = new Intent(activity,
                            ImFlockInfoActivity.class);
                    // The extra keys, including "Creator" holding OwnerId and the spelling
                    // "IsAlreayIn", have to match what ImFlockInfoActivity reads.
                    intent.putExtra("FlockName", result.FlockName);
                    intent.putExtra("FlockId", result.FlockId);
                    intent.putExtra("Creator", result.OwnerId);
                    intent.putExtra("IsAlreayIn", result.IsAreadyIn);
                    // Unlike the user search, no custom transition is set here.
                    activity.startActivity(intent);
                }
            }

        } else {
            MyToast.show("查找群失败，请稍后重试");
        }
    }
}
