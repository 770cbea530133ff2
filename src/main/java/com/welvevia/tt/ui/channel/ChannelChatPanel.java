/*
 * Manages who the channel chat talks to, and routes typed text either to a channel-wide send or to
 * a private send for the selected target. attach must run first. It builds the ChatInputBar and
 * wires it back through ChannelSendListener to sendText. It seeds targets with the id-0 entry and
 * looks up the header, footer and target views that later methods touch. join adds and can select
 * targets, and the popup lets the user pick one. A private send's reply comes back through
 * handleRetCode, which can drop the selected target and fall back to index 0.
 */
package com.welvevia.tt.ui.channel;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.SendChannelChatMsgReq;
import com.welvevia.tt.bean.json.req.SendChannelPrivateChatMsgReq;
import com.welvevia.tt.ui.activity.ChannelActivity;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import java.util.ArrayList;

public class ChannelChatPanel {

	ChatInputBar inputBar;

	/**
	 * After attach, index 0 holds the id-0 entry that stands for the whole channel. resetTarget
	 * and removeSelectedTarget rely on it staying first.
	 */
	ArrayList<ChatTarget> targets = new ArrayList<ChatTarget>();
	TextView targetText;
	TargetListPopup listPopup;
	PopupDialog popup;
	/**
	 * Null until join or resetTarget selects something; sendText treats null the same as id 0, as
	 * a channel-wide send.
	 */
	ChatTarget selectedTarget = null;

	LinearLayout headerLayout, footerLayout;
	ChannelActivity activity;

	public ChatInputBar getPanel() {
		return inputBar;
	}

	/**
	 * The current user's own id is ignored. A target is added only if its id is not listed yet, so
	 * a repeat join keeps the first name. With select set, the listed entry becomes selected and
	 * its name is shown, which needs attach to have set targetText.
	 */
	public void join(int id, String name, boolean select) {
		boolean isMine = id == ImUserManager.getInstance().getUserId();
		if (isMine) {
			return;
		}
		if (!hasTarget(id)) {
			ChatTarget target = new ChatTarget(this);
			target.id = id;
			target.name = name;
			targets.add(target);
		}
		if (select) {
			ChatTarget temp = findTarget(id);
			if (temp != null) {
				selectedTarget = temp;
				targetText.setText(selectedTarget.name);
			}
		}
	}

	public void attach(ChannelActivity activity) {
		this.activity = activity;
		inputBar = new ChatInputBar(this.activity.findViewById(R.id.chat_input_bar), this.activity);
		inputBar.setSendCallback(new ChannelSendListener(this));

		// Clearing before seeding keeps a second attach from stacking another id-0 entry.
		targets.clear();
		ChatTarget target = new ChatTarget(this);
		target.id = 0;
		target.name = "所有人";
		targets.add(target);

		headerLayout = (LinearLayout)this.activity.findViewById(R.id.chat_header_layout);
		footerLayout = (LinearLayout)this.activity.findViewById(R.id.chat_footer_layout);
		targetText = (TextView) this.activity.findViewById(R.id.chat_target_text);
		targetText.setOnClickListener(new TargetClickListener(this));
	}

	public void onKeyboardChanged(boolean visible) {
		if (visible) {
			headerLayout.setVisibility(View.VISIBLE);
		} else {
			headerLayout.setVisibility(View.GONE);
		}
	}

	public void onPageChanged(boolean visible) {
		if (visible) {
			footerLayout.setVisibility(View.VISIBLE);
		} else {
			footerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Linear scan by id that skips null entries; findTarget below does the same scan but returns
	 * the match.
	 */
	boolean hasTarget(int id) {
		boolean found = false;
		ChatTarget targetTemp;
		for (int i = 0; i < targets.size(); i++) {
			targetTemp = targets.get(i);
			if (targetTemp != null && targetTemp.id == id) {
				found = true;
				break;
			}
		}
		return found;
	}

	ChatTarget findTarget(int id) {
		ChatTarget targetTemp;
		for (int i = 0; i < targets.size(); i++) {
			targetTemp = targets.get(i);
			if (targetTemp != null && targetTemp.id == id) {
				return targetTemp;
			}
		}
		return null;
	}

	/**
	 * Does nothing when there is no selection or the id-0 entry is selected, so the channel-wide
	 * entry is never removed. Otherwise it removes the first entry with the selected id and
	 * selects index 0.
	 */
	void removeSelectedTarget() {
		if (selectedTarget == null || selectedTarget.id == 0) {
			return;
		}
		ChatTarget temp;
		for (int i = 0; i < targets.size(); i++) {
			temp = targets.get(i);
			if (temp.id == selectedTarget.id) {
				targets.remove(i);
				break;
			}
		}
		selectedTarget = targets.get(0);
	}

	void resetTarget() {
		selectedTarget = targets.get(0);
		targetText.setText("所有人");
	}

	/**
	 * Builds a fresh list popup on each call. init is called explicitly because TargetListPopup
	 * skips the call made by its base constructor.
	 */
	void showTargetPopup() {
		View anchorView = activity.findViewById(R.id.chat_target_text);
		listPopup = new TargetListPopup(this, activity);
		listPopup.init();
		listPopup.refreshList();
		popup = new PopupDialog(anchorView, activity, false);
		popup.setContent(listPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setTransparentBackground(true);

		Rect rect = new Rect();
		anchorView.getGlobalVisibleRect(rect);
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// show the list directly above the anchor
		int listViewHeight = listPopup.measureListHeight();
		// Example: an anchor top at 800 px and a list measuring 240 px put the popup's top at 560,
		// so its bottom edge meets the anchor's top.
		int y = location[1] - listViewHeight;
		popup.showAtLocation(Gravity.NO_GRAVITY, location[0], y);
	}

	/**
	 * Returns true only when a request was handed to JavaToCpp. That happens only when
	 * UIHelper.checkLogon returns false and the text is non-empty. A selected target with a
	 * non-zero id gets a private request with a result callback; otherwise a channel request goes
	 * out with no callback.
	 */
	boolean sendText(String message) {
		boolean success = false;
		if (!UIHelper.checkLogon(activity)) {
			if (TextUtils.isEmpty(message)) {
				MyToast.show(R.string.chat_text_empty);
			} else if (selectedTarget != null && selectedTarget.id != 0) {
				SendChannelPrivateChatMsgReq req = new SendChannelPrivateChatMsgReq();
				req.text = message;
				// emojiNum is the piece count from splitting on the escaped delimiter. Text with
				// two delimiters between other characters gives 3; text with none gives 1.
				req.emojiNum = message.split("\u3010/").length;
				req.userId = selectedTarget.id;
				JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new PrivateChatResultCallback(this));
				success = true;
			} else {
				SendChannelChatMsgReq req = new SendChannelChatMsgReq();
				req.text = message;
				req.emojiNum = message.split("\u3010/").length;
				JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
				success = true;
			}
		}
		return success;
	}

	/**
	 * Codes 1 and 2 show a message. Code 2 also drops the selected target and selects and relabels
	 * the id-0 entry. Any other code does nothing.
	 */
	void handleRetCode(int retCode) {
		if (1 == retCode) {
			MyToast.show("您想跟主播私聊吗？花一块钱就可以了");
		} else if (2 == retCode) {
			MyToast.show("用户已离开频道，私聊结束");
			removeSelectedTarget();
			resetTarget();
		}
	}

}
