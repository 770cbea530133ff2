/*
 * Handles the enter button on the last welcome page: it stores the current version code under
 * key_version, so later launches with the same version skip the pages. It then sets mIsAnimEnd and
 * posts finishStart.
 */
package com.welvevia.tt;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.liushui.mycommons.android.util.McApkUtil;

class VersionSaveClickListener implements View.OnClickListener{

	final StartActivity activity;

	VersionSaveClickListener(StartActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		int currVersion = McApkUtil.getVersionCode(activity);
		sp.edit().putInt("key_version", currVersion).commit();

		activity.mIsAnimEnd = true;
		activity.mHandler.post(activity.finishStart);
	}

}
