/*
 * Has no fields, so only its type carries meaning; toString prints a fixed label.
 */
package com.welvevia.tt.bean.json.recv;

public class ChannelMemberListRefreshNotify extends BaseJsonRecv {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChannelMemberListRefreshNotify[]";
    }

}
