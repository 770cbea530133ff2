/*
 * Gson target for a member being removed from a flock by an administrator. It holds the admin's
 * name and ids, the flock id and name, and the removed member's logical and display ids. The
 * member is identified only by id, with no name or face file.
 */
package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 管理員將成員T出軍團
 */
public class FlockRecvKickOffByAdminRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * 管理員名
	 */
	@SerializedName("AdminDisplayName")
	public String adminDisplayName;
	/**
	 * 管理員逻辑ID
	 */
	@SerializedName("AdminId")
	public int adminId;
	/**
	 * 管理則展示ID
	 */
	@SerializedName("AdminShowId")
	public int adminShowId;

	/**
	 * 需要被踢的軍團ID
	 */
	@SerializedName("FlockId")
	public int flockId;
	/**
	 * 軍團名稱
	 */
	@SerializedName("FlockName")
	public String flockName;

	/**
	 * 軍團用戶逻辑ID
	 */
	@SerializedName("MemberId")
	public int memberId;
	/**
	 * 軍團用戶展示ID
	 */
	@SerializedName("MemberShowId")
	public int memberShowId;

	/**
	 * Local construction time in epoch milliseconds; the payload carries no timestamp of its own.
	 */
	public long time = new Date().getTime();

	@Override
	public String toString() {
		return "FlockRecvKickOffByAdminRecv [AdminDisplayName="
				+ adminDisplayName + ", AdminId=" + adminId
				+ ", AdminShowId=" + adminShowId + ", FlockId=" + flockId
				+ ", FlockName=" + flockName + ", MemberId=" + memberId
				+ ", MemberShowId=" + memberShowId + ", time=" + time + "]";
	}
}
