/*
 * Mutable holder for one chat row, with getters and setters over eleven private fields. It does no
 * checking or conversion, so each value is stored exactly as given.
 */
package com.welvevia.tt.bean.entity.im;

/**
 * One row of the chat screen. refresh: 0 = sending, 1 = sent, 2 = failed.
 */
public class ChatMsgInfo {

	private long uid;
	private String name;
	/**
	 * dateTime and timeFormate are stored separately. Setting one does not change the other, so a
	 * caller that changes the time must set both.
	 */
	private long dateTime;
	private String timeFormate;
	private int faceType;
	private int face;
	private String faceFile;
	private String message;
	private boolean msgSendFromMe;
	private String userParam;
	private int refresh;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getDateTime() {
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setTimeFormate(String timeFormate) {
		this.timeFormate = timeFormate;
	}

	public int getFaceType() {
		return faceType;
	}

	public void setFaceType(int faceType) {
		this.faceType = faceType;
	}

	public int getFace() {
		return face;
	}

	public void setFace(int face) {
		this.face = face;
	}

	public String getFaceFile() {
		return faceFile;
	}

	public void setFaceFile(String faceFile) {
		this.faceFile = faceFile;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * This is the getter for msgSendFromMe, so a search for a getter named after the field will
	 * not find it.
	 */
	public boolean isMySend() {
		return msgSendFromMe;
	}

	public void setMsgSendFromMe(boolean msgSendFromMe) {
		this.msgSendFromMe = msgSendFromMe;
	}

	public String getUserParam() {
		return userParam;
	}

	public void setUserParam(String userParam) {
		this.userParam = userParam;
	}

	/**
	 * refresh is stored as given with no range check, so a value outside the three documented
	 * states is kept as is.
	 */
	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}

}
