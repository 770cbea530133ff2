/*
 * Shows the user's own channels. initViews sends the list request through requestGuildList.
 * onGuildListReceived rebuilds guildList from the ids and flags it receives, then sends icon, name
 * and show id requests for those ids. The apply methods merge the results by channel id. The name
 * update also sorts the list with GuildComparator, so row positions change after names arrive. The
 * adapter is given guildList itself, so the position passed to enterGuild indexes the same order
 * the user sees.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelIconListRecv;
import com.welvevia.tt.bean.json.recv.ChannelNameListRecv;
import com.welvevia.tt.bean.json.recv.ChannelShowIdListRecv;
import com.welvevia.tt.bean.json.recv.UserGuildListRecv;
import com.welvevia.tt.bean.json.req.ChannelIconListReq;
import com.welvevia.tt.bean.json.req.ChannelNameListReq;
import com.welvevia.tt.bean.json.req.ChannelShowIdListReq;
import com.welvevia.tt.bean.json.req.UserGuildListReq;
import com.welvevia.tt.model.ConversationInfo;
import com.welvevia.tt.ui.adapter.GuildListAdapter;
import com.welvevia.tt.utils.EnterChannelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the user's own channels. ConversationInfo fields are reused to hold channel data, keyed by
 * channelId, which holds the channel id.
 */
public class MeGuildListActivity extends BaseActivity {

    TextView titleView;
    ImageView backButton;
    ListView guildListView;

    /**
     * Shared with the adapter through setList, and reordered in place by the name sort.
     */
    List<ConversationInfo> guildList = new ArrayList<ConversationInfo>();
    GuildListAdapter adapter = new GuildListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_guild_list);
        initViews();

    }

    void initViews() {
        this.titleView = (TextView) findViewById(R.id.title);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.guildListView = (ListView) findViewById(R.id.me_guild_list);
        this.guildListView.setAdapter(adapter);

        this.titleView.setText("我的频道");
        backButton.setOnClickListener(new MeGuildBackListener(this));
        // The request is sent before the click listener is set; rows can only exist once the
        // response arrives, so no click is lost.
        requestGuildList();

        this.guildListView.setOnItemClickListener(new MeGuildItemClickListener(this));

    }

    void enterGuild(int position) {
        // Reads guildList at the clicked position; after the name sort this is the sorted row,
        // which is also what the adapter shows.
        ConversationInfo inf = guildList.get(position);

        // 频道跳转
        EnterChannelUtils.getInstance().enterChannel(this, this.titleView, inf.channelId);
    }

    // 频道头像
    void applyChannelIcons(ChannelIconListRecv resp) {
        // Matches by channel id, not position, so it works before or after the name sort. Face
        // type, number and name go into faceType, faceNum and faceName.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            // If several rows share a channel id, only the first gets the face data, because of
            // the break.
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < guildList.size(); ++j) {
                    if (resp.list[i].channelId == guildList.get(j).channelId) {
                        guildList.get(j).faceType = resp.list[i].faceType;
                        guildList.get(j).faceNum = resp.list[i].faceNum;
                        guildList.get(j).faceName = resp.list[i].faceName;
                        break;
                    }
                }
            }

            // The adapter is refreshed only when the response held entries; an empty response
            // changes nothing.
            adapter.setList(guildList);
            adapter.notifyDataSetChanged();
        }

    }

    // 频道名
    void applyChannelNames(ChannelNameListRecv resp) {
        // Names go into name, and only this update sorts the list. Row positions therefore
        // change once names arrive.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            // Names are written to the matching rows before sorting, so the sort sees every name
            // returned.
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < guildList.size(); ++j) {
                    if (resp.list[i].channelId == guildList.get(j).channelId) {
                        guildList.get(j).name = resp.list[i].name;
                        break;
                    }
                }
            }
            // 排序
            Collections.sort(guildList, new GuildComparator(this));

            // The adapter is notified after the sort, so the new order appears in a single redraw.
            adapter.setList(guildList);
            adapter.notifyDataSetChanged();
        }
    }

    // 频道号
    void applyChannelShowIds(ChannelShowIdListRecv resp) {
        // Show ids are matched by channel id, so they land on the right rows whether or not the
        // sort has run.
        if (resp != null && resp.list != null && resp.list.length != 0) {
            for (int i = 0; i < resp.list.length; ++i) {
                for (int j = 0; j < guildList.size(); ++j) {
                    if (resp.list[i].channelId == guildList.get(j).channelId) {
                        guildList.get(j).showId = resp.list[i].showId;
                        break;
                    }
                }
            }
            // The refresh is skipped for a null or empty response.
            adapter.setList(guildList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cleared before the check, so a null or empty response leaves no rows. Each entry's flag is
     * copied into flag.
     */
    void onGuildListReceived(UserGuildListRecv resp) {
    	this.guildList.clear();

        // Follow-up requests are sent only when at least one channel came back.
        if (resp != null && resp.list != null && resp.list.length > 0) {
            ChannelIconListReq iconReq = new ChannelIconListReq();
            ChannelNameListReq nameReq = new ChannelNameListReq();
            ChannelShowIdListReq showIdReq = new ChannelShowIdListReq();
            // Each array has one slot per returned channel, filled in the same order as guildList.
            iconReq.channelIdList = new int[resp.list.length];
            nameReq.channelIdList = new int[resp.list.length];
            showIdReq.channelIdList = new int[resp.list.length];

            // Rows start with only the channel id and flag; the other fields stay unset until the
            // follow-up results arrive.
            for (int i = 0; i < resp.list.length; ++i) {
                ConversationInfo inf = new ConversationInfo();
                inf.channelId = resp.list[i].channelId;
                inf.flag = resp.list[i].flag;
                guildList.add(inf);

                iconReq.channelIdList[i] = resp.list[i].channelId;
                nameReq.channelIdList[i] = resp.list[i].channelId;
                showIdReq.channelIdList[i] = resp.list[i].channelId;
            }

            // Shows the unnamed rows in server order before any follow-up result comes back.
            adapter.setList(guildList);
            adapter.notifyDataSetChanged();
            // The three requests are independent, and each result updates only its own fields.
            JavaToCpp.getInstance().sendJsonObj(iconReq.makeReqJson(), new MeGuildIconCallback(this));
            JavaToCpp.getInstance().sendJsonObj(nameReq.makeReqJson(), new MeGuildNameCallback(this));
            JavaToCpp.getInstance().sendJsonObj(showIdReq.makeReqJson(), new MeGuildShowIdCallback(this));
        }
    }

    // 获取我的频道
    void requestGuildList() {
        UserGuildListReq req = new UserGuildListReq();

        // The request carries no parameters; the result goes to onGuildListReceived's caller
        // through MeGuildListCallback.
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new MeGuildListCallback(this));
    }

}
