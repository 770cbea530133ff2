/*
 * Lists the user's followed anchors, loaded by two chained requests sent through JavaToCpp. The
 * follow-list callback feeds onFollowListReceived, which rebuilds followList, shows it and asks
 * for show ids of those channels. The show-id callback feeds onShowIdListReceived, which patches
 * showId into the same entries and refreshes the adapter. Nothing is requested and item taps get
 * no listener unless UIHelper.isLogon() is true.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelShowIdListRecv;
import com.welvevia.tt.bean.json.recv.MyFollowListRecv;
import com.welvevia.tt.bean.json.req.ChannelShowIdListReq;
import com.welvevia.tt.bean.json.req.MyFollowListReq;
import com.welvevia.tt.model.UserProfile;
import com.welvevia.tt.ui.adapter.FollowListAdapter;
import com.welvevia.tt.utils.EnterChannelUtils;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity {
    // 控件
    TextView titleView;
    ImageView backButton;
    ListView listView;
    TextView emptyView;

    /**
     * Shared by both callbacks and by enterChannel, which indexes it by list position, so it must
     * stay in the order handed to the adapter.
     */
    List<UserProfile> followList = new ArrayList<>();
    FollowListAdapter adapter = new FollowListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        initViews();
    }

    void initViews() {
        titleView = (TextView) findViewById(R.id.title_text_view);
        backButton = (ImageView) findViewById(R.id.back_image_view);
        listView = (ListView) findViewById(R.id.follow_list_view);
        emptyView = (TextView) findViewById(R.id.follow_empty_text_view);

        titleView.setText("我的关注");
        listView.setAdapter(adapter);
        backButton.setOnClickListener(new AttentionBackListener(this));

        // When not logged on, no request is sent, so the list stays empty and emptyView keeps its
        // layout visibility.
        if (UIHelper.isLogon()) {
            requestFollowList();
            listView.setOnItemClickListener(new AttentionItemClickListener(this));
        }
    }

    void enterChannel(int position) {
        // channelId holds the followed channel id set in onFollowListReceived; 0 means the anchor is
        // not signed yet.
        if (followList.get(position).channelId == 0) {
            MyToast.show("您关注的主播暂未签约");
        } else {
            EnterChannelUtils.getInstance().enterChannel(this, titleView, followList.get(position).channelId);
        }
    }

    /**
     * Copies show ids onto followed entries by channel id. Only the first entry with a matching
     * channel id gets the showId, and entries with no match keep their old showId.
     */
    void onShowIdListReceived(ChannelShowIdListRecv response) {
        // An empty or missing response leaves followList and the adapter untouched.
        if (response == null || response.list == null || response.list.length == 0)
            return;

        // For example, a response with {channelId 5, showId 9} and follows with channel ids 3 and
        // 5 gives only the second entry showId 9; the cost is response size times follow count.
        for (int i = 0; i < response.list.length; ++i) {
            for (int j = 0; j < followList.size(); ++j) {
                if (response.list[i].channelId == followList.get(j).channelId) {
                    followList.get(j).showId = response.list[i].showId;
                    break;
                }
            }
        }
        adapter.setData(followList);
        adapter.notifyDataSetChanged();
    }

    void onFollowListReceived(MyFollowListRecv response) {
        // Clearing before the null check means an empty response also drops the earlier entries
        // from followList.
        followList.clear();

        if (response == null || response.followList == null || response.followList.length <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // INVISIBLE hides the empty message but keeps its layout space.
        emptyView.setVisibility(View.INVISIBLE);

        ChannelShowIdListReq request = new ChannelShowIdListReq();
        // Filled index by index alongside followList, so the request lists channel ids in follow
        // order, repeats and zeros included.
        request.channelIdList = new int[response.followList.length];

        for (int i = 0; i < response.followList.length; ++i) {
            UserProfile profile = new UserProfile();
            profile.channelId = response.followList[i].channelId;
            profile.micPicName = response.followList[i].micPicName;
            profile.singerId = response.followList[i].singerId;
            profile.nickName = response.followList[i].nickName;

            followList.add(profile);

            request.channelIdList[i] = response.followList[i].channelId;
        }

        // The list is shown before show ids arrive; onShowIdListReceived fills them in later.
        adapter.setData(followList);
        adapter.notifyDataSetChanged();

        JavaToCpp.getInstance().sendJsonObj(request.makeReqJson(), new AttentionShowIdListCallback(this));
    }

    void requestFollowList() {
        MyFollowListReq request = new MyFollowListReq();
        // The request is sent with no fields set here; the callback carries the reply back to
        // onFollowListReceived.
        JavaToCpp.getInstance().sendJsonObj(request.makeReqJson(), new AttentionFollowListCallback(this));
    }
}
