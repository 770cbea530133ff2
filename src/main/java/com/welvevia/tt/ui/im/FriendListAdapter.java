/*
 * Feeds the friend list to an expandable list, reading groups and their users from the shared user
 * manager's current friend list on every call rather than keeping a copy. Group rows show the
 * group name, an online/total count and an arrow that toggles expansion through
 * GroupToggleListener; child rows show a circular avatar, a display name and a mood line. Clicking
 * a child asks the owning panel to open a chat, while group clicks are consumed so the list's own
 * expand behaviour is bypassed.
 */
package com.welvevia.tt.ui.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.ImFriendListRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;

class FriendListAdapter extends BaseExpandableListAdapter implements
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    final FriendListPanel panel;
    FriendListAdapter(FriendListPanel panel) {
        this.panel = panel;
    }

    /**
     * Positions must come below getGroupCount; only a missing group array is tolerated, giving
     * null.
     */
    public ImFriendListRecv.GroupItem getGroupItem(int groupPosition) {
        ImFriendListRecv friendList = ImUserManager.getInstance().getFriendList();
        ImFriendListRecv.GroupItem[] groups = friendList.groupList;
        if (groups == null) {
            return null;
        }
        return groups[groupPosition];
    }

    /**
     * Unlike getGroupItem this has no null handling, so the group and its user array must exist
     * for the given positions.
     */
    public ImFriendListRecv.UserListItem getUserItem(int groupPosition, int childPosition) {
        ImFriendListRecv friendList = ImUserManager.getInstance().getFriendList();
        return friendList.groupList[groupPosition].userList[childPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getUserItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // Row views are recycled: a fresh listview_child layout is inflated only when the list
        // passes no view to reuse.
        if (convertView == null) {
            convertView = View.inflate(panel.context, R.layout.listview_child, null);
        }
        ImageView avatarView = (ImageView) convertView
                .findViewById(R.id.item_listview_child_avatar);
        // Online state is read here and handed to the avatar callback, which grays out offline
        // friends.
        final boolean online = getUserItem(groupPosition, childPosition).bOnline;
        
        FaceFilesReq.FaceListItem faceItem = new FaceFilesReq.FaceListItem(getUserItem(groupPosition, childPosition).UserId, 
                getUserItem(groupPosition, childPosition).faceType
                , getUserItem(groupPosition, childPosition).face
                , getUserItem(groupPosition, childPosition).faceFile);
        FaceImageLoader.getInstance().loadFace(faceItem, avatarView, new AvatarLoadCallback(this, online));
        TextView nicknameView = (TextView) convertView.findViewById(R.id.item_listview_child_nickname);
        // Display name falls back from remark name to nickname to the numeric show id; with empty
        // remark and nickname and showId 1024 the row shows "1024". Both strings must be non-null,
        // since isEmpty is called on them.
        if (getUserItem(groupPosition, childPosition).remarkName.isEmpty()) {
            if (getUserItem(groupPosition, childPosition).nickName.isEmpty()) {
                nicknameView.setText(String.valueOf(getUserItem(groupPosition, childPosition).showId));
            } else {
                nicknameView.setText(getUserItem(groupPosition, childPosition).nickName);
            }
        } else {
            nicknameView.setText(getUserItem(groupPosition, childPosition).remarkName);
        }
        TextView moodView = (TextView)convertView.findViewById(R.id.item_listview_child_desc);
        moodView.setText(getUserItem(groupPosition, childPosition).mood);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose user array is null counts as zero children.
        ImFriendListRecv friendList = ImUserManager.getInstance().getFriendList();
        ImFriendListRecv.UserListItem[] userList = friendList.groupList[groupPosition].userList;
        if (userList == null) {
            return 0;
        }
        return userList.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns 0 while no friend list or group array is loaded, so the list asks for no
        // positions before data arrives.
        ImFriendListRecv friendList = ImUserManager.getInstance().getFriendList();
        if (friendList == null || friendList.groupList == null) {
            return 0;
        }
        return friendList.groupList.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(panel.context,
                    R.layout.listview_parent, null);
        }

        TextView text = (TextView) convertView
                .findViewById(R.id.item_listview_parent_text);

        text.setText(getGroupItem(groupPosition).name);

        TextView onlineRate = (TextView) convertView
                .findViewById(R.id.item_listview_parent_onlinerate);
        // The count reads like "3/10": onlineNum from the group item over the length of its user
        // array.
        onlineRate.setText(getGroupItem(groupPosition).onlineNum + "/"
                + getChildrenCount(groupPosition));

        ImageView groupToggle = (ImageView) convertView
                .findViewById(R.id.ly_item_listview_parent_triangle);
        // Arrow points up for an expanded group and down for a collapsed one.
        groupToggle
                .setBackgroundResource(isExpanded ? R.drawable.arrow_up
                        : R.drawable.arrow_down);
        
        RelativeLayout groupToggleButton = (RelativeLayout) convertView
                .findViewById(R.id.ly_item_listview_parent_toggle_button);
        // A new listener is created on each bind so it captures the current expanded state and
        // position; its click then does the opposite.
        groupToggleButton.setOnClickListener(new GroupToggleListener(this, isExpanded, groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Always consumes the click after asking the panel to open a chat with that user.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        ImFriendListRecv.UserListItem userItem = getUserItem(groupPosition, childPosition);
        panel.openChat(userItem);
        return true;
    }

    /**
     * Returning true consumes group clicks, so only the toggle button expands or collapses a
     * group.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        return true;
    }

}
