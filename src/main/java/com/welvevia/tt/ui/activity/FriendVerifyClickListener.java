/*
 * Maps clicks on FriendVerifyActivity's rows to verify types through setActionStatus: the
 * allow-all row sets VERIFYTYPE_ALLOWANY, the verify row VERIFYTYPE_VERIFY and the deny row
 * VERIFYTYPE_REFUSE, while the back button calls closePage instead.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;

import com.welvevia.tt.bean.json.recv.IMUserReturnUserVerifyInfoRecv;

class FriendVerifyClickListener implements View.OnClickListener {

	final FriendVerifyActivity verifyActivity;

	FriendVerifyClickListener(FriendVerifyActivity a) {
		this.verifyActivity = a;
	}

	@Override
	public void onClick(View v) {
		if (v == this.verifyActivity.backButton) {
			this.verifyActivity.closePage();
		} else if (v == this.verifyActivity.allowAllRow) {
			this.verifyActivity.setActionStatus(IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_ALLOWANY);
		} else if (v == this.verifyActivity.verifyRow) {
			this.verifyActivity.setActionStatus(IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_VERIFY);
		} else if (v == this.verifyActivity.denyRow) {
			this.verifyActivity.setActionStatus(IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_REFUSE);
		}
	}

}
