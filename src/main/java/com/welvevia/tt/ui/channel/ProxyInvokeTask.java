package com.welvevia.tt.ui.channel;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Runs one proxied listener call on the handler's thread. The listener is taken when the call is
 * posted, so calls queued before reset nulls it still reach it.
 */
class ProxyInvokeTask implements Runnable {
	final Method method;
	final Object[] args;
	final ChannelListener listener;

	ProxyInvokeTask(ChannelProxyHandler handler, Method method, Object[] args) {
		this.method = method;
		this.args = args;
		this.listener = handler.manager.listener;
	}

	@Override
	public void run() {
		if (listener != null) {
			try {
				method.invoke(listener, args);
			} catch (Exception e) {
				Log.e("ProxyInvokeTask", method.getName(), e);
			}
		}
	}
}
