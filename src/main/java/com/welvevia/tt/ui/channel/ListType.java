/*
 * The two consume lists that ChannelListFragment can show.
 */
package com.welvevia.tt.ui.channel;

enum ListType {
	CURRENT_LIST, WEEK_LIST;
}
