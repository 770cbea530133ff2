/*
 * Emoji panel that builds grid pages from a SparseIntArray, using each key as a cell's tag and its
 * value as the cell's drawable. It shows or hides itself alongside the soft keyboard of the
 * EditText given by setEmojiInputText. Pages for a map index are built once, on first need via
 * ensurePageLoaded, and stored in pageViews, which onFinishInflate creates together with the
 * pager. Every cell shares one EmojiClickListener.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.liushui.mycommons.android.helper.SystemHelper;
import org.liushui.mycommons.android.util.McViewUtil;

import com.welvevia.tt.R;
import com.welvevia.tt.model.IconResources;

public class EmojiWidget extends LinearLayout {
    SparseArray<ArrayList<View>> pageViews;
    EditText inputText;
    SpecialMode emojiType = SpecialMode.All;
    Context context;
    /**
     * Tracks which map indexes already have pages, so loadPage runs once per index.
     */
    boolean[] pageLoaded = new boolean[2];
    EmojiClickListener clickListener = new EmojiClickListener(EmojiWidget.this);
    SparseIntArray emojiMaps[];

    public EmojiWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Slot 0 holds IconResources.iconIds, the map index the pager adapter is created with in
        // onFinishInflate.
        emojiMaps = new SparseIntArray[3];
        emojiMaps[0] = IconResources.iconIds;
        this.context = context;
    }

    public EmojiWidget(Context context) {
        super(context);
        emojiMaps = new SparseIntArray[] { IconResources.iconIds };
        this.context = context;
    }

    public void hide() {
        McViewUtil.hiden(this);
    }

    void ensurePageLoaded(int pageIndex) {
        boolean loaded = pageLoaded[pageIndex];
        if (loaded)
            return;

        loadPage(pageIndex);
        pageLoaded[pageIndex] = true;
    }

    public void hideAll() {
        hide();
        SystemHelper.hideSoftInput(inputText);
    }

    /**
     * Lays out 21 cells per page as 3 rows of 7. Example: 30 keys give 2 pages. Page 1 gets rows
     * for indexes 21-27 and 28-34 and stops before a third row at 35; cells 30-34 are tagged -1
     * and made invisible.
     */
    void loadPage(int pageIndex) {
        SparseIntArray emojiIds = emojiMaps[pageIndex];
        ArrayList<View> views = new ArrayList<View>();
        pageViews.put(pageIndex, views);
        int keysCount = emojiIds.size();
        int pageCount = keysCount / 21 + 1;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // One weighted params object is reused for every row and every cell.
        layoutParams.weight = 1;
        for (int i = 0; i < pageCount; i++) {
            LinearLayout emojiPage = new LinearLayout(context);
            emojiPage.setOrientation(LinearLayout.VERTICAL);
            views.add(emojiPage);
            for (int j = 0; j < 3; j++) {
                if (i * 21 + j * 7 >= keysCount)
                    break;

                LinearLayout emojiRow = new LinearLayout(context);
                emojiRow.setOrientation(LinearLayout.HORIZONTAL);
                emojiPage.addView(emojiRow, layoutParams);

                for (int k = 0; k < 7; k++) {
                    int pageOffset = i * 21;
                    View emojiIcon = View.inflate(context, R.layout.item_emoji, null);
                    ImageView imageView = (ImageView) emojiIcon.findViewById(R.id.item_emoji_img);
                    // Cells past the last key get -1; SparseIntArray.get returns 0 for a missing
                    // key, so those cells get no image.
                    int iconRid = pageOffset + j * 7 + k < keysCount ? emojiIds.keyAt(pageOffset + j * 7 + k) : -1;
                    imageView.setImageResource(emojiIds.get(iconRid));
                    emojiRow.addView(emojiIcon, layoutParams);
                    emojiIcon.setTag(iconRid);
                    emojiIcon.setOnClickListener(clickListener);
                    if (pageOffset + j * 7 + k > keysCount - 1) {
                        emojiIcon.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Returns true after hiding a visible panel; otherwise returns what hiding the keyboard of
     * inputText reports.
     */
    public boolean dismissPanel() {
        if (isShowing()) {
            hide();
            return true;
        } else {
            return SystemHelper.hideSoftInput(inputText);
        }
    }

    public boolean isShowing() {
        return McViewUtil.isShow(this);
    }

    public void show() {
        McViewUtil.show(this);
    }

    /**
     * Needs inputText from setEmojiInputText; focus is requested before asking for the keyboard.
     */
    public void showKeyboard() {
        inputText.requestFocus();
        inputText.requestFocusFromTouch();
        SystemHelper.showSoftInput(inputText);
    }

    public void toggle() {
        if (isShowing()) {
            hide();
        } else if (SystemHelper.hideSoftInput(inputText)) {
            // When the keyboard was up, the panel is not shown here: an EmojiUpdateRunnable is
            // posted to run 300 ms later.
            postDelayed(new EmojiUpdateRunnable(this), 300);
        } else {
            show();
        }
    }

    @Override
    protected void onFinishInflate() {
        pageViews = new SparseArray<ArrayList<View>>();
        WidgetViewPager pager = (WidgetViewPager) findViewById(R.id.view_emoji_pager);
        pager.setAdapter(new EmojiPagerAdapter(EmojiWidget.this, 0));
    }

    public void setEmojiInputText(EditText inputText) {
        this.inputText = inputText;
    }

    public void setEmojiType(SpecialMode emojiType) {
        this.emojiType = emojiType;
    }

}
