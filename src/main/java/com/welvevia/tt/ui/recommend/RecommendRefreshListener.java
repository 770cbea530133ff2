/*
 * Answers pull-down and pull-up gestures on the recommend grid with a short toast each and loads
 * no data. RecommendFragment sets the grid mode to DISABLED, so these run only if that mode is
 * changed.
 */
package com.welvevia.tt.ui.recommend;

import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment frag){
        fragment = frag;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        Toast.makeText(fragment.getActivity(), "Pull Down!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        Toast.makeText(fragment.getActivity(), "Pull Up!", Toast.LENGTH_SHORT).show();
    }
}
