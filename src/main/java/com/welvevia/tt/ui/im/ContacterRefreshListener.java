/*
 * On a friend change reported by SystemMsgManager, asks the host activity to refresh, then redraws
 * the contact list.
 */
package com.welvevia.tt.ui.im;

class ContacterRefreshListener implements FriendChangeListener {
	ContacterRefreshListener(ContacterListView listView) {
		owner = listView;
	}

	final ContacterListView owner;

	@Override
	public void onFriendChanged() {
		owner.refreshActivity();
		owner.adapter.notifyDataSetChanged();
	}
}
