/*
 * Popup content that lists the panel's targets. The constructor leaves it empty. The caller must
 * then call init, which inflates the layout, injects listView and attaches the adapter and item
 * listener; refreshList is optional. measureListHeight adds up row and divider heights so the
 * caller can place the popup above its anchor. onHide clears the panel's reference to this popup.
 */
package com.welvevia.tt.ui.channel;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog;

import org.liushui.mycommons.android.annotation.ViewInject;
import org.liushui.mycommons.android.annotation.helper.InjectHelper;

class TargetListPopup extends PopupDialog.BasePopupDialogWidget {

	@ViewInject(R.id.target_list)
	private ListView listView;
	private TargetListAdapter adapter;

	final ChannelChatPanel owner;

	public TargetListPopup(ChannelChatPanel owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected void init() {
		// The base constructor calls init before owner is set; ChannelChatPanel calls it again.
		if (owner == null) return;
		inflate(context, R.layout.popup_target_list, this);
		InjectHelper.init(this, this);
		adapter = new TargetListAdapter(owner);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TargetItemClickListener(this));
	}

	public void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {
		owner.listPopup = null;
	}

	/**
	 * Measures each row with unspecified specs, so each row adds its natural height. With 3 rows
	 * of 48 px and 1 px dividers the result is 144 + 2 = 146. Returns 0 if the list has no
	 * adapter.
	 */
	public int measureListHeight() {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return 0;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			totalHeight += listItem.getMeasuredHeight();
		}

		int dividerHeight = listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0);
		totalHeight += dividerHeight;
		return totalHeight;
	}
}
