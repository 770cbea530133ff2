/*
 * Handles clicks on the chat bar's emoji and send buttons, which share this one listener.
 */
package com.welvevia.tt.ui.im;

import android.view.View;

class InputClickListener implements View.OnClickListener
{
InputClickListener(ChatInputBar owner)
{
this.owner = owner;
}
@Override
public void onClick(View v)
{
// The emoji button only toggles the emoji widget.
if (v == owner.emojiButton)
{
owner.emojiWidget.toggle();
return;
}
// Sending needs both the send button and a listener; the field is cleared after onSend, whatever
// onSend returns.
if ((v != owner.sendButton) || owner.sendListener == null)
return;
owner.sendListener.onSend(owner.inputEdit.getText().toString());
owner.inputEdit.setText("");
}

final ChatInputBar owner;
}
