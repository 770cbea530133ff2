/*
 * Lazily created singleton that registers a NetworkChangeReceiver for connectivity broadcasts on
 * init and removes it on unInit; isConnected asks McUtilNet directly.
 */
package com.welvevia.tt.ui.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.utils.ILife;

import org.liushui.mycommons.android.net.McUtilNet;

public class NetworkMonitor implements ILife{
    private NetworkMonitor(){
    }

    static NetworkMonitor instance = null;

    public static NetworkMonitor getInstance() {
        if (null == instance) {
            instance = new NetworkMonitor();
        }

        return instance;
    }

    public boolean isConnected() {
        return McUtilNet.isConnectInternet();
    }

    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * These initializers run when the singleton is first built, which fixes the application
     * context used for registration.
     */
    Context context = MyApplication.getInstance();

    NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);

    @Override
    public void init() {
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void unInit() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this must follow init.
        context.unregisterReceiver(receiver);
    }
}
