package com.welvevia.tt.ui.channel;

/**
 * Channel events ChannelManager and ChannelMessageHandler send through the proxy. Every call is
 * posted to ChannelManager.handler, so an implementation runs on that thread.
 */
public interface ChannelListener {
	void onEnterChannel();

	void onInfoChanged();

	void onChannelInfoChanged();

	void onPublicCleared();

	void onPrivateCleared();

	void onMessageAdded();

	void onGiftMessage(ChannelMessage msg);

	void onPrivateChat(int desShowID, String desName);

	void onMicChanged();

	void onMicUserRefresh();

	void onMicModeChanged(boolean micMode);

	void onMicTimeChanged();

	void onFlowerCountChanged(int flowerNum);

	void onFollowChanged(boolean follow);

	void onCollectChanged(boolean collect);

	void onSendGiftFailed(String error);

	void onLimitTextTips(String text);

	void onCommentUpdated(String comment);

	void onLeftByOtherClient();

	void onReconnected();

	void onBasketFlowersChanged();

	void onBasketCooldown(int haveTime);

	void onConsumeListChanged();
}
