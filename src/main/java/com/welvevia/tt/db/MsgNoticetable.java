/*
 * Holds three independent on/off flags, named notice, moves and voice, exposed both as public
 * fields and through plain getters and setters.
 */
package com.welvevia.tt.db;

public class MsgNoticetable {

	public boolean recvMsgNotice;
	public boolean recvMsgMoves;
	public boolean recvMsgVoice;

	public boolean isRecvMsgMoves() {
		return recvMsgMoves;
	}

	public boolean isRecvMsgNotice() {
		return recvMsgNotice;
	}

	public boolean isRecvMsgVoice() {
		return recvMsgVoice;
	}

	public void setRecvMsgMoves(boolean recvMsgMoves) {
		this.recvMsgMoves = recvMsgMoves;
	}

	public void setRecvMsgNotice(boolean recvMsgNotice) {
		this.recvMsgNotice = recvMsgNotice;
	}

	public void setRecvMsgVoice(boolean recvMsgVoice) {
		this.recvMsgVoice = recvMsgVoice;
	}

}
