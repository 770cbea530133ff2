/*
 * Popup dialog content holding a list of mic-queue entries. init() inflates the ListView, and
 * setData stores the received list and gives the ListView a fresh MicListAdapter built from this
 * widget.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.MicListRecv;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * 麦序列表的widget
 * 
 * 
 */
public class MicListWidget extends BasePopupDialogWidget {
	ListView listView;

	MicListRecv micList;

	public MicListWidget(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_mic_list, this);
		InjectHelper.init(this, this);

		listView = (ListView) findViewById(R.id.mMicListListView);
	}

	public void setData(final MicListRecv list) {
		this.micList = list;
		// A new adapter is created on every call. listView must already exist, so init() has to
		// have run first.
		listView.setAdapter(new MicListAdapter(this));
	}

}
