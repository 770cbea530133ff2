/*
 * Drives the chat input bar: it finds the bar's child views under the given root, routes clicks
 * and the Enter key to listener classes, and holds the send callback they call. It draws a
 * progress ring off the UI thread. The path is buildRingAsync, then RingBitmapTask calling
 * buildRingBitmap, then RingBitmapSetter applying the result on the view's thread. It also shows
 * the online count and opens the gift popup. The selected gift id and count live here so
 * GiftPanelCallbackImpl can update them and a later popup can reselect them.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.PresentSingerFlowerReq;
import com.welvevia.tt.ui.activity.ChannelActivity;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.widget.EmojiWidget;
import com.welvevia.tt.ui.widget.GiftWidget;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import org.liushui.mycommons.android.helper.SystemHelper;
import org.liushui.mycommons.android.thread.ThreadWorker;
import org.liushui.mycommons.android.util.McViewUtil;

public class ChatInputBar {

	final static String TAG = ChatInputBar.class.getCanonicalName();
	/**
	 * -1 means no gift chosen yet. Together with selectedGiftCount it decides whether a new gift
	 * popup preselects an item.
	 */
	int selectedGiftId = -1;
	int selectedGiftCount = 1;

	/**
	 * Set by setSendCallback; InputKeyListener skips sending while it is null.
	 */
	TextSendCallback sendCallback;

	private Context context;
	View rootView;
	ImageView ringImage;
	EditText inputEdit;
	TextView sendButton, flowerCountText;
	ImageView emojiButton, giftButton;
	EmojiWidget emojiWidget;

	PopupDialog giftPopup;
	GiftWidget giftWidget;

	/**
	 * Decoded once in initViews; its width and height fix the size of every ring bitmap.
	 */
	Bitmap ringSource;
	int ringWidth, ringHeight;

	BottomBarClickListener clickListener;
	Activity activity;

	/**
	 * root must contain the bar's child views, because initViews runs at once and looks them up.
	 */
	public ChatInputBar(View root, Activity activity) {
		rootView = root;
		context = rootView.getContext();
		this.activity = activity;
		initViews();
	}

	void initViews() {
		ringSource = BitmapFactory.decodeResource(rootView.getResources(), R.drawable.ic_progressbar_circle);
		ringWidth = ringSource.getWidth();
		ringHeight = ringSource.getHeight();

		giftButton = (ImageView) rootView.findViewById(R.id.chat_gift_button);
		ringImage = (ImageView) rootView.findViewById(R.id.flower_ring_image);
		emojiButton = (ImageView) rootView.findViewById(R.id.chat_emoj_button);
		sendButton = (TextView) rootView.findViewById(R.id.chat_send_button);
		inputEdit = (EditText) rootView.findViewById(R.id.chat_input_edit);
		flowerCountText = (TextView) rootView.findViewById(R.id.flower_count_text);

		emojiWidget = (EmojiWidget)rootView.findViewById(R.id.emoji_widget);
		// Gives the emoji widget the edit box it inserts into.
		emojiWidget.setEmojiInputText(inputEdit);

		clickListener = new BottomBarClickListener(this);
		emojiButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		giftButton.setOnClickListener(clickListener);
		ringImage.setOnClickListener(clickListener);

		inputEdit.setOnKeyListener(new InputKeyListener(this));

		refreshFlowerCount();
	}

	/**
	 * Builds the bitmap on a ThreadWorker thread; RingBitmapTask then posts the result back to
	 * ringImage.
	 */
	public void buildRingAsync(int progress) {
		ThreadWorker.execute(new RingBitmapTask(this, progress));
	}

	public void setSendCallback(TextSendCallback callback) {
		this.sendCallback = callback;
	}

	/**
	 * Returns null for progress 0. Otherwise angle is 360 minus progress's share of getLeftTime;
	 * with 30 of 120 it is 360 - 90 = 270. A white pie of that angle is drawn starting from the
	 * top, sweeping clockwise, and the source image is then drawn around it.
	 */
	Bitmap buildRingBitmap(int progress) {
		Bitmap bitmap = null;
		if (progress != 0) {
			int angle = 360 - (int) (360f * progress / ImUserManager.getInstance().getLeftTime());
			bitmap = Bitmap.createBitmap(ringWidth, ringHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			// pie-shaped mask; the source image is drawn outside of it
			Path path = new Path();
			// A full oval replaces the arc here. For example, progress 1 of 1000 gives (int) 0.36
			// = 0, so angle is 360 and the whole bitmap area is masked.
			if (angle == 360) {
				path.addOval(new RectF(0, 0, ringWidth, ringHeight), Path.Direction.CCW);
			} else {
				path.moveTo(ringWidth / 2, 0);
				path.arcTo(new RectF(0, 0, ringWidth, ringHeight), -90, angle);
				path.lineTo(ringWidth / 2, ringHeight / 2);
				path.lineTo(ringWidth / 2, 0);
			}
			path.close();
			canvas.drawPath(path, paint);
			// SRC_OUT keeps source pixels only where the pie left the destination transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
			canvas.drawBitmap(ringSource, 0, 0, paint);
		}
		return bitmap;
	}

	/**
	 * The online count sets both the text and the background: 0 gets the normal background, any
	 * other value gets the blue one.
	 */
	public void refreshFlowerCount() {
		if (ImUserManager.getInstance().getOnlineCount() == 0) {
			flowerCountText.setBackgroundResource(R.drawable.num_bg_normal);
		} else {
			flowerCountText.setBackgroundResource(R.drawable.num_bg_blue);
		}
		flowerCountText.setText("" + ImUserManager.getInstance().getOnlineCount());
		McViewUtil.show(flowerCountText);
	}

	public void onBarsToggled() {
		emojiWidget.hideAll();
	}

	void sendFlower(int flowerCount) {
		PresentSingerFlowerReq req = new PresentSingerFlowerReq();
		req.flowerNum = flowerCount;
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
	}

	/**
	 * Returns whatever EmojiWidget.dismissPanel reports.
	 */
	public boolean dismiss() {
		return emojiWidget.dismissPanel();
	}

	public void activate() {
		emojiWidget.showKeyboard();
	}

	/**
	 * Requires activity to be a ChannelActivity, since it is cast to switch to the chat tab. The
	 * method continues only if UIHelper.checkLogon returns false, the mic info has a non-zero user
	 * id and that user is a singer. Each failed check shows a message and stops.
	 */
	void onGiftButtonClick(){
		((ChannelActivity)activity).showChatTab();
		if (UIHelper.checkLogon(activity)) {
			return;
		} else if (ChannelManager.getInstance().getMicInfo().userId == 0) {
			MyToast.show("主播正在路上，请稍候！");
			return;
		} else if (!ChannelManager.getInstance().getMicInfo().isSinger) {
			MyToast.show("当前为非主播，不能赠送礼物！");
			return;
		}

		// Any existing popup is dismissed and dropped, so the block below builds a new one with
		// the current bill list and coin values on each click.
		if (giftPopup != null) {
			giftPopup.dismiss();
			giftPopup = null;
		}
		
		if (giftPopup == null) {
			giftPopup = new PopupDialog(giftButton, activity, false);
			giftWidget = new GiftWidget(activity);
			giftWidget.setBillListDisplayJson(ChannelManager.getInstance().getBillList());
			giftWidget.setUserTCoin(ChannelManager.getInstance().getTCoins());
			// Reapplies the last gift and count reported through GiftPanelCallbackImpl.
			if (selectedGiftId != -1 && selectedGiftCount != -1) {
				giftWidget.selectItem(selectedGiftId, selectedGiftCount);
			}
			giftWidget.setOnGiftCallback(new GiftPanelCallbackImpl(this));
			giftWidget.setActivity(activity);

			giftPopup.setContent(giftWidget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			giftPopup.setTransparentBackground(true);
		}
		SystemHelper.hideSoftInput(giftButton);
		giftPopup.getPopupWindow().setAnimationStyle(R.style.gift_popup_animation);
		if (!giftPopup.isShowing()) {
			giftPopup.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			giftPopup.dismiss();
		}
	}
	
}
