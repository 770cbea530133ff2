package com.welvevia.tt.bean.json.recv;

import com.google.gson.annotations.SerializedName;

public class MainCharInfoRecv extends BaseJsonRecv {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	@SerializedName("UserId")
	public int userId;

	/**
	 * 用户显示ID
	 */
	@SerializedName("ShowId")
	public int showId;

	/**
	 * 用户昵称
	 */
	@SerializedName("NickName")
	public String nickName;

	/**
	 * 说说
	 */
	@SerializedName("Mood")
	public String mood;

	/**
	 * 头像
	 */
	@SerializedName("Face")
	public int face;

	/**
	 * 头像文件
	 */
	@SerializedName("FaceFile")
	public String faceFile;

	/**
	 * 头像类型
	 */
	@SerializedName("FaceType")
	public int faceType;

	/**
	 * 用户等级
	 */
	@SerializedName("Level")
	public int level;

	/**
	 * 活跃天数
	 */
	@SerializedName("Activedays")
	public int activedays;

	/**
	 * 下次升级所需活跃
	 */
	@SerializedName("Requiredays")
	public int requiredays;

	/**
	 * 勋章
	 */
	@SerializedName("Medal")
	public int medal;

	/**
	 * 用户性别
	 */
	@SerializedName("Sex")
	public int sex;

	/**
	 * 是否是游客,true是游客,false注册用户
	 */
	@SerializedName("IsGuest")
	public boolean isGuest;

	/**
	 * 鲜花
	 */
	@SerializedName("Flower")
	public int flower;

	/**
	 * 金币
	 */
	@SerializedName("Coins")
	public int coins;

	/**
	 * 积分
	 */
	@SerializedName("Points")
	public int points;

	/**
	 * 是否在线
	 */
	@SerializedName("BOnline")
	public boolean bOnline;

	/**
	 * 用户状态
	 */
	@SerializedName("ActionStatus")
	public int actionStatus;

	/**
	 * Prints every mapped field in declaration order, for logging.
	 */
	@Override
	public String toString() {
		return "MainCharInfoRecv [UserId=" + userId + ", ShowId=" + showId
				+ ", NickName=" + nickName + ", Mood=" + mood + ", Face="
				+ face + ", FaceFile=" + faceFile + ", FaceType=" + faceType
				+ ", Level=" + level + ", Activedays=" + activedays
				+ ", Requiredays=" + requiredays + ", Medal=" + medal
				+ ", Sex=" + sex + ", IsGuest=" + isGuest + ", Flower="
				+ flower + ", Coins=" + coins + ", Points=" + points
				+ ", BOnline=" + bOnline + ", ActionStatus=" + actionStatus
				+ "]";
	}

}
