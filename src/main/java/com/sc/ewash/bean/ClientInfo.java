/*
 * Carries the server's newest client version as plain properties. It is Serializable, so a whole
 * instance can be passed or stored.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

/**
 * The newest client version the server offers (body.clientInfo of CHECK_FOR_UPDATE, or the content of a
 * type-3 push message). An updater compares versionCode with the installed one.
 */
public class ClientInfo implements Serializable {

	/**
	 * A fixed value, so stored copies stay readable as long as the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * UpdateManager prompts only when this is strictly larger than the installed code.
	 */
	private int versionCode;

	private String versionName;

	/**
	 * Fetched as it is by DownloadTask, with no check of the scheme.
	 */
	private String downloadUrl;

	private String description;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
