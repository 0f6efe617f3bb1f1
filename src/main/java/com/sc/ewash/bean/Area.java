/*
 * Holds one area's name and code as two text properties, with no checks.
 */
package com.sc.ewash.bean;

/**
 * A province or city with its area code.
 */
public class Area {

	private String areaName;

	private String areaCode;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
