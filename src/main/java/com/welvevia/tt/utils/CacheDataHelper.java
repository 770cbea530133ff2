package com.welvevia.tt.utils;

import com.welvevia.tt.model.LoginInfo;
import com.welvevia.tt.model.RoomState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the recommend channel list (from XmlParser) and the login server entry of the patch list.
 */
public class CacheDataHelper {

	private static CacheDataHelper instance = new CacheDataHelper();

	private volatile List<RoomState> recommendList = new ArrayList<RoomState>();

	private LoginInfo loginServerInfo;

	private boolean loginServerQueried = false;

	public static CacheDataHelper getInstance() {
		return instance;
	}

	/**
	 * Blocking: call it off the main thread. Unless localOnly, the list is downloaded and saved
	 * locally; when that fails (or localOnly), the local copy is read.
	 */
	public void LoadChannelList(boolean localOnly) {
		ArrayList<RoomState> list = localOnly ? null : XmlParser.downloadRecommendChannelList(true);
		if (list == null) {
			list = XmlParser.loadRecommendChannelListFromLocal();
		}
		recommendList = list;
	}

	public List<RoomState> getRecommndList() {
		return recommendList;
	}

	/**
	 * Channels on stage (status 1) first, then by online count, highest first.
	 */
	public void sortRecommendList() {
		Collections.sort(recommendList, new Comparator<RoomState>() {
			@Override
			public int compare(RoomState a, RoomState b) {
				if (a.isOnline() != b.isOnline()) {
					return a.isOnline() ? -1 : 1;
				}
				return a.getOnlineCount() > b.getOnlineCount() ? -1 : a.getOnlineCount() < b.getOnlineCount() ? 1 : 0;
			}
		});
	}

	/**
	 * The patch list is asked once, on first use (blocking); null when it could not be read.
	 */
	public synchronized LoginInfo getLoginServerInfo() {
		if (!loginServerQueried) {
			loginServerQueried = true;
			loginServerInfo = XmlParser.questHttpLoginInfo();
		}
		return loginServerInfo;
	}
}
