package com.welvevia.tt.model;

/**
 * No defaults are set, so every field is null until assigned.
 */
public class LoginInfo {

	public String account;
	public String nickname;
	public String password;
	public String token;
}
