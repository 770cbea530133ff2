/*
 * Gson target for a limit text tip reply, holding the JSON Text value and printing it in toString.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

/** 限制文本提示信息返回 */
public class ChannelLimitTextTipsRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;
	@SerializedName("Text")
	public String text;

	@Override
	public String toString() {
		return "ChannelLimitTextTipsRecv [Text=" + text + "]";
	}
}
