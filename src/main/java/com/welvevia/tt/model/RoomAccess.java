/*
 * Serializable holder of channelId, needPw, forceEnter and pw, so instances can be passed as
 * Intent extras.
 */
package com.welvevia.tt.model;

import java.io.Serializable;

public class RoomAccess implements Serializable {

	private static final long serialVersionUID = 1L;

	public int channelId;
	public boolean needPw = false;
	public boolean forceEnter = false;
	public String pw = "";
}
