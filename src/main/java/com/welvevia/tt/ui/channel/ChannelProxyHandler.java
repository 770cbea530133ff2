/*
 * Forwards each call made on the listener proxy to manager.handler as a ProxyInvokeTask and
 * returns null at once, so callers never wait for the listener.
 */
package com.welvevia.tt.ui.channel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class ChannelProxyHandler implements InvocationHandler {
    final ChannelManager manager;

    ChannelProxyHandler(ChannelManager mgr) {
        this.manager = mgr;
    }

    @Override
    public Object invoke(final Object proxy, final Method method,
                         final Object[] args) {
        manager.handler.post(new ProxyInvokeTask(this, method, args));
        return null;
    }
}
