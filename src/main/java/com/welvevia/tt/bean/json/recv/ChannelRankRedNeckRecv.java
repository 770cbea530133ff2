/*
 * Decodes a ranking list in which each RankList element becomes a RankItem holding a channel name,
 * a user id and the ConsumeWeek and ConsumeTotal integers. The array keeps the order in which it
 * was received, since nothing here sorts it. toString prints each item in that order.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

public class ChannelRankRedNeckRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("RankList")
    public RankItem[] rankList;

    public static class RankItem implements IJson {
        private static final long serialVersionUID = 1L;
        @SerializedName("ChannelName")
        public String channelName;
        @SerializedName("UserId")
        public int userId;
        @SerializedName("ConsumeWeek")
        public int consumeWeek;
        @SerializedName("ConsumeTotal")
        public int consumeTotal;

        /**
         * An explicit no-argument constructor that Gson can use to create each element; it only
         * calls super.
         */
        public RankItem() {
            super();
        }

        @Override
        public String toString() {
            return "RankItem [ChannelName=" + channelName + ", UserId=" + userId + ", ConsumeWeek=" + consumeWeek + ", ConsumeTotal=" + consumeTotal + "]";
        }
    }

    @Override
    public String toString() {
        return "ChannelRankRedNeckRecv [RankList=" + Arrays.toString(rankList) + "]";
    }
}
