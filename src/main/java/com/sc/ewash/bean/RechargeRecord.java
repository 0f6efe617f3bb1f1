/*
 * Holds one recharge row as three text properties, passed to the display as received.
 */
package com.sc.ewash.bean;

/**
 * One recharge: amount, payment type name and time, all shown as text.
 */
public class RechargeRecord {

	/**
	 * Kept as text, not as a number, so no rounding or currency formatting is applied here.
	 */
	private String rechargeAmount;

	private String typeName;

	private String rechargeTime;

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getRechargeTime() {
		return rechargeTime;
	}

	public void setRechargeTime(String rechargeTime) {
		this.rechargeTime = rechargeTime;
	}
}
