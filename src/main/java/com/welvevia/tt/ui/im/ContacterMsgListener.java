/*
 * Redraws the contact list and refreshes the host activity on MessageCenter events 3 and 4, the
 * friend and flock message events; other types are ignored.
 */
package com.welvevia.tt.ui.im;

class ContacterMsgListener implements MsgListener {
	ContacterMsgListener(ContacterListView listView) {
		owner = listView;
	}

	final ContacterListView owner;

	@Override
	public void onMessageEvent(int type) {
		switch (type) {
		case 3:
		case 4: {
			owner.adapter.notifyDataSetChanged();
			owner.refreshActivity();
			break;
		}
		}
	}
}
