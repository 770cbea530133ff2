/*
 * Gson target for a consumption list reply: a List array of per-user entries plus the reply's Type
 * and PerformId. Each class prints its fields in toString for logging.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;

import java.util.Arrays;

/** 消费列表返回 */
public class ChannelConsumeListRecv extends BaseJsonRecv {

    private static final long serialVersionUID = 1L;
    @SerializedName("List")
    public ConsumeListItem[] list;
    @SerializedName("Type")
    public int type;
    @SerializedName("PerformId")
    public int performId;

    @Override
    public String toString() {
        // Arrays.toString prints each entry through ConsumeListItem.toString, and writes null when
        // the List key was absent.
        return "ChannelConsumeListRecv [list=" + Arrays.toString(list)
                + ", PerformId=" + performId + ", Type=" + type + "]";
    }

    /**
     * One user's row in the list, read from the keys named in its annotations.
     */
    public static class ConsumeListItem implements IJson {
        private static final long serialVersionUID = 1L;

        @SerializedName("UserID")
        public int userID;
        @SerializedName("NickName")
        public String nickName;
        @SerializedName("WeathLevel")
        public int weathLevel;
        @SerializedName("WeathStar")
        public int weathStar;
        @SerializedName("Contribute")
        public int contribute;

        @Override
        public String toString() {
            return "ConsumeListItem [UserID=" + userID + ", NickName="
                    + nickName + ", WeathLevel=" + weathLevel + ", WeathStar="
                    + weathStar + ", Contribute=" + contribute + "]";
        }
    }

}
