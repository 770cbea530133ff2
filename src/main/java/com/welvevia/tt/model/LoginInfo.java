/*
 * Holder for two server addresses and ports, all kept as strings.
 */
package com.welvevia.tt.model;

public class LoginInfo {

	public String loginServerAddress;
	public String verifyServerPort;
	public String loginServerPort;
	public String verifyServerAddress;
}
