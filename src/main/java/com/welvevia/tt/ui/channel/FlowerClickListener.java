/*
 * Handles a click on the flower button. After the logon check, it presents exactly one flower only
 * when the online count is positive, someone is on the mic and that user is a singer. In every
 * other case a toast explains the refusal.
 */
package com.welvevia.tt.ui.channel;

import android.util.Log;
import android.view.View;

import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

class FlowerClickListener implements View.OnClickListener {

	final ChannelGiftController owner;

	FlowerClickListener(final ChannelGiftController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (UIHelper.checkLogon(owner.activity))
			return;
		if (ImUserManager.getInstance().getOnlineCount() > 0) {
			Log.d(ChannelGiftController.TAG, "request to present one flower");
			if (ChannelManager.getInstance().getMicInfo().userId == 0) {
				MyToast.show("主播正在路上，请稍候！");
				return;
			}

			// Checked after the mic user id, so an empty mic shows the waiting toast rather than
			// the not-singer toast.
			if (!ChannelManager.getInstance().getMicInfo().isSinger) {
				MyToast.show("当前为非主播，不能赠送礼物！");
				return;
			}
			owner.presentFlowers(1);
		} else {
			MyToast.show("您的鲜花数不足");
			Log.d(ChannelGiftController.TAG,
					"sorry, you have not enough flower to present");
		}
	}
}
