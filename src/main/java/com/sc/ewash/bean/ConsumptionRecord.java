/*
 * Serializable record of one consumption entry: charge, expected working time, a payment flag,
 * start time as text, and the wash area, washer id and washer type names. Every field is a boxed
 * type or a String, so any of them can be null when unset.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

/**
 * 消费记录
 */
public class ConsumptionRecord implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible when the class changes.
     */
    private static final long serialVersionUID = 1L;
    
    private Double charge;
    
    private Integer expectedWorkingTime;
    
    /**
     * Held as an Integer rather than a boolean, so callers compare codes and must handle null.
     */
    private Integer isPayment;
    
    private String startWashingTime;
    
    private String washAreaName;
    
    private String washerId;
    
    private String washerTypeName;

	public Double getCharge() {
		return charge;
	}

	public Integer getExpectedWorkingTime() {
		return expectedWorkingTime;
	}

	public Integer getIsPayment() {
		return isPayment;
	}

	public String getStartWashingTime() {
		return startWashingTime;
	}

	public String getWashAreaName() {
		return washAreaName;
	}

	public String getWasherId() {
		return washerId;
	}

	public String getWasherTypeName() {
		return washerTypeName;
	}

	public void setCharge(Double charge) {
		this.charge = charge;
	}

	public void setExpectedWorkingTime(Integer expectedWorkingTime) {
		this.expectedWorkingTime = expectedWorkingTime;
	}

	public void setIsPayment(Integer isPayment) {
		this.isPayment = isPayment;
	}

	public void setStartWashingTime(String startWashingTime) {
		this.startWashingTime = startWashingTime;
	}

	public void setWashAreaName(String washAreaName) {
		this.washAreaName = washAreaName;
	}

	public void setWasherId(String washerId) {
		this.washerId = washerId;
	}

	public void setWasherTypeName(String washerTypeName) {
		this.washerTypeName = washerTypeName;
	}
    
}
