/*
 * Gift panel. setBillListDisplayJson lays the received gifts out as pager pages of 2 rows by 3,
 * with one dot per page. Tapping a cell goes to BillItemClickListener, and the count view opens a
 * popup of preset amounts. The send view checks the balance before sending a PresentGiftReq
 * through JavaToCpp. Prices and the balance are integers shown divided by 100. setActivity must be
 * called before the popup opens, and onHide dismisses the popup and empties the page and cell
 * lists.
 */
package com.welvevia.tt.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.BillListRecv;
import com.welvevia.tt.bean.json.recv.BillListRecv.BillInfo;
import com.welvevia.tt.bean.json.req.PresentGiftReq;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;
import com.welvevia.tt.utils.GiftHelper;
import com.welvevia.tt.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.liushui.mycommons.android.annotation.ViewInject;
import org.liushui.mycommons.android.annotation.helper.InjectHelper;
import org.liushui.mycommons.android.log.McLog;

public class GiftWidget extends BasePopupDialogWidget implements View.OnClickListener {
    @ViewInject(id = R.id.widget_view_pager)
    ViewPager pager;
    @ViewInject(id = R.id.widget_page_dot_layout)
    LinearLayout dotsLayout;
    @ViewInject(id = R.id.gift_balance_textview)
    TextView balanceView;
    @ViewInject(id = R.id.gift_count_textview)
    TextView countView;
    @ViewInject(id = R.id.gift_send_textview)
    TextView sendButton;

    GiftWidgetListener callback;
    List<View> pages;
    BillListRecv billList;
    Activity activity;
    PopupWindow popup;
    /**
     * The gift chosen by selectItem; while it is null, send shows a please-select toast.
     */
    BillInfo selectedItem;
    /**
     * Amount to send; it is 1 after init and is replaced by selectItem.
     */
    int count;

    /**
     * Maps each popup amount view to its amount; filled once, when the popup is first built.
     */
    Map<View, Integer> countMap;
    /**
     * Every cell view built since the last onHide, blanks included; selectItem scans it.
     */
    List<View> itemViews;
    /**
     * Balance in the same units as BillInfo.price, so cost checks compare raw integers.
     */
    long userTCoin;

    public GiftWidget(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View.inflate(context, R.layout.view_gift, this);
        InjectHelper.init(this, this);

        countView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        count = 1;
        selectedItem = null;

        countView.setText(count + "");

        itemViews = new ArrayList<View>();
    }

    /**
     * 选定一个礼物并设置赠送数量，其他礼物显示为未选中
     * 
     * @param sceneId 礼物 id
     * @param num 赠送数量
     */
    public void selectItem(int sceneId, int num) {
        // Cells with no tag are blank fillers and are skipped. If no cell matches sceneId,
        // selectedItem keeps its earlier value, yet count is still replaced.
        for (View view : itemViews) {
            BillInfo info = (BillInfo) view.getTag();
            if (info != null) {
                if (info.itemId == sceneId) {
                    selectedItem = info;
                    view.setBackgroundResource(R.drawable.gift_item_bg_selected);
                } else {
                    view.setBackgroundResource(R.drawable.gift_item_bg_normal);
                }
            }
        }
        count = num;
        countView.setText(count + "");
    }

    void buildGiftPages() {
        pages = new ArrayList<View>();
        BillInfo[] billInfos = billList.billList;
        McLog.e("size :" + billInfos.length);

        // Rounds the cell count up to a multiple of 6. Example: 8 gifts give 12 cells on 2 pages,
        // with cells 8 to 11 blank; 0 gifts give no pages and no dots.
        int total = billInfos.length % 6 == 0 ? billInfos.length : (billInfos.length / 6 + 1) * 6;
        BillItemClickListener listener = new BillItemClickListener(GiftWidget.this);
        int idx = 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // Each pass builds one page of 2 rows by 3, so idx rises by 6 per page.
        while (idx < total) {
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 2; i++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < 3; j++) {
                    if (idx < total) {
                        View view = View.inflate(context, R.layout.item_gift, null);
                        GiftItemHolder holder = new GiftItemHolder();
                        InjectHelper.init(holder, view);

                        // Only real gifts get a tag and the click listener; blank cells stay
                        // inert.
                        if (idx < billInfos.length) {
                            BillInfo info = billInfos[idx];
                            view.setTag(info);
                            view.setOnClickListener(listener);
                            int giftRid = GiftHelper.getGiftResId(info.itemId);
                            holder.icon.setImageResource(giftRid);
                            holder.title.setText(GiftHelper.getGiftName(info.itemId));
                            if (info.price == 0) {
                                holder.subtitle.setText("");
                            } else {
                                // Example: price 150 shows as 1.5T币.
                                holder.subtitle.setText((info.price / 100.0) + "T币");
                            }
                        } else {
                            holder.icon.setImageBitmap(null);
                            holder.title.setText("");
                            holder.subtitle.setText("");
                        }
                        row.addView(view, params);
                        idx++;
                        itemViews.add(view);
                    }
                }
                page.addView(row, params);
            }
            pages.add(page);
        }

        // Old dots are removed first, so the dot count matches pages.size() after each build.
        dotsLayout.removeAllViews();
        // Dots are added in page order, so index 0, the only red dot, sits at the left end.
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(context);
            if (i != 0) {
                dot.setBackgroundResource(R.drawable.shape_page_dot_blue);
            } else {
                dot.setBackgroundResource(R.drawable.shape_page_dot_red);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 10;
            dot.setLayoutParams(lp);
            dotsLayout.addView(dot);
        }

        // The same adapter object is set as both the pager adapter and the page-change listener.
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(GiftWidget.this);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pagerAdapter);
    }

    @Override
    public void onHide() {
        dismissPopup();
        // pages is null until buildGiftPages has run, while itemViews exists from init.
        if (pages != null) {
            pages.clear();
        }
        itemViews.clear();
    }

    /**
     * 礼物数量弹出选择窗口
     */
    void showPopup() {
        // The popup, its click listener and countMap are built on first open and then reused.
        if (popup == null) {
            View contentView = View.inflate(context, R.layout.popup_gift_select, null);
            TextView num1View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_1);
            TextView num10View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_10);
            TextView num30View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_30);
            TextView num66View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_66);
            TextView num188View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_188);
            TextView num520View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_520);
            TextView num1314View = (TextView) contentView.findViewById(R.id.popup_gift_item_num_1314);

            GiftItemClickListener clickListener = new GiftItemClickListener(GiftWidget.this);
            num1View.setOnClickListener(clickListener);
            num10View.setOnClickListener(clickListener);
            num30View.setOnClickListener(clickListener);
            num66View.setOnClickListener(clickListener);
            num188View.setOnClickListener(clickListener);
            num520View.setOnClickListener(clickListener);
            num1314View.setOnClickListener(clickListener);

            countMap = new HashMap<View, Integer>();

            countMap.put(num1View, 1);
            countMap.put(num10View, 10);
            countMap.put(num30View, 30);
            countMap.put(num66View, 66);
            countMap.put(num188View, 188);
            countMap.put(num520View, 520);
            countMap.put(num1314View, 1314);
            popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable());
        }

        Rect anchor = new Rect();
        countView.getGlobalVisibleRect(anchor);

        int[] location = new int[2];
        countView.getLocationOnScreen(location);

        // The bitmap is decoded only to read its width and is recycled at once.
        Bitmap checkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.elite);
        int itemPreViewWidth = checkBitmap.getWidth();
        checkBitmap.recycle();

        // Centers a width the size of that image under the count view. Example: a count view at x
        // 300 that is 80 wide, with an image 60 wide, gives 300 + 40 - 30 = 310.
        int xOffset = location[0] + countView.getWidth() / 2 - itemPreViewWidth / 2;
        // With BOTTOM gravity, this offset (the decor height minus the view's top on screen) puts
        // the popup's bottom at the top of the count view when the decor view fills the screen.
        // Example: height 1920 and top 1700 give 220.
        int yOffset = activity.getWindow().getDecorView().getHeight() - location[1];
        // Both the offset and the anchor use the activity's decor view, so activity must already
        // be set.
        popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, xOffset, yOffset);
    }

    /**
     * 礼物数量弹出选择窗口关闭
     */
    void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public GiftWidgetListener getOnGiftCallback() {
        return callback;
    }

    @Override
    public void onClick(View v) {
        if (v == countView) {
            showPopup();
        } else if (v == sendButton) {
            if (callback != null) {
                // Sending needs a set callback and a selected gift; with no callback the tap does
                // nothing.
                if (selectedItem == null) {
                    MyToast.show(R.string.please_select_a_gift);
                } else {
                    // Both sides are in price units. Example: 10 gifts at 150 cost 1500, and the
                    // request is sent when the balance is at least 1500.
                    int cost = count * selectedItem.price;
                    if (userTCoin >= cost) {
                        PresentGiftReq req = new PresentGiftReq();
                        req.sceneId = selectedItem.itemId;
                        req.sceneNum = count;
                        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
                    } else {
                        MyToast.show(R.string.lack_of_balance);
                    }
                    // The panel is closed after a send and after a low-balance toast alike.
                    callback.onClose();
                }
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBillListDisplayJson(BillListRecv billList) {
        this.billList = billList;
        // Pages are rebuilt only when both the object and its array are present.
        if (this.billList != null && this.billList.billList != null) {
            buildGiftPages();
        }
    }

    public void setOnGiftCallback(GiftWidgetListener callback) {
        this.callback = callback;
    }

    public void setUserTCoin(long tCoin) {
        userTCoin = tCoin;
        // Example: 2500 shows as 25.0.
        balanceView.setText(String.valueOf(tCoin / 100.0));
    }
}
