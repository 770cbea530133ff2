package com.welvevia.tt.ui.activity;

import com.welvevia.tt.model.ConversationInfo;

import java.util.Comparator;

/** Orders the guild channels by name (kept in name). */
class GuildComparator implements Comparator<ConversationInfo> {
    GuildComparator(MeGuildListActivity activity) {
    }

    @Override
    public int compare(ConversationInfo lhs, ConversationInfo rhs) {
        return lhs.name.compareTo(rhs.name);
    }
}
