/*
 * Maps a reply holding a count and a list that pairs user ids with channel names. Gson fills every
 * field directly from the matching keys, and toString expands the array item by item.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelNickNameRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName(" Size")
    public int size;
    @SerializedName("List")
    public ChannelNameItem[] list;

    /**
     * Shares its simple name with ChannelNameListRecv.ChannelNameItem but uses different keys, so
     * references must name the outer class.
     */
    public static class ChannelNameItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("UserId")
        public int userId;
        @SerializedName("ChannelName")
        public String channelName;

        @Override
        public String toString() {
            return "ChannelNameItem [UserId=" + userId + ", ChannelName=" + channelName + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelNickNameRecv [Size=" + size + ", List=" + Arrays.toString(list) + "]";
    }
}
