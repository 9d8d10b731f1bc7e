package com.selvivio.helper;

/**
 * The newest release that the update server names. VersionManager.parseVersion fills each field
 * through the setter named after its XML tag.
 */
public class Version {
	private String versionName;
	private String downloadUrl;
	private String forceUpdate;
	private String level;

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

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
