/*
 * Sends an array of per-user face entries under the user major command and the user-def-face minor
 * command. Each entry is a nested FaceListItem holding a user ID, face file, face ID and face
 * type. The two non-empty constructors each build a one-entry list.
 */
package com.welvevia.tt.bean.json.req;

import com.google.gson.annotations.SerializedName;
import com.welvevia.tt.bean.json.IJson;
import com.welvevia.tt.bean.json.JniCmdDefine;

import java.util.Arrays;

public class FaceFilesReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;
	
	@SerializedName("List")
	public FaceListItem[] list;
	
	public FaceFilesReq() {
	}
	
	/**
	 * Builds a one-entry list from the user ID and face file only. faceId and faceType stay 0,
	 * because this path skips the FaceListItem constructor that raises faceId to 1.
	 */
	public FaceFilesReq(int userId, String faceFile) {
		FaceListItem item = new FaceListItem();
		item.userId = userId;
		item.faceFile = faceFile;
		this.list = new FaceListItem[1];
		this.list[0] = item;
	}
	
	/**
	 * Wraps the given item as is, so a null item gives a list holding one null entry.
	 */
	public FaceFilesReq(FaceListItem item) {
		this.list = new FaceListItem[1];
		this.list[0] = item;
	}

	@Override
	protected int[] getCmds() {
		return new int[] { JniCmdDefine.MajorCmds.MAJORCMD_USER,
				JniCmdDefine.MajorCmdUser.CMD_USER_DEF_FACE };
	}

	@Override
	public String toString() {
		return "GetFaceFilesReqData [list=" + Arrays.toString(list) + "]";
	}

	/**
	 * Nested entry serialized under the keys UserId, FaceFile, FaceId and FaceType.
	 */
	public static class FaceListItem implements IJson{
		
		private static final long serialVersionUID = 1L;


		@SerializedName("UserId")
		public int userId;				// 用户ID
		
		@SerializedName("FaceFile")
		public String faceFile;			// 头像路径 在UserFaceFilesNty要填路径 在UserFaceUpdateReq就填文件名
		
		@SerializedName("FaceId")
		public int faceId;				// 头像ID 0和1表示主头像

		@SerializedName("FaceType")
		public int faceType;			// 头像类型，ZC自定义头像上传 SOAP本地头像
		
		public FaceListItem() {
		}

		public FaceListItem(int userId, int faceType, int faceId, String faceFile) {
			super();
			this.userId = userId;
			this.faceFile = faceFile;
			this.faceId = faceId;
			// Values that are not positive become 1: a faceId of 0 or -3 is stored as 1, while 2
			// stays 2.
			if (this.faceId <= 0)
				this.faceId = 1;
			this.faceType = faceType;
		}

		@Override
		public String toString() {
			return "FaceListItem [UserId=" + userId + ", FaceFile=" + faceFile
					+ ", FaceId=" + faceId + ", FaceType=" + faceType + "]";
		}
		
		
	}
	
}
