/*
 * Callbacks that report a channel join's outcome: success, failure with a description,
 * onOterInChannel and onNeedPassword.
 */
package com.welvevia.tt.ui.channel;

public interface JoinCallback {
	void onSuccess();
	void onFail(String errorDescription);
	void onOterInChannel();
	void onNeedPassword();
}
