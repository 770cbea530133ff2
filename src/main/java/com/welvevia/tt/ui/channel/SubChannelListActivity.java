/*
 * Lists sub-channels and enters one. onCreate sets up the title bar and sends a
 * ChannelSubChannelListReq with a SubChannelListCallback. onSubChannelItemClick shows a verify
 * dialog when verify_type is 1, passing a SubChannelVerifyCallback that carries the id, name and
 * type. For other types it goes straight to enterSubChannel, which sends an EnterSubChannelReq
 * answered by an EnterSubChannelCallback.
 */
package com.welvevia.tt.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelSubChannelListRecv;
import com.welvevia.tt.bean.json.req.ChannelSubChannelListReq;
import com.welvevia.tt.bean.json.req.EnterSubChannelReq;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.widget.WidgetDialogFactory;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class SubChannelListActivity extends BaseActivity {
	ImageView backButton;
	
	TextView titleView;
	
	ViewFlipper flipper;
	
	ExpandableListView channelList;
	
	PopupDialog popupDialog;
	SubChannelListAdapter subChannelAdapter;
	ChannelSubChannelListRecv subChannelListRecv;
	
	void enterSubChannel(int id, String name, int verify_type, String input) {
		EnterSubChannelReq req = new EnterSubChannelReq();
		// Only verify type 1 sets a password and verifyType; other types send just the sub-channel
		// id.
		if(verify_type == 1) {
			req.password = input;
			req.verifyType = 1;
		}
		req.subChannelId = id;
		
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new EnterSubChannelCallback(this));
	}
	
	void onSubChannelItemClick(View view, int id, String name, int verify_type) {
		if(verify_type == 1) {
			WidgetDialogFactory fact = new WidgetDialogFactory(view, this);
			// The dialog returned by the factory is kept in popupDialog.
			popupDialog = fact.showVerifyDialog(new SubChannelVerifyCallback(this, id, name, verify_type));
		}
		else {
			this.enterSubChannel(id, name, verify_type, null);
		}
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.subchannel_list_layout);
		
		// InjectHelper fills annotated fields on this activity; the views below are still looked
		// up explicitly.
		InjectHelper.init(this, this);
		
		flipper = (ViewFlipper)findViewById(R.id.subchannel_list_top_container);
		channelList = (ExpandableListView)findViewById(R.id.subchannel_list_expand_list_view);
		
		titleView = (TextView)findViewById(R.id.subchannel_list_title_bar_title);
		titleView.setText("子频道列表");
		titleView.setTextColor(this.getResources().getColor(R.color.color_333333));
		
		backButton = (ImageView)findViewById(R.id.subchannel_list_title_bar_back_button);
		backButton.setOnClickListener(new CancelClickListener(this));
		
		ChannelSubChannelListReq req = new ChannelSubChannelListReq();
		// The list request goes out on every onCreate; its reply is handled by
		// SubChannelListCallback.
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new SubChannelListCallback(this));
	}
}
