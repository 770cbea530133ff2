/*
 * Holds one count read from the OnlineNum key, which is 0 when the key is missing.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelOnlineNumChannelResv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("OnlineNum")
    public int onlineNum;

    @Override
    public String toString() {
        return "ChannelOnlineNumChannelResv [OnlineNum=" + onlineNum + "]";
    }
}
