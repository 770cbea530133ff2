/*
 * Hosts the recommended-room grid. initView wires the pull-to-refresh grid's listeners, attaches a
 * RecommendAdapter to the inner GridView, and draws once. refreshGrid redraws after the cache
 * changes, and does nothing before initView has built the adapter.
 */
package com.welvevia.tt.ui.recommend;

import android.os.Bundle;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.welvevia.tt.R;
import com.welvevia.tt.ui.fragment.BaseFragment;
import com.welvevia.tt.utils.LocalDisplay;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class RecommendFragment extends BaseFragment {

    private PullToRefreshGridView gridContainer;
    private GridView gridView;

    /**
     * Two columns share the width left after 22 dp of spacing. For example, a 1080 px screen at
     * density 3 gives (1080 - 66) / 2 = 507 px wide and (int)(507 * 0.75) = 380 px tall. Both
     * values are computed once, when the class loads.
     */
    final static int itemWidth = (LocalDisplay.SCREEN_WIDTH_PIXELS - LocalDisplay.dp2px(22))/2;
    final static int itemHeight = (int)(itemWidth*0.75);

    private RecommendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recommend_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        InjectHelper.init(this, rootView);

        gridContainer = (PullToRefreshGridView) rootView.findViewById(R.id.grid_view_recommend);
        gridView = gridContainer.getRefreshableView();

        gridContainer.setOnItemClickListener(new RecommendItemClickListener(this));
        // DISABLED turns off pulling, so gestures do not trigger the refresh listener set next.
        gridContainer.setMode(PullToRefreshBase.Mode.DISABLED);
        gridContainer.setOnRefreshListener(new RecommendRefreshListener(this));

        //初始化列表数据
        adapter = new RecommendAdapter(this);
        gridView.setAdapter(adapter);

        refreshGrid();
    }

    public void refreshGrid() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
