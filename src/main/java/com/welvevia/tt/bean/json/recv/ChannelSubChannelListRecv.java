/*
 * Decodes a two-level tree of sub-channels. The top array holds SubChannelList1 nodes, each with
 * its own SubChannelList2 array, and both node kinds carry a member count, a verification type,
 * and a name and channel id read from m_-prefixed keys. CurrentChannleID sits beside the tree as a
 * single value. toString walks the whole tree, because each level prints its child array through
 * Arrays.toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelSubChannelListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("CurrentChannleID")
    public int currentChannleID;
    @SerializedName("SubChannelList1")
    public SubChannelList1[] list1;

    public static class SubChannelList1 implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("MemberSize")
        public int memberSize;
        @SerializedName("SubChannelList2")
        public SubChannelList2[] list2;
        @SerializedName("VerfiyType")
        public int verfiyType;
        @SerializedName("m_name")
        public String name;
        @SerializedName("m_wSelfChannelID")
        public int channelID;

        @Override
        public String toString() {
            return "SubChannelList1 [memberSize=" + memberSize + ", list2=" + Arrays.toString(list2) + ", verfiyType=" + verfiyType + ", name=" + name + ", channelID=" + channelID + "]";
        }
    }

    /**
     * The leaf node has the same keys as SubChannelList1 except SubChannelList2, so the tree stops
     * at this depth.
     */
    public static class SubChannelList2 implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("MemberSize")
        public int memberSize;
        @SerializedName("VerfiyType")
        public int verfiyType;
        @SerializedName("m_name")
        public String name;
        @SerializedName("m_wSelfChannelID")
        public int channelID;

        @Override
        public String toString() {
            return "SubChannelList2 [memberSize=" + memberSize + ", verfiyType=" + verfiyType + ", name=" + name + ", channelID=" + channelID + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelSubChannelListRecv [currentChannleID=" + currentChannleID + ", list1=" + Arrays.toString(list1) + "]";
    }
}
