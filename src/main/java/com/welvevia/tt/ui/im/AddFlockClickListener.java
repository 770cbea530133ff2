/*
 * Starts a flock search on the owning activity for any click on the view it is attached to.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class AddFlockClickListener implements View.OnClickListener{
	AddFlockClickListener(AddFriendOrFlockActivity activity){
		this.activity = activity;
	}
	final AddFriendOrFlockActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.searchFlock();
	}
	
}
