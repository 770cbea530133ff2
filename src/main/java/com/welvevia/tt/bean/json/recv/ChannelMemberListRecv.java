/*
 * Holds a channel's member list as Gson decodes it: the outer object keeps a count and an array,
 * and each array element becomes a ChannelMemberItem with one member's ids, channel name, sex,
 * flags, level and VIP values. Both classes only store data. Their toString methods print every
 * field for logging, and Arrays.toString renders each item through the item's own toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelMemberListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    /**
     * Read as sent; nothing here checks it against memberList.length.
     */
    @SerializedName(" Size")
    public int size;
    @SerializedName("MemberList")
    public ChannelMemberItem[] memberList;

    public static class ChannelMemberItem implements IJson {
        @SerializedName("UserId")
        public int userId;
        @SerializedName("ShowId")
        public int showId;
        @SerializedName("ChannelName")
        public String channelName;
        @SerializedName("Sex")
        public int sex;
        @SerializedName("Flag")
        public int flag;
        @SerializedName("SuperFlag")
        public int superFlag;
        @SerializedName("WeathLevel")
        public int weathLevel; //等级
        @SerializedName("WeathStar")
        public int weathStar; //财富星星级别
        @SerializedName("wdVipState")
        public int wdVipState;
        @SerializedName("dwVipLevel")
        public int dwVipLevel;
        private static final long serialVersionUID = 1L;

        @Override
        public String toString() {
            return "ChannelMemberItem [UserId=" + userId + ", ShowId=" + showId + ", ChannelName=" + channelName + ", Sex=" + sex + ", Flag=" + flag + ", SuperFlag="
                    + superFlag + ", WeathLevel=" + weathLevel + ", WeathStar=" + weathStar + ", wdVipState=" + wdVipState + ", dwVipLevel=" + dwVipLevel + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelMemberListRecv [Size=" + size + ", MemberList=" + Arrays.toString(memberList) + "]";
    }

}
