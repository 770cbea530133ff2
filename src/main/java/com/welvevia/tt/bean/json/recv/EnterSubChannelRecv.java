/*
 * Decodes the result of entering a sub-channel, made of a return code and the sub-channel id.
 * isEnterSucess tests for code 1. getErrorStr maps codes through a table that repeats
 * EnterChannelResultRecv's entries and adds code 100.
 */
package com.welvevia.tt.bean.json.recv;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

public class EnterSubChannelRecv extends BaseJsonRecv
{
    private static final long serialVersionUID = 1L;
    @SerializedName("Retcode")
    // 进入小频道的结果：1：进入频道成功，其余见 errors
    public int retcode;

    @SerializedName("SubChannelId")
    // 子频道ID
    public int subChannelId;
    /**
     * Each instance gets its own copy, which the constructor fills.
     */
    SparseArray<String> errors = new SparseArray<String>();

    public EnterSubChannelRecv() {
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
        errors.put(100, "子频道不存在");
    }

    public boolean isEnterSucess() {
        return retcode == 1;
    }

    /**
     * Missing or empty entries fall back to entry 0. For example, retcode 100 returns its own
     * message, while 1 or 7 return entry 0's message.
     */
    public String getErrorStr() {
        String str = errors.get(retcode);
        if (TextUtils.isEmpty(str)) {
            str = errors.get(0);
        }
        return str;
    }

    @Override
    public String toString() {
        return "EnterChannelResultRecv [Retcode=" + retcode + ", SubChannelId=" + subChannelId + "]";
    }

}
