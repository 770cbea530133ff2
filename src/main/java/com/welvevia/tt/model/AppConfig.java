/*
 * Plain public-field holder of user data; all fields start at Java defaults.
 */
package com.welvevia.tt.model;

public class AppConfig {

	public int level;
	public String micPicFilePath;
	public String nickName;
	public int userId;
	public int userShowId;
	public int flowerNum;
	public boolean follow;
	public boolean isSinger;
	public int haveTime;
}
