/*
 * Live tab fragment: builds a top bar and a one-page ViewPager holding a RecommendFragment, and
 * keeps the cached recommend list fresh. Each request method collects every cached channel id and
 * sends one JSON request through JavaToCpp. The request's callback parses a successful reply and
 * calls the matching handle method here. Handlers match reply entries to cached entries by channel
 * id, update a field in place and redraw the grid. loadChannelListAsync reloads the list on a
 * thread and, through LiveRefreshHandler, then fires all three requests.
 */
package com.welvevia.tt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelListPerformStageRecv;
import com.welvevia.tt.bean.json.recv.ChannelNameListRecv;
import com.welvevia.tt.bean.json.recv.ChannelOnlineNumRecv;
import com.welvevia.tt.bean.json.req.ChannelListPerformStageReq;
import com.welvevia.tt.bean.json.req.ChannelNameListReq;
import com.welvevia.tt.bean.json.req.ChannelOnlineNumReq;
import com.welvevia.tt.ui.activity.ChannelSearchActivity;
import com.welvevia.tt.ui.adapter.ChannelPagerAdapter;
import com.welvevia.tt.ui.recommend.RecommendFragment;
import com.welvevia.tt.utils.CacheDataHelper;

import java.util.ArrayList;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class LiveFragment extends BaseFragment {

	ViewPager viewPager;

	RecommendFragment recommendFragment;

	private ArrayList<Fragment> fragments;
	private ChannelPagerAdapter pagerAdapter;

	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that constructs
	 * this fragment; ChannelLoadThread messages are processed there.
	 */
	Handler handler = new LiveRefreshHandler(this);

	/**
	 * Needs both pagerAdapter and recommendFragment; that is why initViewPager calls it only after
	 * creating both.
	 */
	private void setupFragments() {
		fragments.clear();
		fragments.add(recommendFragment);
		pagerAdapter.setFragments(fragments);
	}

	public ViewPager.OnPageChangeListener pageChangeListener = new LivePageChangeListener(this);

	@Override
	protected int getLayoutId() {
		return R.layout.view_fragment_live;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The list must exist before initViewPager, which fills it through setupFragments.
		fragments = new ArrayList<Fragment>();
		InjectHelper.init(this, this.rootView);
		ImageView meImage = (ImageView) this.rootView.findViewById(R.id.top_bar_btn_left);
		meImage.setImageResource(R.drawable.bar_btn_me);
		meImage.setOnClickListener(new LiveMeClickListener(this));
		TextView tvTitle = (TextView) this.rootView.findViewById(R.id.top_bar_title_text);
		tvTitle.setText("TT直播");
		ImageView searchImage = (ImageView) this.rootView.findViewById(R.id.top_bar_btn_right);
		searchImage.setImageResource(R.drawable.bar_btn_topic);
		searchImage.setOnClickListener(new LiveSearchClickListener(this));
		initViewPager();
	}

	/**
	 * Copies each returned stage onto the cached entry whose getChannelId() equals its channelId;
	 * unmatched ids are skipped. Re-sorts and redraws only when some status actually changed.
	 */
	void handlePerformStage(ChannelListPerformStageRecv performStage) {
		// A null reply, a null list or an empty list leaves both the cache and the grid untouched.
		if ((performStage != null) && (performStage.list != null) && (performStage.list.length != 0)) {
			boolean isChange = false;
			for (int i = 0; i < performStage.list.length; i++) {
				for (int m = 0; m < CacheDataHelper.getInstance().getRecommndList().size(); m++) {
					// The break means only the first cached entry with a given id is updated, even
					// if the id appears twice.
					if (CacheDataHelper.getInstance().getRecommndList().get(m).getChannelId() == performStage.list[i].channelId) {
						// Compared before setting, so isChange becomes true only when a stored
						// stage really differs.
						if (CacheDataHelper.getInstance().getRecommndList().get(m).getStatus() != performStage.list[i].stage) {
							isChange = true;
						}
						CacheDataHelper.getInstance().getRecommndList().get(m).setStatus(performStage.list[i].stage);
						break;
					}
				}
			}
			if (isChange) {
				// Sorting happens before refreshGrid so the grid redraws in the new order.
				CacheDataHelper.getInstance().sortRecommendList();
				recommendFragment.refreshGrid();
			}
		}
	}

	/**
	 * Copies names from the reply onto cached entries with the same channel id, first match only,
	 * and redraws only if some title differed. Unlike the other handlers, it never re-sorts, so
	 * the list order is kept.
	 */
	void handleChannelNames(ChannelNameListRecv channelNames) {
		if ((channelNames != null) && (channelNames.list != null) && (channelNames.list.length != 0)) {
			boolean isChange = false;
			for (int i = 0; i < channelNames.list.length; i++) {
				for (int m = 0; m < CacheDataHelper.getInstance().getRecommndList().size(); m++) {
					if (CacheDataHelper.getInstance().getRecommndList().get(m).getChannelId() == channelNames.list[i].channelId) {
						// getTitle() is dereferenced, so each matched cached entry needs a
						// non-null title; a null name in the reply fails equals and counts as a
						// change.
						if (!CacheDataHelper.getInstance().getRecommndList().get(m).getTitle().equals(channelNames.list[i].name)) {
							isChange = true;
						}
						CacheDataHelper.getInstance().getRecommndList().get(m).setTitle(channelNames.list[i].name);
						break;
					}
				}
			}
			if (isChange)
				recommendFragment.refreshGrid();
		}
	}

	/**
	 * Counts are stored via setOnlineCount; any non-empty reply re-sorts and redraws, even when no count
	 * changed.
	 */
	void handleOnlineNum(ChannelOnlineNumRecv onlineNum) {
		// Does nothing for a null or empty reply, just like the other handlers.
		if ((onlineNum != null) && (onlineNum.list != null) && (onlineNum.list.length != 0)) {
			for (int i = 0; i < onlineNum.list.length; i++) {
				for (int m = 0; m < CacheDataHelper.getInstance().getRecommndList().size(); m++) {
					if (CacheDataHelper.getInstance().getRecommndList().get(m).getChannelId() == onlineNum.list[i].channelId) {
						// Reply ids with no cached match are skipped.
						CacheDataHelper.getInstance().getRecommndList().get(m).setOnlineCount(onlineNum.list[i].num);
						break;
					}
				}
			}
			CacheDataHelper.getInstance().sortRecommendList();
			recommendFragment.refreshGrid();
		}
	}

	void openSearch() {
		Intent search = new Intent(getActivity(), ChannelSearchActivity.class);
		// Request code 110 tags this launch; because the fragment starts it, the result is routed
		// to this fragment's onActivityResult.
		startActivityForResult(search, 110);
	}

	/**
	 * Creates a fresh RecommendFragment on each call, and initView calls it every time the view is
	 * rebuilt. A retained instance therefore swaps the page that the handlers refresh.
	 */
	void initViewPager() {
		recommendFragment = new RecommendFragment();
		viewPager = (ViewPager) this.rootView.findViewById(R.id.view_pager);
		// Pages are managed by the activity's support FragmentManager, not by this fragment's
		// child manager.
		pagerAdapter = new ChannelPagerAdapter(getActivity().getSupportFragmentManager());
		// Keeps one page on each side of the current page alive.
		this.viewPager.setOffscreenPageLimit(1);
		this.viewPager.setAdapter(pagerAdapter);
		this.viewPager.setOnPageChangeListener(pageChangeListener);
		setupFragments();
		this.viewPager.setCurrentItem(0);
	}

	/**
	 * Returns at once; the refresh and the three requests follow later via LiveRefreshHandler
	 * message 0.
	 */
	public void loadChannelListAsync() {
		new ChannelLoadThread(this).start();
	}

	/**
	 * Sends every cached entry's getChannelId() as a channel id; an empty cache sends an empty array.
	 */
	void requestOnlineNum() {
		ChannelOnlineNumReq onlineNumReq = new ChannelOnlineNumReq();
		// Index i of the array matches index i of the cached list, which is re-read through
		// getInstance() at every step.
		onlineNumReq.channelList = new int[CacheDataHelper.getInstance().getRecommndList().size()];
		for (int i = 0; i < CacheDataHelper.getInstance().getRecommndList().size(); i++) {
			onlineNumReq.channelList[i] = CacheDataHelper.getInstance().getRecommndList().get(i).getChannelId();
		}
		// OnlineNumCallback calls handleOnlineNum only for a successful reply.
		JavaToCpp.getInstance().sendJsonObj(onlineNumReq.makeReqJson(), new OnlineNumCallback(this));
	}

	/**
	 * Builds the same id array as requestOnlineNum; PerformStageCallback passes successful replies
	 * to handlePerformStage.
	 */
	void requestPerformStage() {
		ChannelListPerformStageReq performStageReq = new ChannelListPerformStageReq();
		performStageReq.channelList = new int[CacheDataHelper.getInstance().getRecommndList().size()];
		for (int i = 0; i < CacheDataHelper.getInstance().getRecommndList().size(); i++) {

			performStageReq.channelList[i] = CacheDataHelper.getInstance().getRecommndList().get(i).getChannelId();
		}
		JavaToCpp.getInstance().sendJsonObj(performStageReq.makeReqJson(), new PerformStageCallback(this));
	}

	/**
	 * Same id array again, stored in channelIdList; ChannelNameCallback forwards successful
	 * replies to handleChannelNames.
	 */
	void requestChannelNames() {
		ChannelNameListReq req = new ChannelNameListReq();
		req.channelIdList = new int[CacheDataHelper.getInstance().getRecommndList().size()];
		for (int i = 0; i < CacheDataHelper.getInstance().getRecommndList().size(); i++) {
			req.channelIdList[i] = CacheDataHelper.getInstance().getRecommndList().get(i).getChannelId();
		}
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new ChannelNameCallback(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.d("LiveFragment", "hidden:" + hidden);
		// Only perform stages are refreshed when the tab becomes visible; online counts and names
		// wait for the next list load.
		if (!hidden) {
			requestPerformStage();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("LiveFragment", "onResume");
		// Runs on every resume whatever the hidden state, so both showing the tab and resuming
		// send a stage request.
		requestPerformStage();
	}

}
