/*
 * Gson target for a face list query reply: a List array of ChannelIconItem entries and a size
 * value.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

/** 表情列表查询返回 */
public class ChannelIconListRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("List")
    public ChannelIconItem[] list;
    /**
     * The key is read literally, including its leading space, so a JSON key spelled without the
     * space leaves size at 0.
     */
    @SerializedName(" Size")
    public int size;

    @Override
    public String toString() {
        return "ChannelIconListRecv [Size=" + size + ", List="
                + Arrays.toString(list) + "]";
    }

    /**
     * One face entry, tying a channel id to a face type, number and name.
     */
    public static class ChannelIconItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelId")
        public int channelId;

        @SerializedName("FaceType")
        public int faceType;
        @SerializedName("FaceNum")
        public int faceNum;
        @SerializedName("FaceName")
        public String faceName;

        @Override
        public String toString() {
            return "ChannelIconItem [ChannelId=" + channelId + ", FaceType="
                    + faceType + ", FaceNum=" + faceNum + ", FaceName="
                    + faceName + "]";
        }

    }

}
