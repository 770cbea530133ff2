/*
 * Builds the gift-sending panel of a popup dialog. setBillListDisplayJson fills a vertical list
 * with one clickable row per bill entry, and tapping the count text opens a bubble of preset
 * quantities anchored above it. The send button checks the chosen bill's price times the count
 * against the user's coin balance before sending a PresentGiftReq through JavaToCpp. selectedBill,
 * giftCount and userTCoin are the shared state read at send time. init() must run before a bill
 * list is bound, because it creates billViews, and setActivity must be called before the bubble is
 * shown.
 */
package com.welvevia.tt.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * 送礼物的界面
 *
 */
public class LandGiftWidget extends BasePopupDialogWidget
		implements OnClickListener {
	@ViewInject(id = R.id.mGiftListLayout)
	LinearLayout giftListLayout;

	@ViewInject(id = R.id.mGiftCountText)
	TextView countText;

	@ViewInject(id = R.id.mGiftSendButton)
	TextView sendButton;

	/**
	 * The last list passed to setBillListDisplayJson; its billList array drives the rows built by
	 * bindBillList.
	 */
	BillListRecv billList;

	/**
	 * Maps each quantity option in the bubble to its count, for example the sixtySix view to 66;
	 * it is built once, together with the bubble, on the first showPricePopup call.
	 */
	Map<View, Integer> countViewMap;

	Activity activity;

	/**
	 * Created on the first count click and reused after that; dismissPricePopup tolerates it still
	 * being null.
	 */
	PopupWindow pricePopup;

	ActionListener giftCallback;

	// 账单列表中的view
	List<View> billViews;

	List<View> giftViews;

	// 选择了哪个账单
	BillInfo selectedBill;

	// 选择的数量
	int giftCount;

	/**
	 * Compared against price * giftCount on send, so it is in the same units as BillInfo.price,
	 * which is displayed divided by 100.
	 */
	long userTCoin;

	public LandGiftWidget(Context context) {
		super(context);
	}

	/**
	 * 绑定账单列表
	 */
	void bindBillList() {
		View v;
		LandGiftItemHolder holder;
		BillInfo info;
		// The caller guarantees billList and its array are non-null (see setBillListDisplayJson).
		// One click listener instance is shared by all rows.
		BillInfo[] array = billList.billList;
		LandBillClickListener clickListener = new LandBillClickListener(this);
		// Full width with weight 1, so the rows share the layout's space.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		for (int i = 0; i < array.length; ++i) {
			v = View.inflate(context, R.layout.item_land_dialog_widget_gift,
					null);
			holder = new LandGiftItemHolder();
			InjectHelper.init(holder, v);

			info = array[i];
			// The BillInfo tag is how the shared click listener tells the rows apart.
			v.setTag(info);
			v.setOnClickListener(clickListener);

			int resId = GiftHelper.getGiftResId(info.itemId);
			holder.icon.setImageResource(resId);
			holder.title.setText(GiftHelper.getGiftName(info.itemId));
			// A zero price leaves the subtitle blank; otherwise the price is shown divided by 100,
			// so 150 becomes "1.5T币".
			if (info.price == 0) {
				holder.subtitle.setText("");
			}
			else {
				holder.subtitle.setText(info.price / 100.0d + "T币");
			}
			// Rows are appended without removing existing children, so each bind adds a full new
			// set.
			giftListLayout.addView(v, params);
			billViews.add(v);
		}
	}

	@Override
	protected void init() {
		View.inflate(context, R.layout.widget_land_dialog_gift, this);
		InjectHelper.init(this, this);

		countText.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// Each init resets the count to 1 and clears the selection, so the first send asks for a
		// bill to be chosen.
		giftCount = 1;
		selectedBill = null;
		countText.setText(giftCount + "");

		billViews = new ArrayList<View>();
	}

	@Override
	public void onHide() {
		// The bubble is closed first so it does not stay on screen after the panel hides.
		dismissPricePopup();

		// giftViews may be null, so it is checked before clearing.
		if (giftViews != null) {
			giftViews.clear();
		}

		// Only the tracking list is emptied; the row views stay in giftListLayout.
		billViews.clear();
	}

	/**
	 * 显示数量的气泡
	 */
	void showPricePopup() {
		if (pricePopup == null) {
			View v = View.inflate(context, R.layout.widget_gift_popup_list,
					null);
			TextView one = (TextView) v.findViewById(R.id.mGiftPopTwoText);
			TextView ten = (TextView) v.findViewById(R.id.mGiftPopTenText);
			TextView thirty = (TextView) v
					.findViewById(R.id.mGiftPopThirtyText);
			TextView sixtySix = (TextView) v.findViewById(R.id.mGiftPopSixtyText);
			TextView oneEightyEight = (TextView) v
					.findViewById(R.id.mGiftPopOneNineEightText);
			TextView fiveTwenty = (TextView) v
					.findViewById(R.id.mGiftPopTwoZeroZeroZeroText);
			TextView thirteenFourteen = (TextView) v
					.findViewById(R.id.mGiftPopThreeOneOneOneFourText);

			LandGiftClickListener listener = new LandGiftClickListener(this);
			one.setOnClickListener(listener);
			ten.setOnClickListener(listener);
			thirty.setOnClickListener(listener);
			sixtySix.setOnClickListener(listener);
			oneEightyEight.setOnClickListener(listener);
			fiveTwenty.setOnClickListener(listener);
			thirteenFourteen.setOnClickListener(listener);

			// The option views map to the counts 1, 10, 30, 66, 188, 520 and 1314.
			countViewMap = new HashMap<View, Integer>();
			countViewMap.put(one, 1);
			countViewMap.put(ten, 10);
			countViewMap.put(thirty, 30);
			countViewMap.put(sixtySix, 66);
			countViewMap.put(oneEightyEight, 188);
			countViewMap.put(fiveTwenty, 520);
			countViewMap.put(thirteenFourteen, 1314);

			// This is a focusable, wrap-content bubble. The empty ColorDrawable background lets it
			// be dismissed by a touch outside it or by pressing Back.
			pricePopup = new PopupWindow(v, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			pricePopup.setBackgroundDrawable(new ColorDrawable());
		}

		Rect r = new Rect();
		countText.getGlobalVisibleRect(r);
		int[] location = new int[2];
		countText.getLocationOnScreen(location);

		// The bubble background is decoded only to read its width, then recycled at once.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_land_dialog_gift_popup);
		int bitmapWidth = bitmap.getWidth();
		bitmap.recycle();

		// Centers the bubble horizontally over countText. With the text at x=400, 120 wide, and a
		// 200-wide background, x = 400 + 60 - 100 = 360.
		int x = location[0] + countText.getWidth() / 2 - bitmapWidth / 2;
		// With BOTTOM gravity, y is measured up from the window bottom. Decor height minus
		// countText's top puts the bubble's bottom edge at the top of the text: for a 1080 window
		// and a text top of 900, y = 180. This reads the activity field, so setActivity must have
		// been called.
		int y = activity.getWindow().getDecorView().getHeight() - location[1];
		pricePopup.showAtLocation(getActivity().getWindow().getDecorView(),
				Gravity.BOTTOM | Gravity.LEFT, x, y);
	}

	/**
	 * 隐藏数量的气泡
	 */
	void dismissPricePopup() {
		if (pricePopup != null) {
			pricePopup.dismiss();
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public ActionListener getOnGiftCallback() {
		return giftCallback;
	}

	@Override
	public void onClick(View v) {
		if (v == countText) {
			showPricePopup();
		}
		else if (v == sendButton) {
			// Without a callback, the send button does nothing, not even the selection check.
			if (giftCallback != null) {
				if (selectedBill == null) {
					MyToast.show(R.string.widget_gift_select_hint);
					return;
				}
				// This is an int product: price 150 and count 10 need 1500. The request goes out
				// only when userTCoin is at least that; otherwise a shortage toast is shown.
				int needCash = selectedBill.price * giftCount;
				if (userTCoin >= needCash) {
					PresentGiftReq req = new PresentGiftReq();
					// The request carries the bill's itemId as sceneId and the chosen count as
					// sceneNum.
					req.sceneId = selectedBill.itemId;
					req.sceneNum = giftCount;
					JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
				}
				else {
					MyToast.show(R.string.gift_cash_no_enough);
				}

				// Runs after both the sent and the not-enough-coin outcomes, but not when no bill
				// was selected.
				giftCallback.onAction();
			}
		}
	}

	public void setActivity(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * 设置账单列表
	 * 
	 * @param list
	 */
	public void setBillListDisplayJson(BillListRecv list) {
		this.billList = list;
		// A null list or null array is stored but builds no rows.
		if (billList != null && billList.billList != null) {
			bindBillList();
		}
	}

	public void setOnGiftCallback(final ActionListener callback) {
		this.giftCallback = callback;
	}

	public void setUserTCoin(final long userMoney) {
		this.userTCoin = userMoney;
	}
}
