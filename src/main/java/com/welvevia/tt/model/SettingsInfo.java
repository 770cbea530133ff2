package com.welvevia.tt.model;

/**
 * mode starts at 0. ringtone has no default, so it is null until set.
 */
public class SettingsInfo {

	public int mode = 0;
	public boolean notifyEnabled;
	public boolean soundEnabled;
	public int vibrate;
	public int volume;
	public String ringtone;
}
