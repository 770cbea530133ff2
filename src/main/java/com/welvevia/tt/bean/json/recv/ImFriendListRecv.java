/*
 * Gson model for a friend list reply: named groups, each holding an array of users with online and
 * VIP state. Each JSON key is bound to its field by @SerializedName. After parsing, a caller may
 * call GroupItem.sortList to reorder one group's users in place, using the nested comparator and
 * BillVipCommonDefiner.isVipNow.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;
import com.welvevia.tt.utils.BillVipCommonDefiner;

import java.util.Arrays;
import java.util.Comparator;

public class ImFriendListRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/** 分组列表 */
	@SerializedName("GroupList")
	public GroupItem[] groupList;

	/**
	 * One friend group. Its onlineNum comes from the server and is not recomputed from userList.
	 */
	public static class GroupItem implements IJson {
		private static final long serialVersionUID = 1L;
		/**
		 * 组ID
		 */
		@SerializedName("GroupId")
		public int groupId;
		/**
		 * 分组用户列表
		 */
		@SerializedName("UserList")
		public UserListItem[] userList;
		@SerializedName("Name")
		public String name;// 组名
		@SerializedName("OnlineNum")
		public int onlineNum;// 当前在线人数

		/**
		 * Reorders userList in place, so userList must be non-null before the call. Arrays.sort on
		 * objects is stable, so users the comparator ranks equal keep the order the server sent.
		 */
		public void sortList() {
			Arrays.sort(userList, new ComparatorByOnlineState(this));
		}

		class ComparatorByOnlineState implements Comparator<UserListItem> {
			final GroupItem group;

			ComparatorByOnlineState(GroupItem group) {
				super();
				this.group = group;
			}

			/**
			 * Online users come first. Among users with the same online state, current VIPs
			 * (isVipNow on wdVipState) come before non-VIPs. Two VIPs are ordered by dwVipLevel,
			 * highest first. Example: two online users, both VIP, with levels 5 and 3 give -1, so
			 * the level-5 user sorts first. An offline VIP still sorts after an online non-VIP,
			 * because online state is checked first.
			 */
			public int compare(UserListItem obj1, UserListItem obj2) {
				int flag = -1;

				// 先按是否在线来比较
				if (obj1.bOnline == obj2.bOnline) {
					// 再按用户级别比较
					if (BillVipCommonDefiner.isVipNow(obj1.wdVipState)) {
						if (BillVipCommonDefiner.isVipNow(obj2.wdVipState)) {
							// 是VIP 再按 VIP 等级区分
							if (obj1.dwVipLevel > obj2.dwVipLevel) {
								flag = -1;
							} else if (obj1.dwVipLevel < obj2.dwVipLevel) {
								flag = 1;
							} else {
								flag = 0;
							}
						} else {
							flag = -1;
						}
					} else {
						if (BillVipCommonDefiner.isVipNow(obj2.wdVipState)) {
							flag = 1;
						} else {
							flag = 0;
						}
					}
				} else {
					if (obj1.bOnline) {
						flag = -1;
					} else {
						if (obj2.bOnline) {
							flag = 1;
						} else {
							flag = 0;
						}
					}
				}

				return flag;
			}
		}

		@Override
		public String toString() {
			return "GroupItem [GroupId=" + groupId + ", UserList="
					+ Arrays.toString(userList) + ", Name=" + name
					+ ", OnlineNum=" + onlineNum + "]";
		}

	}

	/**
	 * A single user within a group. Its wdVipState and dwVipLevel fields drive the VIP part of the
	 * sort order.
	 */
	public static class UserListItem implements IJson {
		private static final long serialVersionUID = 1L;

		/**
		 * 用户ID
		 */
		@SerializedName("UserId")
		public int UserId;

		/**
		 * 显示ID
		 */
		@SerializedName("ShowId")
		public int showId;

		/**
		 * 用户昵称
		 */
		@SerializedName("NickName")
		public String nickName;

		/**
		 * 备注名
		 */
		@SerializedName("RemarkName")
		public String remarkName;

		/**
		 * 说说
		 */
		@SerializedName("Mood")
		public String mood;

		/**
		 * 用户头像
		 */
		@SerializedName("Face")
		public int face;

		/**
		 * 头像文件
		 */
		@SerializedName("FaceFile")
		public String faceFile;

		/**
		 * 头像类型
		 */
		@SerializedName("FaceType")
		public int faceType;

		/**
		 * VIP状态
		 */
		@SerializedName("wdVipState")
		public int wdVipState;

		/**
		 * VIP等级
		 */
		@SerializedName("dwVipLevel")
		public int dwVipLevel;

		/**
		 * 用户是否在线
		 */
		@SerializedName("BOnline")
		public boolean bOnline;

		@Override
		public String toString() {
			return "SubChannelList2 [UserId=" + UserId + ", ShowId=" + showId
					+ ", NickName=" + nickName + ", RemarkName=" + remarkName
					+ ", Mood=" + mood + ", Face=" + face + ", FaceFile="
					+ faceFile + ", FaceType=" + faceType + ", wdVipState="
					+ wdVipState + ", dwVipLevel=" + dwVipLevel + ", BOnline="
					+ bOnline + "]";
		}

	}

	@Override
	public String toString() {
		return "ImFriendListRecv [GroupList=" + Arrays.toString(groupList) + "]";
	}

}
