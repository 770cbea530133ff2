/*
 * Redraws the contact list whenever ImUserManager reports a change, skipping the call while the
 * adapter is null.
 */
package com.welvevia.tt.ui.im;

import com.welvevia.tt.ui.manager.ChangeListener;

class ContacterUiListener implements ChangeListener {
	ContacterUiListener(ContacterListView listView) {
		owner = listView;
	}

	final ContacterListView owner;

	@Override
	public void onChanged() {
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}
}
