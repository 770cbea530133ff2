package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.channel.ChannelMessage;
import com.welvevia.tt.utils.MyToast;

/**
 * Forwards ChannelListener events to ChannelActivity. Several events call methods with unrelated
 * names, for example onEnterChannel calls refreshAll and onLeftByOtherClient calls
 * kickOnOtherDevice. Keep this mapping in step with the activity.
 */
class ChannelEventListener implements com.welvevia.tt.ui.channel.ChannelListener {

	final ChannelActivity channelActivity;

	ChannelEventListener(ChannelActivity a) {
		this.channelActivity = a;
	}
	
	@Override
	public void onMicUserRefresh() {
		channelActivity.updateVideoView();
	}

	@Override
	public void onGiftMessage(ChannelMessage msg) {
		this.channelActivity.marqueeView.enqueue(msg);
	}

	@Override
	public void onBasketCooldown(int pos) {
		// Goes through chatPanel when giftController is missing or not in landscape.
		// Otherwise the widget takes the position.
		if (this.channelActivity.giftController == null
				|| !this.channelActivity.giftController.isLandscape()) {
			this.channelActivity.chatPanel.getPanel().buildRingAsync(pos);
		} else {
			this.channelActivity.giftController.updateRing(pos);
		}
	}

	@Override
	public void onFlowerCountChanged(int index) {
		this.channelActivity.setMicCount(index);
	}

	@Override
	public void onPrivateCleared() {
		this.channelActivity.privateChatFragment.clearMessages();
	}

	@Override
	public void onPublicCleared() {
		this.channelActivity.chatFragment.clearMessages();
	}

	@Override
	public void onPrivateChat(int code, String msg) {
		// The loading view shows unless the pager exists and is on page 1. enterChannel runs in
		// both cases.
		boolean isVisible = false;
		if (this.channelActivity.pager == null
				|| this.channelActivity.pager.getCurrentItem() != 1) {
			isVisible = true;
		}
		this.channelActivity.setLoadingVisible(isVisible);
		this.channelActivity.enterChannel(code, msg);
	}

	@Override
	public void onMicModeChanged(boolean value) {
		this.channelActivity.onPlayStateChanged(value);
	}

	@Override
	public void onSendGiftFailed(String text) {
		MyToast.show(text);
	}

	@Override
	public void onCommentUpdated(String title) {
		// These fragments may be null, so each call is guarded. chatPanel and
		// privateChatFragment are used without a check.
		if (this.channelActivity.infoFragment != null) {
			this.channelActivity.infoFragment.updateInfo(title);
		}
	}

	@Override
	public void onReconnected() {
		if (this.channelActivity.memberFragment != null) {
			this.channelActivity.memberFragment.requestMemberList();
		}
	}
	
	@Override
	public void onFollowChanged(boolean isFollow) {
		if(isFollow) {
			MyToast.show("关注成功");
		} else {
			MyToast.show("取消关注成功");
		}
	}

	@Override
	public void onCollectChanged(boolean isCollect) {
		if(isCollect) {
			MyToast.show("收藏频道成功");
		} else {
			MyToast.show("取消收藏频道成功");
		}
	}

	@Override
	public void onBasketFlowersChanged() {
		if (this.channelActivity.giftController != null) {
			this.channelActivity.giftController.refreshFlowerCount();
		}
		// Runs even when giftController is null, so chatPanel must exist here.
		this.channelActivity.chatPanel.getPanel().refreshFlowerCount();
	}

	@Override
	public void onLimitTextTips(String text) {
		MyToast.show(text);
	}

	@Override
	public void onConsumeListChanged() {
		if (this.channelActivity.rankFragment != null) {
			this.channelActivity.rankFragment.refreshList();
		}
	}

	@Override
	public void onEnterChannel() {
		this.channelActivity.refreshAll();
	}

	@Override
	public void onInfoChanged() {
		this.channelActivity.refreshOnlineCount();
	}

	@Override
	public void onMicChanged() {
		this.channelActivity.refreshSingerInfo();
	}

	@Override
	public void onMessageAdded() {
		this.channelActivity.refreshChatFragment();
	}

	@Override
	public void onMicTimeChanged() {
		this.channelActivity.refreshTime();	
	}

	@Override
	public void onLeftByOtherClient() {
		this.channelActivity.kickOnOtherDevice();
	}

	@Override
	public void onChannelInfoChanged() {
		this.channelActivity.refreshChannelName();
	}

	
}
