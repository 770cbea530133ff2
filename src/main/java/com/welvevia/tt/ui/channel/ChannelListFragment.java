/*
 * Fragment that shows one of two consume lists from ChannelManager in a ListView, switched by a
 * toggle image. The list type starts as WEEK_LIST. ListModeToggleListener flips the type and calls
 * refreshList, which also runs on every resume. initView binds the views and sets viewReady, and
 * refreshList does nothing until then because it writes to those views.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.common.ConsumeListAdapter;
import com.welvevia.tt.ui.fragment.BaseFragment;

public class ChannelListFragment extends BaseFragment {
	ConsumeListAdapter adapter;
	ListType listType;
	TextView hintView;
	ImageView switchButton;
	ListView listView;

	public ChannelListFragment() {
		super();
		adapter = new ConsumeListAdapter();
		listType = ListType.WEEK_LIST;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.channel_list_fragment;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		listView = (ListView) rootView.findViewById(R.id.list);
		hintView = (TextView) rootView.findViewById(R.id.hint);

		switchButton = (ImageView) rootView.findViewById(R.id.switch_toggle);
		switchButton.setOnClickListener(new ListModeToggleListener(this));

		listView.setAdapter(adapter);
		viewReady = true;
	}

	public void refreshList() {
		if (viewReady) {
			// CURRENT_LIST reads consume list 0 and WEEK_LIST reads list 1; the adapter is
			// notified after either one.
			if (listType == ListType.CURRENT_LIST) {
				hintView.setText("");
				adapter.setData(ChannelManager.getInstance().getConsumeList(0));
			} else if (listType == ListType.WEEK_LIST) {
				hintView.setText("");
				adapter.setData(ChannelManager.getInstance().getConsumeList(1));
			}
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}
}
