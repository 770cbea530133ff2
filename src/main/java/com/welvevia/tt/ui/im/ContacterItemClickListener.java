/*
 * Opens the chat for a tapped contact row.
 */
package com.welvevia.tt.ui.im;

import android.view.View;
import android.widget.AdapterView;

class ContacterItemClickListener implements AdapterView.OnItemClickListener {
	ContacterItemClickListener(ContacterListView listView) {
		owner = listView;
	}

	final ContacterListView owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row index comes from the row view's Integer tag, not from the position argument; a
		// missing or non-Integer tag throws here.
		Object tag = view.getTag();
		int pos = (Integer) tag;
		owner.openChatAt(pos);
	}
}
