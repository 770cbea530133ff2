/*
 * Builds a tabbed message screen. initView binds four tab labels and a ViewFlipper, routes every
 * tab click to one shared MessageTabsClickListener, and wraps three layout sub-views in friend,
 * group and contact panel objects. Each show method highlights one of the first three tabs and
 * flips to child 0, 1 or 2. The third also asks the group panel to request its list. The contact
 * panel is refreshed on resume and has its listeners unregistered on pause.
 */
package com.welvevia.tt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.im.ContacterListView;
import com.welvevia.tt.ui.im.FriendListPanel;
import com.welvevia.tt.ui.im.GroupListPanel;

import org.liushui.mycommons.android.log.McLog;

public class MessageTabsFragment extends BaseFragment {

    //切换标签和画面翻转
    TextView tabFirst;
    TextView tabSecond;
    TextView tabThird;
    TextView tabFourth;
    ViewFlipper flipper;

    //第1个画面，好友
    FriendListPanel friendPanel;
    //第3个画面，群组
    GroupListPanel groupPanel;
    //第2个画面，最近联系
    ContacterListView contacterPanel;

    /**
     * A single listener instance serves all four tab labels and is given this fragment.
     */
    MessageTabsClickListener clickListener = new MessageTabsClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tab_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tabFirst = (TextView)rootView.findViewById(R.id.tip_text_view_1);
        tabSecond = (TextView)rootView.findViewById(R.id.tip_text_view_2);
        tabThird = (TextView)rootView.findViewById(R.id.tip_text_view_3);
        tabFourth = (TextView)rootView.findViewById(R.id.tip_text_view_4);
        flipper = (ViewFlipper)rootView.findViewById(R.id.view_flipper);

        tabFirst.setOnClickListener(clickListener);
        tabSecond.setOnClickListener(clickListener);
        tabThird.setOnClickListener(clickListener);
        tabFourth.setOnClickListener(clickListener);

        //初始化3个画面
        flipper.setDisplayedChild(0);

        // Each panel wraps a sub-view of the inflated layout and takes getActivity(), so this must
        // run after rootView exists and while the fragment is attached.
        View chatView =rootView.findViewById(R.id.chat_list_panel);
        friendPanel = new FriendListPanel(chatView, getActivity());

        View guildView = rootView.findViewById(R.id.guild_list_panel);
        groupPanel = new GroupListPanel(guildView, getActivity());

        View statusView =rootView.findViewById(R.id.status_list_panel);
        contacterPanel = new ContacterListView(statusView, getActivity());

        // This is set last so that the show methods, which check it, only touch views after every
        // field above is assigned.
        viewReady = true;
    }

    /**
     * The show methods highlight only the first three tabs. None of them changes the fourth tab's
     * background.
     */
    void showFirstTab() {
        if(viewReady) {
            tabFirst.setBackgroundResource(R.drawable.top_tabbing_bk_left);
            tabSecond.setBackgroundDrawable(null);
            tabThird.setBackgroundDrawable(null);
            flipper.setDisplayedChild(0);
        }
    }
    void showSecondTab() {
        if(viewReady) {
            tabFirst.setBackgroundDrawable(null);
            tabSecond.setBackgroundResource(R.drawable.top_tabbing_bk_center);
            tabThird.setBackgroundDrawable(null);
            flipper.setDisplayedChild(1);
            if(friendPanel != null) {
            }
        }
    }
    void showThirdTab() {
        if(viewReady) {
            tabFirst.setBackgroundDrawable(null);
            tabSecond.setBackgroundDrawable(null);
            tabThird.setBackgroundResource(R.drawable.top_tabbing_bk_right);
            flipper.setDisplayedChild(2);

            if(groupPanel != null) {
                // The group list is requested again each time this tab is shown.
                groupPanel.requestGroupList();
            }
        }
    }

    public void refreshGroupList() {
        if(groupPanel != null) {
            groupPanel.requestGroupList();
        }
    }

    public void resetToFirstTab() {
        showFirstTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        McLog.md(this, "onPause");

        if(contacterPanel != null) {
            // Listeners are dropped while the fragment is paused. onResume calls refresh on the
            // panel again.
            contacterPanel.unregisterListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(contacterPanel != null) {
            contacterPanel.refresh();
        }
    }
}
