/*
 * Gson target for a collect or uncollect reply; isCollect holds the JSON IsCollect flag, and the
 * getter only returns it.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 添加或删除频道收藏 */
public class ChannelAddOrDeleteCollectionRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("IsCollect")
    public boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        return "ChannelAddOrDeleteCollectionRecv [IsCollect=" + isCollect + "]";
    }

}
