/*
 * Selects the tapped target by re-joining it with select set, then closes the popup. Positions map
 * straight into the panel's target list, and a null entry selects the id-0 entry.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;
import android.widget.AdapterView;

class TargetItemClickListener implements AdapterView.OnItemClickListener {

	final TargetListPopup owner;

	TargetItemClickListener(TargetListPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChatTarget target = owner.owner.targets.get(position);
		if (target != null) {
			owner.owner.join(target.id, target.name, true);
		} else {
			owner.owner.join(0, "所有人", true);
		}
		owner.owner.popup.dismiss();
	}

}
