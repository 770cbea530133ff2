/*
 * Handles clicks on the chat input bar by comparing the clicked view with ChatInputBar's fields.
 * The emoji button toggles the emoji widget, send passes the typed text to sendCallback, and gift
 * calls onGiftButtonClick. The ring image first switches ChannelActivity to its chat tab and then
 * sends one flower once the logon, online-count and mic checks pass.
 */
package com.welvevia.tt.ui.channel;

import android.util.Log;
import android.view.View;

import com.welvevia.tt.ui.activity.ChannelActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

class BottomBarClickListener implements View.OnClickListener {
	final ChatInputBar owner;
	
	BottomBarClickListener(ChatInputBar _owner) {
		owner = _owner;
	}

	@Override
	public void onClick(View v) {
		if(v == owner.emojiButton) {
            owner.emojiWidget.toggle();
            return;
		}
		if(v == owner.sendButton) {
			if(owner.sendCallback != null) {
				owner.sendCallback.send(owner.inputEdit.getText().toString());
				// The field is cleared only when a callback exists; with no callback the typed
				// text stays in place.
				owner.inputEdit.setText("");
			}
			return;
		}
		if(v == owner.giftButton) {
			owner.onGiftButtonClick();
			return;
		}
		if(v == owner.ringImage) {
			// Casting owner.activity throws unless the bar sits in a ChannelActivity.
			ChannelActivity activity = (ChannelActivity)owner.activity;
            activity.showChatTab();
            
            // The tab switch above has already happened when checkLogon returns true and ends the
            // handler.
            if(UIHelper.checkLogon(owner.activity)) return;
            
            if (ImUserManager.getInstance().getOnlineCount() > 0) {
                Log.d(ChatInputBar.TAG, "request to present one flower");

                // Both mic checks read ChannelManager's current mic info: a userId of 0 stops with
                // a toast before isSinger is consulted, and a non-singer also stops with a toast.
                if(ChannelManager.getInstance().getMicInfo().userId == 0) {
                	MyToast.show("主播正在路上，请稍候！");
                	return;
                }
                if(!ChannelManager.getInstance().getMicInfo().isSinger) {
                	MyToast.show("当前为非主播，不能赠送礼物！");
                	return;
                }
                owner.sendFlower(1);
            } else {
            	MyToast.show("您的鲜花数不足");
                Log.d(ChatInputBar.TAG, "sorry, you have not enough flower to present");
            }
		}
	}
	
}
