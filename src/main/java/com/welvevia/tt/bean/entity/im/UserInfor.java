package com.welvevia.tt.bean.entity.im;

/**
 * A user id with its face details.
 */
public class UserInfor {

	public int uid;

	public Details obj;

	public static class Details {

		public int FaceType;

		public int Face;

		public String FaceFile;
	}
}
