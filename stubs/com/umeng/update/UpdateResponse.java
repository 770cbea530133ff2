// Stand-in for the Umeng update SDK (external).
package com.umeng.update;

/** Details of an available update. */
public class UpdateResponse {
	public String version;
	public String updateLog;
}
