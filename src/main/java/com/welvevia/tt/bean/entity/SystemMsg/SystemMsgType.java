package com.welvevia.tt.bean.entity.SystemMsg;

public interface SystemMsgType {
	int	TT_SYSMSG_WELCOME=-1;
	int TT_SYSMSG_FriendAddedByOther            =1;	   //其它用户已经添加为好友
	int TT_SYSMSG_RequestAddFriendVerify        =2;    //向用户请求添加好友
	int TT_SYSMSG_AddFriendSucess               =3;    //好友添加完成
	int TT_SYSMSG_MEREFUSE                      =4;    //我拒绝了对方的添加好友申请
	int TT_SYSMSG_MeAgreeAddFriend              =5;    //我同意了对方的好友申请
	int TT_SYSMSG_RecvAddFriendOtherAccept      =6;   	//收到对方同意好友申请消息
	int TT_SYSMSG_RecvAddFriendOtherRefuse      =7;   	//收到对方拒绝好友申请消息
	int TT_SYSMSG_OthreREFUSE    				=8;    //对方拒绝了好友申请

	int TT_SYSMSG_RecvJoinDiscuss               =9;    //用户收到加入讨论组消息

	int TT_SYSMSG_RecvJoinFlock					=10;   //用户申请加入群的消息

	int TT_SYSMSG_RecvLeaveFlock				=11;   //用户离开群的一些消息

	int TT_SYSMSG_FlockJoinMeSayNo				=12;   //已拒绝用户的加群申请

	int TT_SYSMSG_FlockJoinMeSayYes				=13;   //已同意用户的加群申请

	int TT_SYSMSG_RecvFlockVerifyResult_Accept  = 14;	//验证加入群结果=>同意

	int TT_SYSMSG_RecvFlockVerifyResult_Refuse  = 15;	//验证加入群结果=>拒绝

	int TT_SYSMSG_RecvInviteMeToJoinFlock		= 16;	//收到邀请加入群

	int TT_SYSMSG_RecvIsOtherAcceptInvite		= 17;	//对方同意邀请

	int TT_SYSMSG_RecvIsOtherRefuseInvite		= 18;	//对方拒绝邀请

	int TT_SYSMSG_RecvKickOffByAdmin			= 19;	//收到管理员踢出消息
	
	int TT_SYSMSG_RecvDisbandByAdmin			= 20;	//管理员解散群
	
	int TT_SYSMSG_RecvTransferFlockToMe         = 21;	//有人将群转让给您
	
	int TT_SYSMSG_MeAgreeInviteJoinFlock        = 22;	//我同意了加群邀请
	
	int TT_SYSMSG_RefuseInviteJoinFlock         = 23;	//我拒绝了加群邀请

	
}
