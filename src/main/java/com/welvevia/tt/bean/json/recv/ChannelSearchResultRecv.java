/*
 * Holds a search reply: a count from the Size key and an array of ChannelSearchItem entries, each
 * carrying a channel id and a name. Both the count and the array come straight from the JSON. The
 * outer toString expands the array through each item's toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelSearchResultRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("Size")
    public int size;
    @SerializedName("ChannelList")
    public ChannelSearchItem[] channelList;

    public static class ChannelSearchItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "ChannelSearchItem [ChannelId=" + channelId + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelSearchResultRecv [Size=" + size + ", ChannelList=" + Arrays.toString(channelList) + "]";
    }
}
