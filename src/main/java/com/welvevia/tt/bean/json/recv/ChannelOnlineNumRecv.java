/*
 * Decodes a list of per-channel online counts, where each List element becomes a
 * ChannelOnlineNumItem pairing a channel id with its number. There is no separate size field, so
 * the array length is the only count. The array is null when the key is absent, and toString then
 * prints "null".
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelOnlineNumRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("List")
    public ChannelOnlineNumItem[] list;

    public static class ChannelOnlineNumItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;
        @SerializedName("Num")
        public int num;

        @Override
        public String toString() {
            return "ChannelOnlineNumItem [ChannelId=" + channelId + ", Num=" + num + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelOnlineNumRecv [List=" + Arrays.toString(list) + "]";
    }
}
