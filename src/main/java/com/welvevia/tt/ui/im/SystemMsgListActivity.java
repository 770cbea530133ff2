/*
 * Shows the system message list and keeps it current: on create it registers itself with
 * SystemMsgManager through setMsgListener and redraws the list on each onMsgChanged, and on
 * destroy it clears that listener. The show and clear helpers set a row's accept and reject
 * buttons for each message state: live buttons sharing a listener, or a gray label with both
 * buttons inert.
 */
package com.welvevia.tt.ui.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.SystemMsg.SystemMsgItem;
import com.welvevia.tt.ui.activity.BaseActivity;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class SystemMsgListActivity extends BaseActivity implements MsgChangeListener{
	ImageView backButton = null;
	ListView listView = null;
	SystemMsgAdapter adapter = null;
	BackClickListener backClickListener = new BackClickListener(this);
	
	private void initViews() {
		// Injection runs on the activity itself; the views below are still looked up by hand.
		InjectHelper.init(this, this);
		// Registered before the adapter exists; refreshList skips the redraw while adapter is
		// null, so an early change event only does nothing.
		SystemMsgManager.getInstance().setMsgListener(this);
		//adapter
		adapter = new SystemMsgAdapter(this);
		//title
		TextView title = (TextView) findViewById(R.id.activity_title_textview);
		if (title != null) {
			title.setText("系统消息");
		}
		//BackListener
		backButton = (ImageView) findViewById(R.id.activity_title_back_button);
		if (backButton != null) {
			backButton.setOnClickListener(backClickListener);
		}
		//List
		listView = (ListView) findViewById(R.id.ly_activity_system_msg_list_listview);
		listView.setAdapter(adapter);
		refreshList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_msg_list);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the listener stops the manager from calling into a destroyed activity.
		SystemMsgManager.getInstance().setMsgListener(null);
	}
	
	@Override
	public void onMsgChanged() {
		refreshList();
	}
	
	/**
	 * Turns the buttons into a gray status label with no listeners. The suffix is appended to
	 * showMsg once, so binding the same item again does not add it twice.
	 */
	void showAgreed(SystemMsgItem msgItem,
			SystemMsgViewHolder holder) {
		holder.acceptBtn.setText("已同意");
		holder.acceptBtn.setOnClickListener(null);
		holder.acceptBtn.setBackgroundResource(0);
		holder.acceptBtn.setTextColor(getResources()
				.getColor(R.color.ly_common_text_gray));
		holder.rejectBtn.setText("");
		holder.rejectBtn.setOnClickListener(null);
		holder.rejectBtn.setBackgroundResource(0);
		if (!msgItem.showMsg.endsWith(" 已同意")) {
			msgItem.showMsg += " 已同意";
		}
	}

	/**
	 * Live state: both buttons share one listener, which has to tell accept from reject by the
	 * clicked view.
	 */
	void showActionButtons(SystemMsgItem msgItem, SystemMsgViewHolder holder,
			View.OnClickListener btnListener) {
		holder.acceptBtn.setText("同意");
		holder.acceptBtn.setOnClickListener(btnListener);
		holder.acceptBtn
				.setBackgroundResource(R.drawable.btn_system_msg_action);
		holder.acceptBtn.setTextColor(getResources().getColor(
				R.color.ly_common_text_blue));
		holder.rejectBtn.setText("拒绝");
		holder.rejectBtn.setOnClickListener(btnListener);
		holder.rejectBtn
				.setBackgroundResource(R.drawable.btn_system_msg_action_reject);
	}
	
	/**
	 * Does nothing until initViews has created the adapter.
	 */
	public void refreshList() {
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Blanks both buttons without adding any suffix to the message text, unlike the agreed,
	 * expired and rejected states.
	 */
	void clearActionButtons(SystemMsgItem msgItem,
			SystemMsgViewHolder holder) {
		holder.acceptBtn.setText("");
		holder.acceptBtn.setOnClickListener(null);
		holder.acceptBtn.setBackgroundResource(0);
		holder.acceptBtn.setTextColor(getResources()
				.getColor(R.color.ly_common_text_gray));
		holder.rejectBtn.setText("");
		holder.rejectBtn.setOnClickListener(null);
		holder.rejectBtn.setBackgroundResource(0);
	}

	/**
	 * Expired state: the accept button becomes a gray label and reject is blanked.
	 */
	void showExpired(SystemMsgItem msgItem, SystemMsgViewHolder holder) {
		holder.acceptBtn.setText("已过期");
		holder.acceptBtn.setOnClickListener(null);
		holder.acceptBtn.setBackgroundResource(0);
		holder.acceptBtn.setTextColor(getResources()
				.getColor(R.color.ly_common_text_gray));
		holder.rejectBtn.setText("");
		holder.rejectBtn.setOnClickListener(null);
		holder.rejectBtn.setBackgroundResource(0);
		// The endsWith check keeps the suffix from piling up on each rebind; a message "request"
		// becomes "request 已过期" once and stays so.
		if (!msgItem.showMsg.endsWith(" 已过期")) {
			msgItem.showMsg += " 已过期";
		}
	}

	void showRejected(SystemMsgItem msgItem, SystemMsgViewHolder holder) {
		holder.acceptBtn.setText("已拒绝");
		holder.acceptBtn.setOnClickListener(null);
		holder.acceptBtn.setBackgroundResource(0);
		holder.acceptBtn.setTextColor(getResources()
				.getColor(R.color.ly_common_text_gray));
		holder.rejectBtn.setText("");
		holder.rejectBtn.setOnClickListener(null);
		holder.rejectBtn.setBackgroundResource(0);
		// Same one-time suffix rule as showExpired.
		if (!msgItem.showMsg.endsWith(" 已拒绝")) {
			msgItem.showMsg += " 已拒绝";
		}
	}
}
