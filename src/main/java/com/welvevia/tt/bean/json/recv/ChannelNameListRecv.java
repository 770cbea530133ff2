/*
 * Maps a reply holding a count and a list of channel entries onto public fields that Gson fills,
 * with each entry pairing a channel id with a name. Gson decodes the nested item class once per
 * array element. The outer toString prints the whole array through each item's toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelNameListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName(" Size")
    public int size;
    @SerializedName("List")
    public ChannelNameItem[] list;

    public static class ChannelNameItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;
        @SerializedName("Name")
        public String name;

        @Override
        public String toString() {
            return "ChannelNameItem [ChannelId=" + channelId + ", name=" + name + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelNameListRecv [Size=" + size + ", List=" + Arrays.toString(list) + "]";
    }

}
