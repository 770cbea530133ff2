/*
 * Gson target for a channel list reply: a group id, a size, and a ChannelList array whose items
 * carry only a ChannelId.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    /**
     * The GroupId and Size keys are both read with a leading space, so keys spelled without the
     * space leave these fields at 0.
     */
    @SerializedName(" GroupId")
    public int groupId;
    @SerializedName(" Size")
    public int size;
    @SerializedName("ChannelList")
    public ChannelListItem[] channelList;

    @Override
    public String toString() {
        return "ChannelListRecv [GroupId=" + groupId + ", Size=" + size
                + ", ChannelList=" + Arrays.toString(channelList) + "]";
    }

    public static class ChannelListItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;

        @Override
        public String toString() {
            return "ChannelListItem [ChannelId=" + channelId + "]";
        }
    }

}
