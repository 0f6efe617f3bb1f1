/*
 * Serializable record of one gift entry: a gift amount and its id, a recharge amount, and start
 * and active times, each with plain getters and setters.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

public class DiscountSub implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Both time fields are kept as raw strings; nothing here parses or checks them, so their
	 * format is whatever the supplier of the data uses.
	 */
	private String activeTime;

	private Long giftAmount;

	private Long giftAmountId;

	private Long rechargeAmount;

	private String startTime;

	public String getActiveTime() {
		return activeTime;
	}

	public Long getGiftAmount() {
		return giftAmount;
	}

	public Long getGiftAmountId() {
		return giftAmountId;
	}

	public Long getRechargeAmount() {
		return rechargeAmount;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}

	public void setGiftAmount(Long giftAmount) {
		this.giftAmount = giftAmount;
	}

	public void setGiftAmountId(Long giftAmountId) {
		this.giftAmountId = giftAmountId;
	}

	public void setRechargeAmount(Long rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
