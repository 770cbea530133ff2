package com.welvevia.tt.bean.json.req;

public class MicListReq extends BaseJsonReq {

	private static final long serialVersionUID = 1L;

	@Override
	protected int[] getCmds() {
		// Every request class here returns a different pair; give any new class its own.
		return new int[] { 103, 13 };
	}

	@Override
	public String toString() {
		return "MicListReq []";
	}
}
