/*
 * Callback that SystemMsgManager invokes through its handler after system messages change.
 */
package com.welvevia.tt.ui.im;

public interface MsgChangeListener {
    public void onMsgChanged();
}
