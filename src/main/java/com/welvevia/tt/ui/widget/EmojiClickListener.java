/*
 * Click handler for emoji cells: the view's tag holds an emoji index, and the face text EmojiUtils
 * returns for it is appended to the widget's input text.
 */
package com.welvevia.tt.ui.widget;

import android.view.View;

import com.welvevia.tt.utils.EmojiUtils;

class EmojiClickListener implements View.OnClickListener {

    final EmojiWidget widget;

    EmojiClickListener(EmojiWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer; a missing tag throws on unboxing.
        int index = (Integer) view.getTag();

        widget.inputText.append(EmojiUtils.getFaceText(index));
    }
}
