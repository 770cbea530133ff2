/*
 * Coordinates the lifecycle of the user, channel, message, system-message and network managers.
 * init starts them once, guarded by a flag. login and logout forward to onAccountLogin and
 * onAccountLogout, which bind the per-user database and notify the two message managers. unInit
 * stops the same managers in its own order.
 */
package com.welvevia.tt.ui.manager;

import android.util.Log;

import com.welvevia.tt.db.DBInterface;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.im.MessageCenter;
import com.welvevia.tt.ui.im.SystemMsgManager;
import com.welvevia.tt.utils.IAccount;
import com.welvevia.tt.utils.ILife;

public class AccountManager implements IAccount, ILife{
    private static final String TAG = AccountManager.class.getSimpleName();
    /**
     * Calling ImUserManager.getInstance() here makes its singleton exist as soon as this eager
     * instance is built.
     */
    private AccountManager() {
        ImUserManager.getInstance();
    }
    boolean initialized = false;
    static AccountManager instance = new AccountManager();
    public static AccountManager getInstance() {
        return instance;
    }

    public void login() {
        onAccountLogin();
    }

    public void logout() {
        onAccountLogout();
    }

    @Override
    public void init() {
        Log.d(TAG, "init " + initialized);
        // The flag turns repeated init calls into no-ops, so each manager's init runs once.
        if (!initialized) {
            initialized = true;
            ImUserManager.getInstance().init();

            ChannelManager.getInstance().init();

            MessageCenter.getInstance().init();

            SystemMsgManager.getInstance().init();

            NetworkMonitor.getInstance().init();
        }
    }

    @Override
    public void onAccountLogin() {
        // The database helper is bound to the logged-in user's id before MessageCenter and
        // SystemMsgManager handle the login.
        DBInterface.instance().initDbHelp(MyApplication.getAppContext(), ImUserManager.getInstance().getUserId());
        MessageCenter.getInstance().onAccountLogin();
        SystemMsgManager.getInstance().onAccountLogin();
    }

    @Override
    public void onAccountLogout() {
        MessageCenter.getInstance().onAccountLogout();
        SystemMsgManager.getInstance().onAccountLogout();
    }

    @Override
    public void unInit() {
        ImUserManager.getInstance().unInit();
        ChannelManager.getInstance().unInit();
        NetworkMonitor.getInstance().unInit();
        SystemMsgManager.getInstance().unInit();
        MessageCenter.getInstance().unInit();
    }
}
