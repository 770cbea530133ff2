package com.welvevia.tt.ui.activity;

import com.welvevia.tt.ui.channel.ChannelMessage;
import com.welvevia.tt.utils.MyToast;

/**
 * Forwards ChannelListener events to ChannelActivity. Several events call methods with unrelated
 * names, for example onShowSearch calls refreshAll and onShowDetail calls kickOnOtherDevice. Keep
 * this mapping in step with the activity.
 */
class ChannelEventListener implements com.welvevia.tt.ui.channel.ChannelListener {

	final ChannelActivity channelActivity;

	ChannelEventListener(ChannelActivity a) {
		this.channelActivity = a;
	}
	
	@Override
	public void onRetry() {
		channelActivity.updateVideoView();
	}

	@Override
	public void onChannelReceived(ChannelMessage msg) {
		this.channelActivity.videoLayoutHelper.a(msg);
	}

	@Override
	public void onChannelSelected(int pos) {
		// Goes through playerController when landscapeVideoWidget is missing or its b() returns
		// false. Otherwise the widget takes the position.
		if (this.channelActivity.landscapeVideoWidget == null
				|| !this.channelActivity.landscapeVideoWidget.b()) {
			this.channelActivity.playerController.a().a(pos);
		} else {
			this.channelActivity.landscapeVideoWidget.a(pos);
		}
	}

	@Override
	public void onIndexChanged(int index) {
		this.channelActivity.setMicCount(index);
	}

	@Override
	public void onLoadMore() {
		this.channelActivity.rankFragment.c();
	}

	@Override
	public void onRefresh() {
		this.channelActivity.chatFragment.c();
	}

	@Override
	public void showError(int code, String msg) {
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
	public void setLoading(boolean value) {
		this.channelActivity.onPlayStateChanged(value);
	}

	@Override
	public void showToast(String text) {
		MyToast.show(text);
	}

	@Override
	public void onTitleChanged(String title) {
		// These fragments may be null, so each call is guarded. playerController and rankFragment
		// are used without a check.
		if (this.channelActivity.infoFragment != null) {
			this.channelActivity.infoFragment.a(title);
		}
	}

	@Override
	public void onDismissOverlay() {
		if (this.channelActivity.songFragment != null) {
			this.channelActivity.songFragment.b();
		}
	}
	
	@Override
	public void onFollowResult(boolean isFollow) {
		if(isFollow) {
			MyToast.show("关注成功");
		} else {
			MyToast.show("取消关注成功");
		}
	}

	@Override
	public void onCollectResult(boolean isCollect) {
		if(isCollect) {
			MyToast.show("收藏频道成功");
		} else {
			MyToast.show("取消收藏频道成功");
		}
	}

	@Override
	public void onDismissPopup() {
		if (this.channelActivity.landscapeVideoWidget != null) {
			this.channelActivity.landscapeVideoWidget.f();
		}
		// Runs even when landscapeVideoWidget is null, so playerController must exist here.
		this.channelActivity.playerController.a().b();
	}

	@Override
	public void showMessage(String text) {
		MyToast.show(text);
	}

	@Override
	public void onDismissPanel() {
		if (this.channelActivity.panelFragment != null) {
			this.channelActivity.panelFragment.b();
		}
	}

	@Override
	public void onShowSearch() {
		this.channelActivity.refreshAll();
	}

	@Override
	public void onShowShare() {
		this.channelActivity.refreshOnlineCount();
	}

	@Override
	public void onShowInfo() {
		this.channelActivity.refreshSingerInfo();
	}

	@Override
	public void onRefreshTitle() {
		this.channelActivity.refreshChatFragment();
	}

	@Override
	public void onLeave() {
		this.channelActivity.refreshTime();	
	}

	@Override
	public void onShowDetail() {
		this.channelActivity.kickOnOtherDevice();
	}

	@Override
	public void onShowNotice() {
		this.channelActivity.forceEnterChannel();
	}

	
}
