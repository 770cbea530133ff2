/*
 * Shows the user's group list: requestGroupList sends a request whose callback stores the parsed
 * reply in groupListRecv and pushes it into the adapter, and tapping a row opens ImChatActivity
 * for that group. groupListRecv stays null until the first reply, so opening a chat relies on rows
 * existing only after data has been set.
 */
package com.welvevia.tt.ui.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ImGroupListRecv;
import com.welvevia.tt.bean.json.req.ImGroupListReq;
import com.welvevia.tt.ui.adapter.GroupListAdapter;

public class GroupListPanel {
    //UI
    ListView listView;
    GroupListAdapter adapter = new GroupListAdapter();
    
    //Data
    ImGroupListRecv groupListRecv;
    
    //Context
    View rootView;
    Context context;
    Activity activity;
    
    public GroupListPanel(View rootView, Activity activity){
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        this.activity = activity;
        init();
    }

    void init() {
        listView = (ListView) rootView.findViewById(R.id.fragment_im_group_list_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupItemClickListener(this));
    }

    void openGroupChat(int position) {
        Intent intent = new Intent(activity, ImChatActivity.class);
        Bundle extras = new Bundle();
        // position indexes groupListRecv.list directly, so it must be the index stored in the row
        // tag.
        extras.putLong("uid", groupListRecv.list[position].groupId);
        extras.putString("name", groupListRecv.list[position].name);
        extras.putBoolean("isFriendChat", false);
        // No face data is passed for groups: an empty face name and face id 0 go along with
        // chatType 2.
        extras.putString("faceName", "");
        extras.putInt("faceId", 0);
        extras.putInt("chatType", 2);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.activity_in_from_right,
                R.anim.activity_out_to_left);
    }

    public void requestGroupList() {
        ImGroupListReq actualReq = new ImGroupListReq();
        JavaToCpp.getInstance().sendJsonObj(actualReq.makeReqJson(), new GroupListCallback(this));
    }

    void refreshAdapter() {
        // The adapter receives the reply object before being told to redraw.
        adapter.setData(groupListRecv);
        adapter.notifyDataSetChanged();
    }
}
