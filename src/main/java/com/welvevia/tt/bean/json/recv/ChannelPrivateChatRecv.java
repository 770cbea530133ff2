/*
 * Carries one private chat message decoded by Gson: the source and destination names and show ids,
 * the text, a timestamp, and wealth level and star values. toString prints all eight fields, the
 * text included.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelPrivateChatRecv extends BaseJsonRecv {
    @SerializedName("SrcName")
    public String srcName; //源昵称
    @SerializedName("SrcShowID")
    public int srcShowID;//源ID
    @SerializedName("DesName")
    public String desName;//目标昵称
    @SerializedName("DesShowID")
    public int desShowID;//目标ID
    @SerializedName("Text")
    public String text;//聊天内容
    /**
     * Declared long, so values beyond the int range decode without overflow.
     */
    @SerializedName("Timestamp")
    public long timestamp;//时间戳(聊天时间)
    @SerializedName("WealthLevel")
    public int wealthLevel;
    @SerializedName("WealthStar")
    public int wealthStar;
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChannelPrivateChatRecv [SrcName=" + srcName + ", SrcShowID=" + srcShowID + ", DesName=" + desName + ", DesShowID=" + desShowID + ", Text=" + text + ", Timestamp=" + timestamp + ", WealthLevel=" + wealthLevel + ", WealthStar=" + wealthStar + "]";
    }
}
