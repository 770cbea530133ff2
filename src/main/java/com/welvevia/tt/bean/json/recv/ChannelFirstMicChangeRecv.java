/*
 * Gson target for an update of the first mic holder, carrying the user's nickname, both ids and
 * the Follow and IsSinger flags; each flag defaults to false when its key is absent.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 更新第一麦信息 */
public class ChannelFirstMicChangeRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("NickName")
    public String nickName;
    @SerializedName("UserId")
    public int userId;
    @SerializedName("UserShowId")
    public int userShowId;
    @SerializedName("Follow")
    public boolean follow;
    @SerializedName("IsSinger")
    public boolean isSinger;

    @Override
    public String toString() {
        return "ChannelFirstMicChangeRecv [NickName=" + nickName + ", UserId="
                + userId + ", UserShowId=" + userShowId + ", Follow=" + follow
                + ", IsSinger=" + isSinger + "]";
    }

}
