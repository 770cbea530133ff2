/*
 * Shows a list of channels for the group id passed in the intent, and titles the screen after it.
 * For either of the two known group ids, a user who is not logged on sees a tip and no request is
 * sent. Otherwise a channel list request goes out, and onChannelListReceived rebuilds channelList
 * holding only channel ids. It then sends three follow-up requests for icons, names and show ids.
 * applyChannelIcons, applyChannelNames and applyChannelShowIds merge those results into the rows
 * by channel id, so the order in which they are applied does not matter.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.JniCmdDefine;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelIconListRecv;
import com.welvevia.tt.bean.json.recv.ChannelListRecv;
import com.welvevia.tt.bean.json.recv.ChannelNameListRecv;
import com.welvevia.tt.bean.json.recv.ChannelShowIdListRecv;
import com.welvevia.tt.bean.json.req.ChannelIconListReq;
import com.welvevia.tt.bean.json.req.ChannelListReq;
import com.welvevia.tt.bean.json.req.ChannelNameListReq;
import com.welvevia.tt.bean.json.req.ChannelShowIdListReq;
import com.welvevia.tt.model.MemberInfo;
import com.welvevia.tt.ui.adapter.ChannelListAdapter;
import com.welvevia.tt.utils.EnterChannelUtils;
import com.welvevia.tt.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道收藏/最近访问
 */
public class MeChannelActivity extends BaseActivity {

    TextView titleView;
    ImageView backButton;
    ListView channelListView;
    TextView tipView;

    /**
     * Read from the intent extra "type". It selects the title, decides whether the login check
     * applies, and is sent as the group id of the channel list request.
     */
    int type; // 3:收藏 4:访问

    /**
     * Rows the adapter shows. They are rebuilt on each list response and then filled in place, so
     * row order stays the order the list response gave.
     */
    List<MemberInfo> channelList = new ArrayList<MemberInfo>();
    ChannelListAdapter adapter = new ChannelListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initViews, because initViews switches on it. A missing extra gives 0, and
        // unless 0 equals one of the group constants the title keeps its layout text and the
        // request is still sent.
        this.type = getIntent().getIntExtra("type", 0);

        setContentView(R.layout.me_channel_list);
        initViews();

    }

    void initViews() {
        this.titleView = (TextView) findViewById(R.id.title);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.channelListView = (ListView) findViewById(R.id.me_channel_list);
        this.tipView = (TextView) findViewById(R.id.load_not_tips);
        // The adapter is attached before any data arrives, so each later notifyDataSetChanged
        // redraws this list.
        this.channelListView.setAdapter(adapter);

        backButton.setOnClickListener(new MeChannelBackListener(this));

        // Any other type leaves the title as the layout sets it.
        switch (type) {
            case JniCmdDefine.ME_COLLECTION_GROUP_ID:
                this.titleView.setText("我的收藏");
                break;
            case JniCmdDefine.ME_HISTORY_GROUP_ID:
                this.titleView.setText("最近访问");
                break;
        }
        // The logon check covers only these two group ids; every other type sends the request even
        // when logged out.
        if ((this.type == JniCmdDefine.ME_HISTORY_GROUP_ID || this.type == JniCmdDefine.ME_COLLECTION_GROUP_ID) && !UIHelper.isLogon()) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(getResources().getString(R.string.please_logon));
            
        } else {
            ChannelListReq req = new ChannelListReq();
            req.groupId = this.type;
            JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new MeChannelListCallback(this));
            // The click listener is set only on the request path, so rows cannot be clicked while
            // the logon tip is shown.
            channelListView.setOnItemClickListener(new MeChannelItemClickListener(this));
        }
    }

    /**
     * position must index channelList in the order the adapter shows it. channelId holds the channel
     * id.
     */
    void enterChannel(int position) {
        // Throws IndexOutOfBoundsException if position is outside channelList, for example after
        // the list was cleared by a new response.
        MemberInfo inf = channelList.get(position);

        // 频道跳转
        EnterChannelUtils.getInstance().enterChannel(this, tipView, inf.channelId);

    }

    // 频道头像
    void applyChannelIcons(ChannelIconListRecv resp) {
        // Each returned entry goes to the first row whose channelId equals its channel id. Entries with
        // no matching row are dropped. A null or empty response leaves rows and adapter untouched.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            // The nested scan costs list.length × size comparisons, so 20 results against 20 rows
            // is at most 400 checks.
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < channelList.size(); ++j) {
                    if (resp.list[i].channelId == channelList.get(j).channelId) {
                        channelList.get(j).faceType = resp.list[i].faceType;
                        channelList.get(j).faceNum = resp.list[i].faceNum;
                        channelList.get(j).faceName = resp.list[i].faceName;
                        break;
                    }
                }
            }

            // The same list instance is passed each time, so the adapter always shows channelList
            // as it is now.
            adapter.setList(channelList);
            adapter.notifyDataSetChanged();
        }
    }

    // 获取频道列表
    void onChannelListReceived(ChannelListRecv resp) {
        // Cleared before the check, so a null or empty response leaves channelList with no rows.
        this.channelList.clear();

        if (resp != null && resp.channelList != null && resp.channelList.length > 0) {
            ChannelIconListReq iconReq = new ChannelIconListReq();
            ChannelNameListReq nameReq = new ChannelNameListReq();
            ChannelShowIdListReq showIdReq = new ChannelShowIdListReq();
            // The three id arrays are parallel to channelList: index i in each holds the id of row
            // i.
            iconReq.channelIdList = new int[resp.channelList.length];
            nameReq.channelIdList = new int[resp.channelList.length];
            showIdReq.channelIdList = new int[resp.channelList.length];

            // Ids 7 and 9 in the response give rows [7, 9], and each request carries {7, 9}.
            for (int i = 0; i < resp.channelList.length; ++i) {
                MemberInfo inf = new MemberInfo();
                inf.channelId = resp.channelList[i].channelId;
                channelList.add(inf);

                iconReq.channelIdList[i] = resp.channelList[i].channelId;
                nameReq.channelIdList[i] = resp.channelList[i].channelId;
                showIdReq.channelIdList[i] = resp.channelList[i].channelId;
            }

            // Rows are shown with only ids until the follow-up results fill in face, name and show
            // id.
            adapter.setList(channelList);
            adapter.notifyDataSetChanged();
            // All three requests go out at once, after the adapter has the rows they will be
            // matched against.
            JavaToCpp.getInstance().sendJsonObj(iconReq.makeReqJson(), new MeChannelIconCallback(this));
            JavaToCpp.getInstance().sendJsonObj(nameReq.makeReqJson(), new MeChannelNameCallback(this));
            JavaToCpp.getInstance().sendJsonObj(showIdReq.makeReqJson(), new MeChannelShowIdCallback(this));
        }
    }

    // 频道名
    void applyChannelNames(ChannelNameListRecv resp) {
        // Each name goes to the first row with the same channel id; names with no matching row are
        // dropped.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < channelList.size(); ++j) {
                    if (resp.list[i].channelId == channelList.get(j).channelId) {
                        channelList.get(j).name = resp.list[i].name;
                        break;
                    }
                }
            }
            // The adapter is refreshed only when at least one entry came back.
            adapter.setList(channelList);
            adapter.notifyDataSetChanged();
        }
    }

    // 频道号
    void applyChannelShowIds(ChannelShowIdListRecv resp) {
        // Show ids are matched to rows by channel id in the same way as names and icons.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < channelList.size(); ++j) {
                    if (resp.list[i].channelId == channelList.get(j).channelId) {
                        channelList.get(j).showId = resp.list[i].showId;
                        break;
                    }
                }
            }
            adapter.setList(channelList);
            adapter.notifyDataSetChanged();
        }
    }
}
