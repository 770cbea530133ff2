/*
 * Binds the friend list screen: it wires an expandable list to a FriendListAdapter, subscribes to
 * the user manager's change notifications so the list redraws when friend data changes, and starts
 * a one-to-one chat when a user row is clicked. The constructor runs init, so the root view must
 * already contain the expandable list.
 */
package com.welvevia.tt.ui.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.ui.manager.ChangeListener;
import com.welvevia.tt.ui.manager.ImUserManager;

public class FriendListPanel {
    ExpandableListView groupListView;

    /**
     * Checked by FriendListUpdateListener so change events before init finishes do not refresh the
     * adapter.
     */
    boolean initialized = false;
    FriendListAdapter adapter = new FriendListAdapter(this);
    ChangeListener friendListListener = new FriendListUpdateListener(this);
    View rootView;
    Context context;
    Activity activity;
    
    public FriendListPanel(View rootView, Activity activity){
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        this.activity = activity;
        init();
    }
    
    void init() {
        groupListView = (ExpandableListView)rootView.findViewById(R.id.fragment_im_list_root_expand_list);
        groupListView.setGroupIndicator(null);
        groupListView.setOnChildClickListener(adapter);
        groupListView.setAdapter(adapter);
        groupListView.setOnGroupClickListener(adapter);
        ImUserManager.getInstance().addChangeListener(friendListListener);
        initialized = true;
    }
    
    void openChat(ImFriendListRecv.UserListItem userItem) {
        Intent intent = new Intent(activity, ImChatActivity.class);
        Bundle extras = new Bundle();
        // Same name fallback as the list rows: remark name, then nickname, then the show id as
        // text.
        if (userItem.remarkName.isEmpty()) {
            if (userItem.nickName.isEmpty()) {
                extras.putString("name", String.valueOf(userItem.showId));
            } else {
                extras.putString("name", userItem.nickName);
            }
        } else {
            extras.putString("name", userItem.remarkName);
        }
        extras.putString("faceName", userItem.faceFile);
        extras.putInt("faceId", userItem.face);
        // chatType is 1 here, while GroupListPanel passes 2 for groups.
        extras.putInt("chatType", 1);
        extras.putLong("uid", userItem.UserId);
        intent.putExtras(extras);
        // Request code 111 is the same one GroupListPanel uses.
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.activity_in_from_right,
                R.anim.activity_out_to_left);
    }

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
