/*
 * Builds the settings page and routes its rows through SettingClickListener. The mic card image
 * returns through onActivityResult: results 120 and 121 crop micPicTempPath into micPicSelectPath,
 * and the crop comes back as 123, which calls uploadMicCard. Clearing the cache goes through a
 * confirm dialog and then deletes a fixed list of storage paths via ClearDatautils.
 */
package com.welvevia.tt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.req.MicCardUpLoadReq;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.widget.WidgetDialogFactory;
import com.welvevia.tt.utils.ClearDatautils;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.PicToolUtils;
import com.welvevia.tt.utils.UmengUpdateUtils;

import java.io.File;

/**
 * Settings screen: message alerts, friend verification, update check, cache clearing, mic card
 * image upload, and the app version label.
 */
public class SettingActivity extends BaseActivity {

	SettingClickListener clickListener = new SettingClickListener(this);

	TextView titleView;
	ImageView backButton;

	RelativeLayout msgNoticeLayout;
	RelativeLayout friendVerifyLayout;
	RelativeLayout updateLayout;
	RelativeLayout clearCacheLayout;
	TextView versionText;

	PopupDialog cacheDialog;

	void initViews() {
		this.titleView = (TextView) findViewById(R.id.titlebar_title);
		this.backButton = (ImageView) findViewById(R.id.titlebar_back);
		this.msgNoticeLayout = (RelativeLayout) findViewById(R.id.setting_avatar_layout);
		this.friendVerifyLayout = (RelativeLayout) findViewById(R.id.setting_clear_cache_layout);
		this.updateLayout = (RelativeLayout) findViewById(R.id.setting_update_layout);
		this.clearCacheLayout = (RelativeLayout) findViewById(R.id.setting_about_layout);
		this.versionText = (TextView) findViewById(R.id.setting_version);

		this.titleView.setText("设置");

		// If the package lookup fails, appVersion stays empty and the label shows only its prefix.
		String appVersion = "";
		try {
			PackageInfo appInfo = getPackageManager().getPackageInfo(
					getApplication().getPackageName(), 0);
			appVersion = appInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		this.versionText.setText("当前版本：" + appVersion);

		// All five views share one listener, which tells them apart by the clicked view.
		this.backButton.setOnClickListener(this.clickListener);
		this.msgNoticeLayout.setOnClickListener(this.clickListener);
		this.friendVerifyLayout.setOnClickListener(this.clickListener);
		this.updateLayout.setOnClickListener(this.clickListener);
		this.clearCacheLayout.setOnClickListener(this.clickListener);
	}

	void goBack() {
		onBackPressed();
	}

	void checkUpdate() {
		UmengUpdateUtils.doUpdate(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 120: {
				// For 120 the returned data is first saved to micPicTempPath and then that file is
				// cropped; 121 skips the save and crops whatever file is already there.
				PicToolUtils.setPicToView(data, StoragePaths.micPicTempPath);
				// The crop is started with 123, the same code this switch treats as a finished
				// crop ready to upload from micPicSelectPath.
				PicToolUtils.startPhotoZoom(Uri.fromFile(new File(
						StoragePaths.micPicTempPath)), 123, 246, 185,
						StoragePaths.micPicSelectPath, this);
				break;
			}
			case 121: {
				PicToolUtils.startPhotoZoom(Uri.fromFile(new File(
						StoragePaths.micPicTempPath)), 123, 246, 185,
						StoragePaths.micPicSelectPath, this);
				break;
			}
			// uploadMicCard sends the request; the toast appears once the server accepts it.
			case 123: {
				uploadMicCard();
				break;
			}
			}
		}
	}

	/**
	 * Sends an upload request for the cropped file at micPicSelectPath through JavaToCpp, and
	 * tells the user once the server accepts it.
	 */
	void uploadMicCard() {
		MicCardUpLoadReq uploadReq = new MicCardUpLoadReq();
		uploadReq.filePath = StoragePaths.micPicSelectPath;
		JavaToCpp.getInstance().sendJsonObj(uploadReq.makeReqJson(), new OnCmdRecvCallback() {
			@Override
			public void onRecvJson(RecvJson json) {
				// Only success shows a toast; a failed upload gives the user no message.
				if (json.isSuccess()) {
					MyToast.show("图片上传成功，正在进行审核。");
				}
			}
		});
	}

	void showClearCacheDialog() {
		// The ask dialog is anchored to clearCacheLayout, and SettingDialogListener handles the
		// answer.
		cacheDialog = new WidgetDialogFactory(this.clearCacheLayout, this)
				.showAskDialog(new SettingDialogListener(this), "确认清楚缓存");
	}

	void clearCache() {
		// rootDir is joined directly with the log file names, so it must end with a separator for
		// those files to fall inside it; the external paths are built with File.separator.
		ClearDatautils.cleanApplicationData(this, StoragePaths.facesDir,
				StoragePaths.micPicTempPath, StoragePaths.micPicSelectPath,
				StoragePaths.headTempPath, StoragePaths.headSelectPath,
				this.getFilesDir().getPath(), StoragePaths.rootDir,
				StoragePaths.rootDir + "jni.log",
				StoragePaths.rootDir + "callback.log",
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + "appvendor" + File.separator
						+ "ttjni.log",
				Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "appvendor" + File.separator + "tt" + File.separator + "image" + File.separator,
				Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "appvendor" + File.separator + "tt" + File.separator + "faces" + File.separator);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);

		this.initViews();
	}

}
