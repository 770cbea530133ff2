/*
 * Abstract base fragment that logs each lifecycle step and leaves the layout and view setup to
 * subclasses. onCreateView stores the hosting activity as both activity and context and inflates
 * getLayoutId(). It then calls initView, so subclasses can look up views in rootView before it is
 * returned.
 */
package com.welvevia.tt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.liushui.mycommons.android.log.McLog;

public abstract class BaseFragment extends Fragment {

	protected boolean viewReady = false;
	protected View rootView;
	public Context context;
	protected Activity activity;

	protected abstract int getLayoutId();

	protected abstract void initView(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		McLog.md(this, "onCreate");
		// Keeps this fragment object and its fields when the host activity is recreated, so
		// subclass fields survive a configuration change while onCreateView still runs again.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		McLog.md(this, "onActivityCreated");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		McLog.md(this, "onCreateView");
		activity = getActivity();
		context = activity;
		// With a null parent, the layout_ attributes of the XML root are not resolved against the
		// container.
		rootView = View.inflate(context, getLayoutId(), null);
		// initView runs after rootView is assigned and before it is returned, so findViewById on
		// rootView works inside it.
		initView(savedInstanceState);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		McLog.md(this, "onStart");
	}

	@Override
	public void onPause() {
		super.onPause();
		McLog.md(this, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		McLog.md(this, "onResume");
	}

	@Override
	public void onStop() {
		super.onStop();
		McLog.md(this, "onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// viewReady is cleared here only; this class never sets it to true.
		viewReady = false;
		McLog.md(this, "onDestroy");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		McLog.md(this, "onHiddenChanged");
		McLog.d("hidden = " + hidden);
	}

}
