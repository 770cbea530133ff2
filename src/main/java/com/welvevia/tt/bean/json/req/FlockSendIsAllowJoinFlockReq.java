/*
 * Answers a request to join a group under the IM major command and the allow-join minor command.
 * It sends the decision, the applicant and group IDs, a refusal reason and a short message.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.JniCmdDefine;

public class FlockSendIsAllowJoinFlockReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	/**
	 * An int, not a boolean, so IsAllow goes out as a number.
	 */
	@SerializedName("IsAllow")
	public int isAllow;			//  是否允许

	/**
	 * This key keeps the lower-case prefix dwUserId, unlike the capitalized keys around it.
	 */
	@SerializedName("dwUserId")
	public int dwUserId;		// 申请加入群的用户ID

	@SerializedName("FlockId")
	public int flockId;			// 申请加入的群ID

	@SerializedName("RefuseMsg")
	public String refuseMsg;	// 拒绝他申请加入群的理由

	@SerializedName("Message")
	public String message;		// 简短的留言消息


	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_IM,
				JniCmdDefine.MajorCmdIm.CMD_IM_FLOCK_IsAllowJoinFlock };
	}

	@Override
	public String toString() {
		return "FlockSendIsAllowJoinFlockReq [IsAllow=" + isAllow
				+ ", dwUserId=" + dwUserId + ", FlockId=" + flockId
				+ ", RefuseMsg=" + refuseMsg + ", Message=" + message + "]";
	}

}
