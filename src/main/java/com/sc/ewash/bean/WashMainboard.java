/*
 * Serializable description of one washer mainboard: its charge, electric-wash flag, expected
 * washing time, merchant id, board id and name. Every field is an object type, so any of them can
 * be null when the source omits it. It holds no logic beyond getters and setters.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

public class WashMainboard implements Serializable {
	/**
	 * Fixed explicit value, so objects serialized with it stay readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 5687182122785704354L;
	// /洗衣机charge字段
	private Double charge;
	// /洗衣机是否电洗
	private Integer electricWash;
	// /洗衣机的预计工作时间
	private String expectedWashingTime;
	// /商家ID
	private Long merchantId;
	// /主板唯一码
	private Long washMainboardId;
	// /主板名称
	private String washMainboardName;
	public Double getCharge() {
		return charge;
	}
	public Integer getElectricWash() {
		return electricWash;
	}
	public String getExpectedWashingTime() {
		return expectedWashingTime;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public Long getWashMainboardId() {
		return washMainboardId;
	}
	public String getWashMainboardName() {
		return washMainboardName;
	}
	public void setCharge(Double p_charge) {
		charge = p_charge;
	}
	public void setElectricWash(Integer p_electricWash) {
		electricWash = p_electricWash;
	}
	public void setExpectedWashingTime(String p_expectedWashingTime) {
		expectedWashingTime = p_expectedWashingTime;
	}
	public void setMerchantId(Long p_merchantId) {
		merchantId = p_merchantId;
	}
	public void setWashMainboardId(Long p_washMainboardId) {
		washMainboardId = p_washMainboardId;
	}
	public void setWashMainboardName(String p_washMainboardName) {
		washMainboardName = p_washMainboardName;
	}
	
}
