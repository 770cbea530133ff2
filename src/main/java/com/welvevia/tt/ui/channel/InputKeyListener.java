/*
 * On each Enter key-down, sends the edit box's text through the owner's callback, then clears the
 * box whatever the callback returns.
 */
package com.welvevia.tt.ui.channel;

import android.view.KeyEvent;
import android.view.View;

class InputKeyListener implements View.OnKeyListener {
	
	final ChatInputBar owner;
	
	InputKeyListener(ChatInputBar owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (owner.sendCallback != null) {
				owner.sendCallback.send(owner.inputEdit.getText().toString());
				owner.inputEdit.setText("");
			}
		}
		// Returning false leaves the key event unconsumed for other handlers.
		return false;
	}

}
