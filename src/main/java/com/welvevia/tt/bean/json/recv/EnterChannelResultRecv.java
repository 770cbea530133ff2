/*
 * Decodes the result of an attempt to enter a channel and interprets its return code. Three
 * predicates test for code 1, code 7 and code 30. getErrorStr turns a code into a message from a
 * table that the constructor builds.
 */
package com.welvevia.tt.bean.json.recv;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

public class EnterChannelResultRecv extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;
    @SerializedName("Retcode")
    // 1：进入频道成功 7：需要密码 30：该频道已经有其他用户在用，其余见 errors
    public int retcode;
    @SerializedName("IsVideo")
    public boolean isVideo;//是否是视频频道 true:视频频道, false:非视频频道
    /**
     * A code-to-message table with no JSON key. The constructor fills it, and Gson runs that
     * constructor because it takes no arguments.
     */
    SparseArray<String> errors = new SparseArray<String>();

    public EnterChannelResultRecv() {
        errors.put(0, "未知错误");
        errors.put(2, "人数达到了上限");
        errors.put(3, "权限不够");
        errors.put(4, "密码错误");
        errors.put(5, "没找到频道");
        errors.put(6, "未知错误");
        errors.put(9, "频道ID改变");
        errors.put(10, "IM号在频道中被封");
        errors.put(11, "MAC地址在该频道中被封");
        errors.put(12, "在踢出频道的有效期内");
        errors.put(14, "服务器忙");
        errors.put(16, "频道被锁定");
        errors.put(17, "需要年费会员身份");
        errors.put(18, "需要月费会员身份");
        errors.put(19, "需要周费会员身份");
        errors.put(20, "频道关闭中");

    }

    /**
     * Looks up retcode and falls back to entry 0 when there is no entry. For example, retcode 4
     * returns entry 4, while 1, 7, 30 or 8 all return entry 0.
     */
    public String getErrorStr() {
        String str = errors.get(retcode);
        if (TextUtils.isEmpty(str)) {
            str = errors.get(0);
        }
        return str;
    }

    public boolean isNeedPassword() {
        return retcode == 7;
    }

    public boolean isOterInChannel() {
        return retcode == 30;
    }

    public boolean isEnterSucess() {
        return retcode == 1;
    }

    @Override
    public String toString() {
        return "EnterChannelResultRecv [Retcode=" + retcode + ", IsVideo=" + isVideo + "]";
    }
}
