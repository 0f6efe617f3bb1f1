/*
 * Carries what a payment step needs about one washer as a Serializable bean with plain getters and
 * setters and no checks. It holds the washer's area, type, identifiers, MAC address and merchant
 * id, and the wash and dry charges and expected times.
 */
package com.sc.ewash.bean.pay;

import java.io.Serializable;

public class WasherPay implements Serializable {

	/**
	 * Fixed stream id: adding or removing fields keeps older serialized instances readable, with
	 * new fields left null, while changing this value makes them unreadable.
	 */
	private static final long serialVersionUID = 3973933392930640923L;

	private String areaName;

	/**
	 * Charges are kept as strings, so any price arithmetic or comparison needs parsing by the
	 * caller, and an empty or non-numeric value passes through unchanged.
	 */
	private String charge;

	private String dryCharge;

	private String expectedDryingTime;

	private String expectedWashingTime;

	private String macAddress;

	/**
	 * Boxed Long that stays null until set, so unboxing an unset id throws NullPointerException.
	 */
	private Long merchantId;

	private String typeName;

	private String washerId;

	private String washerType;

	private String worksherTypeId;

	public WasherPay() {
		super();
	}

	public String getAreaName() {
		return areaName;
	}

	public String getCharge() {
		return charge;
	}

	public String getDryCharge() {
		return dryCharge;
	}

	public String getExpectedDryingTime() {
		return expectedDryingTime;
	}

	public String getExpectedWashingTime() {
		return expectedWashingTime;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getWasherId() {
		return washerId;
	}

	public String getWasherType() {
		return washerType;
	}

	public String getWorksherTypeId() {
		return worksherTypeId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public void setDryCharge(String dryCharge) {
		this.dryCharge = dryCharge;
	}

	public void setExpectedDryingTime(String expectedDryingTime) {
		this.expectedDryingTime = expectedDryingTime;
	}

	public void setExpectedWashingTime(String expectedWashingTime) {
		this.expectedWashingTime = expectedWashingTime;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setWasherId(String washerId) {
		this.washerId = washerId;
	}

	public void setWasherType(String washerType) {
		this.washerType = washerType;
	}

	public void setWorksherTypeId(String worksherTypeId) {
		this.worksherTypeId = worksherTypeId;
	}

}
