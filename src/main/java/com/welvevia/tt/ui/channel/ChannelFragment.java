/*
 * Sets up the channel drawer screen. initView finds the flipper, three tab views and a close
 * button, and shows the flipper's first child. It gives all four views the same TabClickListener.
 * It also wraps two sub-views in a ChannelStatusPanel and a ChannelNoticeView. updateInfo passes a
 * notice string to the notice view once initView has created it.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.fragment.BaseFragment;

public class ChannelFragment extends BaseFragment {

	ViewFlipper flipper;
	RelativeLayout tabOne, tabTwo, tabThree;
	ImageView closeButton;
	
	/**
	 * A single listener instance is shared by every tab and the close button.
	 */
	TabClickListener clickListener = new TabClickListener(this);
	
	ChannelStatusPanel giftPanel;
	ChannelNoticeView infoPanel;
	
	@Override
	protected int getLayoutId() {
		return R.layout.channel_fragment;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		flipper = (ViewFlipper) rootView
				.findViewById(R.id.channel_drawer_flipper);
		flipper.setDisplayedChild(0);
		tabOne = (RelativeLayout) rootView
				.findViewById(R.id.channel_tabs_one);
		tabTwo = (RelativeLayout) rootView
				.findViewById(R.id.channel_tabs_two);
		tabThree = (RelativeLayout) rootView
				.findViewById(R.id.channel_tabs_three);
		closeButton = (ImageView) rootView
				.findViewById(R.id.channel_full_screen);
		tabOne.setOnClickListener(this.clickListener);
		tabTwo.setOnClickListener(this.clickListener);
		tabThree.setOnClickListener(this.clickListener);
		closeButton.setOnClickListener(this.clickListener);
		
		this.giftPanel = new ChannelStatusPanel(
				rootView.findViewById(R.id.channel_rich),
				this.getActivity());
		this.infoPanel = new ChannelNoticeView(
				rootView.findViewById(R.id.channel_info),
				this.getActivity());
	}
	
	/**
	 * Calls made before initView has run are dropped, because infoPanel is still null then.
	 */
	public void updateInfo(String notice) {
		if (infoPanel != null) {
			infoPanel.setNotice(notice);
		}
	}
	
}
