/*
 * Collects the integer codes that label messages: group IDs, six major command codes and, in
 * nested classes, the minor codes for each area. A message carries one major and one minor code,
 * and minor values restart in every nested class, so a minor code is unique only together with its
 * major code. All values are constant expressions, so each class that reads them holds a copy
 * fixed when that class was compiled. After changing a number, recompile every class that uses it.
 */
package com.welvevia.tt.bean.json;

public final class JniCmdDefine {

	/**
	 * Group IDs stand apart from the command codes, yet their values overlap minor codes. For
	 * example, 22 is both VIDEO_GROUP_ID and the user code CMD_RETURN_MY_USERID, so a bare number
	 * does not say which set it belongs to. Their numbering jumps from 4 straight to 22.
	 */
	public static final int ME_CHANNEL_GROUP_ID = 2;
	public static final int ME_COLLECTION_GROUP_ID = 3;
	public static final int ME_HISTORY_GROUP_ID = 4;
	public static final int VIDEO_GROUP_ID = 22;
	public static final int YULE_GROUP_ID = 23;
	public static final int GAME_GROUP_ID = 24;
	public static final int GUANFANG_CHANNEL_GROUP_ID = 25;

	/**
	 * Major codes run from 100 to 105. Every other value in this class is 44 or lower, so a major
	 * code can never equal a minor code or a group ID.
	 */
	public final static class MajorCmds {
		public final static int MAJORCMD_LOGIN = 100;
		public final static int MAJORCMD_USER = 101;
		public final static int MAJORCMD_CHANNEL = 102;
		public final static int MAJORCMD_CHANNEL_INNER = 103;
		public final static int MAJORCMD_IM = 104;
		public final static int MAJORCMD_BILL = 105;
	}

	/**
	 * Login minor codes, contiguous from 0 to 5.
	 */
	public final static class MajorCmdLogin {
		public final static int CMD_LOGIN = 0;
		public final static int CMD_LOGIN_RETURN_GATEWAY = 1;
		public final static int CMD_LOGIN_RETURN_FAILED = 2;
		public final static int CMD_RELOGIN = 3;
		public final static int CMD_LOGIN_SUCCEED = 4;
		public final static int CMD_LOGIN_CONNECT_FAILED = 5;
	}

	/**
	 * User minor codes run from 0 to 25 without gaps, so the next free user value is 26.
	 */
	public final static class MajorCmdUser {
		public final static int CMD_USER_MAINCHARINFO = 0;
		public final static int CMD_USER_DEF_FACE = 1;
		public final static int CMD_USER_TOKEN = 2;
		public final static int CMD_USER_CHANGE_NICKNAME_MOOD = 3;
		public final static int CMD_USER_FOLLOWLIST = 4;
		public final static int CMD_MAIN_SOCKET_DISSCONNECT = 5;
		public final static int CMD_USER_KICK_BY_OHTER_CLIENT = 6;
		public final static int CMD_USER_MY_BASKET_FLOWER_SPACE_TIME = 7;
		public final static int CMD_USER_LIST_HEAD_IMAGE = 8;
		public final static int CMD_USER_UPLOAD_MIC_CARD = 9;
		public final static int CMD_USER_CHANNEL_NICKNAME = 10;
		public final static int CMD_USER_HEAD_UPLOAD = 11;
		public final static int CMD_USER_SEX_CHAGE = 12;
		public final static int CMD_MAINCHAR_STATE_CHAGE = 13;
		public final static int CMD_USER_GUILD_LIST = 14;
		public final static int CMD_CHANNEL_ICON_LIST = 15;
		public final static int CMD_CHANNEL_NAME_LIST = 16;
		public final static int CMD_CHANNENL_SHOWID_LIST = 17;
		public final static int CMD_USER_ACTION_STATUS_SET = 18;
		/** 我的好友列表中每一项头像等信息 */
		public final static int CMD_MY_FOLCK_ITEM_IFNO = 19;
		/** 请注意顺序，请不要轻易变动 */
		/*****
		 * Please note the order, please do not easily change
		 */
		public final static int CMD_USER_RETURN_MY_SHOWID = 20;
		public final static int CMD_USER_RETURN_FRIEND_LIST = 21;
		public final static int CMD_RETURN_MY_USERID = 22;
		/** 群成员列表 */
		/*****
		 * Group members list
		 */
		public final static int CMD_GROUP_USER_LIST = 23;
		/**
		 * Codes 24 and 25 write static final rather than final static; Java treats both modifier
		 * orders the same.
		 */
		public static final int CMD_USER_RETURN_SINGLE_USER_STATE = 24;
		public static final int CMD_USER_RETURN_USERS_STATE_LIST = 25;

	}

	/** 群聊模块 */
	/*****
	 * Group chat modules
	 */
	public final static class MajorCmdIm {
		/**
		 * IM minor codes start at 1 and run without gaps to 31; no IM constant uses 0. The same
		 * number means different things across sets: 3 is CMD_IM_FRIEND_CHAT_MSG here,
		 * CMD_USER_CHANGE_NICKNAME_MOOD in the user set and CMD_RELOGIN in the login set.
		 */
		public final static int CMD_IM_GROUP_LIST = 1;
		public final static int CMD_IM_FRIEND_NAME_MOOD_LIST = 2;
		public final static int CMD_IM_FRIEND_CHAT_MSG = 3;
		public final static int CMD_IM_GROUP_CHAT_MSG = 4;
		public final static int CMD_IM_ACCURATESearchFlock = 5;
		/** 好友请求群验证类型 */
		/*****
		 * Friend requested group authentication type
		 */
		public final static int CMD_IM_REQ_FLOCK_VERIFY_TYPE = 6;
		/** 发送对群验证接口 */
		/*****
		 * Send a group verification interface
		 */
		public final static int CMD_IM_SEND_FLOCK_VERIFY_INFO_2_SERVER = 7;
		/** 接收到验证结果信息 */
		/*****
		 * Receives the verification results
		 */
		public final static int CMD_IM_RECV_FLOCK_VERIFY_RESULT = 8;
		/** 群主同意，加群请求结果时，群主收到群验证结果服务器返回的信息协议 */
		/*****
		 * Owner agree to join and request results, the owner received the results of the group authentication server return information protocol
		 */
		public final static int CMD_IM_FLOCK_IsAcceptInviteJoinFlock = 9;
		/** 请求群验证结果成功并且是通过验证时，服务器将同意该用户加群的结果返回给用户 */
		/*****
		 * Success and the request group authentication by verification, the server will agree to the user to join groups of the results back to the user
		 */
		public final static int CMD_IM_FLOCK_IsAllowJoinFlock = 10;
		public static final int CMD_IM_FLOCK_RecvDisbandByAdmin = 11;
		/** 接受别人邀请我加入群 */
		public final static int CMD_IM_FLOCK_RecvInviteMeToJoinFlock = 12;

		public final static int CMD_IM_FLOCK_RecvIsOtherAcceptInvite = 13;
		/**
		 * 收到系统通知踢出群，协议 [root:ChannelId=0,MsgType=7,UserCount=0,UserList=""
		 * ,Text="用户"+用户显示ID+"被踢出群["+群显示ID+"]:"+时间字符串,Flag=0]
		 */
		public final static int CMD_IM_FLOCK_RecvKickOffByAdmin = 14;
		/** 群成员离开群广播通知 */
		/*****
		 * Flock member leave a group broadcast notice
		 */
		public final static int CMD_IM_FLOCK_RecvLeaveFlockNotify = 15;
		/** 管理员转让,协议:[user:用户名字,Flock:群显示ID，newAdmin:新管理员用户名，oldAdmin:以前的管理员用户名] */
		public final static int CMD_IM_FLOCK_RecvTransferFlockToMe = 16;
		/** 群聊，群数据同步接口 */
		public final static int CMD_IM_FLOCK_RecvJoinFlockNotify = 17;
		public final static int CMD_IM_FLOCK_ReqMeAddFlockWithoutVerify = 18;
		public final static int CMD_IM_ACCURATESearchUser = 19;
		public final static int CMD_IM_ReturnACCURATESearchUser = 20;
		public static final int CMD_IM_USER_ReqGetOtherInfo = 21;
		public static final int CMD_IM_USER_RecvGetOtherInfo = 22;
		public static final int CMD_IM_FLOCK_MeLeaveFlock = 23;
		public static final int CMD_IM_RequestUserVerifyInfo = 24;
		public static final int CMD_IM_AddOtherAsFriendNoVerify = 25;
		public static final int CMD_IM_AddOtherAsFriendNeedVerify = 26;
		public static final int CMD_IM_FriendMeAddedByOther = 27;
		public static final int CMD_IM_SendFriendMsgResult = 28;
		public static final int CMD_IM_SendFlockMsgResult = 29;
		public static final int CMD_IM_SendIsAcceptAddMe = 30;
		/**
		 * 31 is the highest IM code, so a new IM code would take 32 and leave every existing
		 * number unchanged.
		 */
		public static final int CMD_IM_RequestAddFriendVerify = 31;

	}

	/** 首页频道列表等 */
	/*****
	 * Home channel list, etc.
	 */
	public final static class MajorCmdChannel {
		/**
		 * Channel minor codes, contiguous from 0 to 6. Here 0 is CMD_CHANNEL_LIST, whereas 0 in
		 * the login set is CMD_LOGIN.
		 */
		public final static int CMD_CHANNEL_LIST = 0;
		public final static int CMD_CHANNEL_ICON = 1;
		public final static int CMD_CHANNEL_ENTERCHANNEL = 2;
		public final static int CMD_RECOMMEND_CHANNEL_LIST = 3;
		public final static int CMD_SEARCH_CHANNEL = 4;
		public final static int CMD_CHANNEL_ONLINE_NUM = 5;
		public final static int CMD_CHANNEL_PERFORM_STAGE = 6;
	}

	/** 频道内部等 */
	/*****
	 * Inside the channel, etc.
	 */
	public final static class MajorCmdChannelInner {
		/**
		 * Channel-inner minor codes run from 0 to 44, the widest range of any set in this class.
		 */
		public final static int CMD_CHANNELINNER_EXITCHANNEL = 0;
		public final static int CMD_CHANNELINNER_MEMSIZECHANGE = 1;
		public final static int CMD_CHANNELINNER_SINGER_INFO = 2;
		public final static int CMD_CHANNELINNER_SINGER_FLOWER = 3;
		public final static int CMD_CHANNELINNER_PUBLIC_CHAT = 4;
		public final static int CMD_CHANNELINNER_SEND_PUBLIC_CHAT = 5;
		public final static int CMD_CHANNELINNER_GET_SUBCHANNELLIST = 6;
		public final static int CMD_CHANNELINNER_ENTER_SUBCHANNNEL = 7;
		public final static int CMD_CHANNELINNER_MICTIME_LAST = 8;
		public final static int CMD_CHANNELINNER_PRESENT_SINGER_FLOWER_RECV = 9;
		/**
		 * The value jumps from 9 to 11, and no constant in this set holds 10. The set therefore
		 * has 44 constants spread over the 45 values 0 to 44.
		 */
		public final static int CMD_CHANNELINNER_PRESENT_SINGER_FLOWER = 11;
		public final static int CMD_CHANNELINNER_SINGER_GROWTH = 12;
		public final static int CMD_CHANNELINNER_MIC_LIST = 13;
		public final static int CMD_CHANNELINNER_IS_FAV = 14;
		public final static int CMD_CHANNELINNER_ADD_DELETE_FAV = 15;
		public final static int CMD_CHANNELINNER_MIC_PIC_PATH = 16;
		/***
		 * userid 幕后用户ID
		 */
		public final static int CMD_CHANNELINNER_FOLLOW_SINGER = 17;
		public final static int CMD_CUR_SUB_CHANNEL_DETAILINFO = 18;
		public final static int CMD_CHANNELINNER_RANK_RED_NECK = 19;
		public final static int CMD_CHANNELINNER_BILL_LIST = 20;
		public final static int CMD_CHANNELINNER_CONIS = 21;
		public final static int CMD_CHANNELINNER_SEND_GIFT = 22;
		public final static int CMD_CHANNELINNER_SEND_GIFT_ERROR = 23;
		public static final int CMD_CHANNELINNER_NOTIFY_SEND_GIFT = 24;
		public static final int CMD_CHANNNELINNER_LEAVE_CHANNEL_BY_OTHER_CLIENT = 25;
		public static final int CMD_CHANNELINNER_MYBASKET_FLOWER_UPDATE = 26;
		public static final int CMD_CHANNELINNER_MYBASKET_FLOWER_CD_TIME = 27;
		public static final int CMD_CHANNELINNER_MAINCHANNEL_INFO = 28; // vip信息
		public static final int CMD_CHANNELINNER_ADD_DELETE_COLLECTION_RETURN = 29;

		/**
		 * The blank line above marks no break in numbering: 29 is followed directly by 30.
		 */
		public static final int CMD_CHANNELINNER_CONSUME_LIST_RECV = 30;
		public static final int CMD_CHANNELINNER_USER_LIST_CHANNEL_NICKNAME = 31;
		public static final int CMD_CHANNELINNER_REFRESH_CONSUME_CONTRIBUTE = 32;
		public static final int CMD_CHANNELINNER_CHANNEL_MEMBER_LIST = 33;
		public static final int CMD_CHANNELINNER_CHANNEL_COMMENT = 34;
		public static final int CMD_CHANNELINNER_MODIFY_CHANNEL_COMMENT = 35;
		public static final int CMD_CHANNELINNER_UPDATE_CHANNEL_COMMENT = 36;
		public static final int CMD_CHANNELINNER_PRESENT_GIFT_HISTORY_PAGE_NUM = 37;
		public static final int CMD_CHANNELINNER_PRESENT_GIFT_HISTORY_ONE_PAGE_DATA = 38;
		public static final int CMD_CHANNELINNER_REQUEST_MY_COINS = 39; // 请求我的娜娜币信息
		public static final int CMD_CHANNELINNER_REFRESH_MEMBER_LIST = 40; // 聊天区左下角显示特权图标及在线用户
		public static final int CMD_CHANNELINNER_CHANNEL_LIMIT_TEXT_TIPS = 41; // （刷屏、连续发送、公聊等）限制文字，对应 ChannelLimitTextTips结构体

		/**
		 * Codes 42 to 44 close the set; the next unused channel-inner values are 45 and the gap at
		 * 10.
		 */
		public static final int CMD_CHANNELINNER_PRIVATE_CHAT = 42;// 私聊信息
		public static final int CMD_CHANNELINNER_SEND_PRIVATE_CHAT = 43; // 发送私聊
		public static final int CMD_CHANNELINNER_SEND_PRIVATE_CHAT_RESULT = 44; // 发送私聊结果（只返回我发给其他人时的发送结果）
	}

	/** 计费系统 */
	/*****
	 * Billing system
	 */
	public final static class MajorCmdBill {
		/**
		 * 请求VIP计费标准
		 */
		/*****
		 * VIP request billing standard
		 */
		public final static int CMD_BILL_RequestVipChargeStandard = 1;
		/**
		 * 获取VIP状态
		 */
		/*****
		 * Obtaining the VIP status
		 */
		public final static int CMD_BILL_RequestMyVipState = 2;
		/**
		 * 获取某VIP状态剩余天数
		 */
		/*****
		 * Obtain a VIP status days remaining
		 */
		public final static int CMD_BILL_RequestMyVipSurplusDays = 3;
		/**
		 * 获取我的V往日消费信息
		 */
		public final static int CMD_BILL_RequestMyVipMoreInfo = 4;
		/**
		 * 开通或者续费VIP
		 */
		/*****
		 * The VIP opening or renew
		 */
		public final static int CMD_BILL_RequestOpenOrRenewVip = 5;

	}

}
