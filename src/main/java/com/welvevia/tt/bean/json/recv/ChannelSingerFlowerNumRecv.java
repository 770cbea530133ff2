/*
 * Holds two integers from one reply, FlowerNum and Level, each 0 when its key is absent; toString
 * prints both.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class ChannelSingerFlowerNumRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("FlowerNum")
    public int flowerNum;
    @SerializedName("Level")
    public int level;

    @Override
    public String toString() {
        return "ChannelSingerFlowerNumRecv [FlowerNum=" + flowerNum + ", Level=" + level + "]";
    }
}
