/*
 * Runs the gift, flower and orientation controls of the channel screen. init decodes the ring
 * image and wires each button, and it must run before updateRing or refreshFlowerCount. updateRing
 * sends a BitmapTask to ThreadWorker. That task calls makeRingBitmap and posts an ImageUpdateTask,
 * which sets the flower button's image. The static landscape flag is written by applyConfiguration
 * and toggleOrientation and read through isLandscape, so every instance sees the same value.
 * showGiftPanel builds the gift popup, and presentFlowers sends a flower request through
 * JavaToCpp.
 */
package com.welvevia.tt.ui.channel;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.PresentSingerFlowerReq;
import com.welvevia.tt.ui.activity.ChannelActivity;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.widget.LandGiftWidget;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;
import org.liushui.mycommons.android.helper.SystemHelper;
import org.liushui.mycommons.android.thread.ThreadWorker;
import org.liushui.mycommons.android.util.McViewUtil;

public class ChannelGiftController {

	Context context;
	View root;
	ChannelActivity activity;
	PopupDialog giftDialog;
	LandGiftWidget giftWidget;

	FrameLayout container;

	ImageView orientationButton;
	View.OnClickListener orientationListener = new OrientationClickListener(
			this);

	ImageView giftButton;

	ImageView flowerButton;
	TextView flowerCount;

	Bitmap ringBitmap;
	int ringWidth, ringHeight;

	/**
	 * Static, so this orientation flag is shared by all controller instances rather than held per
	 * controller.
	 */
	static boolean landscape;
	static final String TAG = ChannelGiftController.class.getSimpleName();

	public ChannelGiftController(View root, ChannelActivity activity) {
		this.root = root;
		this.activity = activity;
		this.context = this.root.getContext();
	}

	/**
	 * The ring image's width and height, read here, fix the size of every bitmap makeRingBitmap
	 * draws. flowerCount must be found before refreshFlowerCount runs at the end of init.
	 */
	public void init() {
		ringBitmap = BitmapFactory.decodeResource(
				this.root.getResources(),
				R.drawable.go_to_gift);
		ringWidth = ringBitmap.getWidth();
		ringHeight = ringBitmap.getHeight();
		InjectHelper.init(this, root);
		container = (FrameLayout) root.findViewById(R.id.channel_gift_widget);
		orientationButton = (ImageView) root
				.findViewById(R.id.channel_gift_rotation);
		giftButton = (ImageView) root
				.findViewById(R.id.channel_gift_gift);

		flowerButton = (ImageView) root
				.findViewById(R.id.channel_gift_give_flower);
		flowerCount = (TextView) root
				.findViewById(R.id.channel_gift_flower_count);

		orientationButton.setOnClickListener(this.orientationListener);
		giftButton.setOnClickListener(new GiftClickListener(this));
		flowerButton.setOnClickListener(new FlowerClickListener(this));
		refreshFlowerCount();
	}

	/**
	 * The drawing runs on a ThreadWorker thread inside BitmapTask; the finished bitmap reaches the
	 * button later through ImageUpdateTask.
	 */
	public void updateRing(int undoTime) {
		ThreadWorker.execute(new BitmapTask(this, undoTime));
	}

	public void applyConfiguration(Configuration newConfig) {
		// A null configuration falls back to the activity's current one. Any orientation other
		// than landscape, including undefined, is stored as portrait.
		if (newConfig == null) {
			newConfig = activity.getResources().getConfiguration();
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscape = true;
		} else {
			landscape = false;
		}
	}

	/**
	 * Returns null for progress 0. Otherwise the cut angle is 360 minus the share of getLeftTime
	 * that progress covers. For example, progress 15 with left time 60 gives 360 - 90 = 270
	 * degrees cut, leaving 90 degrees of ring visible.
	 */
	Bitmap makeRingBitmap(int progress) {
		if (progress == 0)
			return null;
		int angle = 360
				- (int) (360f * progress / ImUserManager.getInstance()
						.getLeftTime());
		Bitmap result = Bitmap.createBitmap(ringWidth, ringHeight,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(result);
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setAntiAlias(true);
		Path path = new Path();
		// Reached when the share rounds down to 0 degrees, for example progress 2 with left time
		// 1000 gives 0.72, cast to 0. The whole oval is then covered, so the ring is cut out
		// completely.
		if (angle == 360) {
			path.addOval(new RectF(0, 0, ringWidth, ringHeight), Path.Direction.CCW);
		} else {
			// The wedge starts at top centre, sweeps clockwise by angle from the -90 degree (12
			// o'clock) position, then returns through the centre to its start.
			path.moveTo(ringWidth / 2, 0);
			path.arcTo(new RectF(0, 0, ringWidth, ringHeight), -90, angle);
			path.lineTo(ringWidth / 2, ringHeight / 2);
			path.lineTo(ringWidth / 2, 0);
		}
		path.close();
		c.drawPath(path, p);
		// SRC_OUT draws the ring image only where the white wedge was not painted and drops the
		// wedge itself, so the result is the ring minus the wedge, on a transparent background.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		c.drawBitmap(this.ringBitmap, 0, 0, p);
		return result;
	}

	public boolean isLandscape() {
		return landscape;
	}

	public View.OnClickListener getOnClickListener() {
		return orientationListener;
	}

	/**
	 * Only sends the request packet; the flower count shown on screen is not changed here.
	 */
	void presentFlowers(int flowerCount) {
		PresentSingerFlowerReq presentFlowersPacket = new PresentSingerFlowerReq();
		presentFlowersPacket.flowerNum = flowerCount;
		JavaToCpp.getInstance().sendJsonObj(
				presentFlowersPacket.makeReqJson());
	}

	/**
	 * The shared flag flips before the orientation request, so isLandscape already reports the
	 * target orientation before any configuration change arrives.
	 */
	public void toggleOrientation() {
		if (landscape) {
			landscape = false;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else {
			landscape = true;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	void showGiftPanel() {
		// Returns early when checkLogon reports true, or shows a toast and returns when no user is
		// on the mic (userId 0).
		if (UIHelper.checkLogon(activity))
			return;

		if (ChannelManager.getInstance().getMicInfo().userId == 0) {
			MyToast.show("主播正在路上，请稍候！");
			return;
		}
		// Any existing dialog is dismissed and dropped, so the block below always runs and builds
		// a new dialog and widget from the current bill list and coin balance.
		if (giftDialog != null) {
			giftDialog.dismiss();
			giftDialog = null;
		}

		if (this.giftDialog == null) {
			this.giftDialog = new PopupDialog(this.giftButton, activity,
					false);
			giftWidget = new LandGiftWidget(activity);

			giftWidget.setBillListDisplayJson(ChannelManager.getInstance()
					.getBillList());
			giftWidget.setUserTCoin(ChannelManager.getInstance()
					.getTCoins());
			giftWidget.setOnGiftCallback(new GiftCallback(this));
			giftWidget.setActivity(activity);
			this.giftDialog.setContent(giftWidget, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.giftDialog.setTransparentBackground(true);
		}

		SystemHelper.hideSoftInput(this.giftButton);

		this.giftDialog.getPopupWindow().setAnimationStyle(
				R.style.PopupGiftfAnimation);
		if (!this.giftDialog.isShowing()) {
			this.giftDialog.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			this.giftDialog.dismiss();
		}
	}

	/**
	 * The number shown and the choice between the zero and non-zero background both come from
	 * ImUserManager's online count. FlowerClickListener checks the same value before it presents a
	 * flower.
	 */
	public void refreshFlowerCount() {
		if (ImUserManager.getInstance().getOnlineCount() == 0) {
			flowerCount.setBackgroundResource(R.drawable.flower_bg_zero);
		} else {
			flowerCount.setBackgroundResource(R.drawable.flower_bg_valid);
		}
		flowerCount.setText("" + ImUserManager.getInstance().getOnlineCount());
		McViewUtil.show(flowerCount);
	}

}
