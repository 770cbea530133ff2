/*
 * Wires the chat input row found under a root view: text field, emoji button, send button and
 * emoji widget. Clicks and the Enter key go to InputClickListener and InputEnterListener, which
 * read this object's fields and hand the typed text to the SendListener.
 */
package com.welvevia.tt.ui.im;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.widget.EmojiWidget;

public class ChatInputBar {
	Context context;
	View rootView;

	EditText inputEdit;
	SendListener sendListener;
	ImageView emojiButton;
	TextView sendButton;
	Activity activity;
	EmojiWidget emojiWidget;
	InputClickListener clickListener;

	public ChatInputBar(View root, Activity act) {
		rootView = root;
		context = rootView.getContext();
		// 初始化变量
		activity = act;
		// The views must exist under root with the expected ids, because initViews looks them up
		// and uses them straight away.
		initViews();
	}

	void initViews() {
		emojiButton = (ImageView) rootView.findViewById(R.id.emoji_button);
		sendButton = (TextView) rootView.findViewById(R.id.send_button);
		inputEdit = (EditText) rootView.findViewById(R.id.input_edit);
		emojiWidget = (EmojiWidget) rootView.findViewById(R.id.emojiWidget);
		// 初始化输入框
		emojiWidget.setEmojiInputText(inputEdit);
		// One click listener serves both buttons and tells them apart by comparing the clicked
		// view with the fields above.
		clickListener = new InputClickListener(this);
		emojiButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		inputEdit.setOnKeyListener(new InputEnterListener(this));
	}

	/**
	 * Listeners read this field when an event arrives, so it may be set after construction; until
	 * it is set, sends are ignored.
	 */
	public void setSendListener(SendListener listener) {
		sendListener = listener;
	}
}
