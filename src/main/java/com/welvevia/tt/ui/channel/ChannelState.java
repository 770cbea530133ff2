package com.welvevia.tt.ui.channel;

/**
 * Presence in a channel; isInChannel counts RUN and BACK_RUN only.
 */
enum ChannelState {
    NONE,// 状态还没到达在频道
    BEGIN,// 刚刚确认已在频道
    RUN, // 正在频道前台
    BACK_RUN,// 正在频道背景
}
