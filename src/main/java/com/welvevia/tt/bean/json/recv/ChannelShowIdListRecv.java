/*
 * Decodes a list that pairs channel ids with show ids, with one ChannelShowIdItem per List element
 * and a separate size value beside it. Gson fills the public fields directly and leaves the array
 * null when List is missing. toString prints the count and every pair.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelShowIdListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName(" Size")
    public int size;
    @SerializedName("List")
    public ChannelShowIdItem[] list;

    public static class ChannelShowIdItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;
        @SerializedName("ShowId")
        public int showId;

        @Override
        public String toString() {
            return "ChannelShowIdItem [ChannelId=" + channelId + ", ShowId=" + showId + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelShowIdListRecv [Size=" + size + ", List=" + Arrays.toString(list) + "]";
    }

}
