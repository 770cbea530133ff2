/*
 * Sends the input text when Enter is pressed in the chat field.
 */
package com.welvevia.tt.ui.im;

import android.view.KeyEvent;
import android.view.View;

class InputEnterListener implements View.OnKeyListener
{
InputEnterListener(ChatInputBar bar)
{
owner = bar;
}
@Override
public boolean onKey(View v, int keyCode, KeyEvent event)
{
// Only the key-down half of Enter sends, so one press sends once.
if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN) && owner.sendListener != null)
{
owner.sendListener.onSend(owner.inputEdit.getText().toString());
owner.inputEdit.setText("");
}
// Returning false leaves the key event unconsumed, so the field's own Enter handling still runs.
return false;
}

final ChatInputBar owner;
}
