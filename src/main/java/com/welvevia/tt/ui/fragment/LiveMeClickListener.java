package com.welvevia.tt.ui.fragment;

import android.view.View;

import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.utils.UIHelper;

class LiveMeClickListener implements View.OnClickListener {

	final LiveFragment fragment;

	LiveMeClickListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Opens the recently visited channels; the tapped view is not used.
		UIHelper.gotoMeChannel(fragment.getActivity(), JniCmdDefine.ME_HISTORY_GROUP_ID);

	}

}
