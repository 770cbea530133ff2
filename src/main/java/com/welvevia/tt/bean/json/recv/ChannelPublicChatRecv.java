/*
 * Has the same shape as the private chat reply without the destination name and id. It holds a
 * source name and show id, the message text, a timestamp and wealth values, all filled by Gson
 * from matching keys, and toString prints every field.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelPublicChatRecv extends BaseJsonRecv {
    @SerializedName("SrcName")
    public String srcName; //源昵称
    @SerializedName("SrcShowID")
    public int srcShowID;//源ID
    @SerializedName("Text")
    public String text;//聊天内容
    @SerializedName("Timestamp")
    public long timestamp;//时间戳(聊天时间)
    @SerializedName("WealthLevel")
    public int wealthLevel;
    @SerializedName("WealthStar")
    public int wealthStar;
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChannelPublicChatRecv [SrcName=" + srcName + ", SrcShowID=" + srcShowID + ", Text=" + text + ", Timestamp=" + timestamp + ", WealthLevel=" + wealthLevel + ", WealthStar=" + wealthStar + "]";
    }
}
