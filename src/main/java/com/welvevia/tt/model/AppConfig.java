package com.welvevia.tt.model;

/**
 * All fields take Java defaults: 0, null or false.
 */
public class AppConfig {

	public int version;
	public String build;
	public String host;
	public int port;
	public int timeout;
	public int retryCount;
	public boolean debug;
	public boolean secure;
	public int mode;
}
