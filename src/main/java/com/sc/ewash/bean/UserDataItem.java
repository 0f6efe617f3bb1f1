/*
 * Two text properties for one label and value row; both are null until set and come back
 * unchanged.
 */
package com.sc.ewash.bean;

/**
 * One row of the user data list: a label and its value.
 */
public class UserDataItem {

	private String leftText;

	private String rightText;

	public String getLeftText() {
		return leftText;
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}
}
