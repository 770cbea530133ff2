/*
 * Gson target for a channel comment reply. A missing Flag or SuperFlag key leaves its field at 0,
 * and a missing Comment leaves it null.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelCommentRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("Flag")
    public int flag;
    @SerializedName("SuperFlag")
    public int superFlag;
    @SerializedName("Comment")
    public String comment;

    @Override
    public String toString() {
        return "ChannelCommentRecv [Comment=" + comment + ", Flag=" + flag
                + ", SuperFlag=" + superFlag + "]";
    }

}
