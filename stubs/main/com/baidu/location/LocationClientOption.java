package com.baidu.location;

/**
 * Stand-in for Baidu's location options. LocationClient reads openGps and scanSpan; the others
 * only name what the Baidu service would add, which Android's LocationManager doesn't give.
 */
public class LocationClientOption {
	private boolean openGps;
	private int scanSpan;
	private String coorType;
	private int priority;
	private String prodName;
	private String addrType;

	public boolean isOpenGps() {
		return openGps;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public int getScanSpan() {
		return scanSpan;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
