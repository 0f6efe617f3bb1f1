/*
 * Gathers what is shown about one washer: washing and drying charges and times, status, area,
 * floors, contact phone, and the washing start and end times alongside local and system times. It
 * also holds building, dorm, MAC address and mainboard names. The first group of fields has
 * getters and setters, while the block at the end has getters only. Like HomeWasherDetail, it
 * keeps every time as a string and derives nothing from it.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;

public class WasherDetail implements Serializable {

	/**
	 * Kept fixed, so adding fields such as the block at the end still lets older serialized copies
	 * load with those fields null. Changing this value would make those copies unreadable.
	 */
	private static final long serialVersionUID = -197271942033683926L;
	/**
	 * Prices and durations are strings, so any sum or comparison needs parsing by the caller.
	 */
	private String charge;
	private String dryCharge;
	private String dryingTime;
	private String endWashingTime;
	private Integer expectedWorkingTime;
	private String floors;
	private Integer id;
	private String identify;
	private String localEndTime;
	private String localStartTime;
	private String mphone;
	private String startWashingTime;
	private String sysTime;
	private String washAreaId;
	private String washAreaName;
	private String washerId;
	/**
	 * Boxed Integer status code, not interpreted here; it is null when unset, so unboxing it
	 * throws NullPointerException.
	 */
	private Integer washerStatus;
	private String washerTypeId;
	private String washingTime;

	public WasherDetail() {
		super();
	}

	public String getCharge() {
		return charge;
	}

	public String getDryCharge() {
		return dryCharge;
	}

	public String getDryingTime() {
		return dryingTime;
	}

	public String getEndWashingTime() {
		return endWashingTime;
	}

	public Integer getExpectedWorkingTime() {
		return expectedWorkingTime;
	}

	public String getFloors() {
		return floors;
	}

	public Integer getId() {
		return id;
	}

	public String getIdentify() {
		return identify;
	}

	public String getLocalEndTime() {
		return localEndTime;
	}

	public String getLocalStartTime() {
		return localStartTime;
	}

	public String getMphone() {
		return mphone;
	}

	public String getStartWashingTime() {
		return startWashingTime;
	}

	public String getSysTime() {
		return sysTime;
	}

	public String getWashAreaId() {
		return washAreaId;
	}

	public String getWashAreaName() {
		return washAreaName;
	}

	public String getWasherId() {
		return washerId;
	}

	public Integer getWasherStatus() {
		return washerStatus;
	}

	public String getWasherTypeId() {
		return washerTypeId;
	}

	public String getWashingTime() {
		return washingTime;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public void setDryCharge(String dryCharge) {
		this.dryCharge = dryCharge;
	}

	public void setDryingTime(String dryingTime) {
		this.dryingTime = dryingTime;
	}

	public void setEndWashingTime(String endWashingTime) {
		this.endWashingTime = endWashingTime;
	}

	public void setExpectedWorkingTime(Integer expectedWorkingTime) {
		this.expectedWorkingTime = expectedWorkingTime;
	}

	public void setFloors(String floors) {
		this.floors = floors;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public void setLocalEndTime(String localEndTime) {
		this.localEndTime = localEndTime;
	}

	public void setLocalStartTime(String localStartTime) {
		this.localStartTime = localStartTime;
	}

	public void setMphone(String mphone) {
		this.mphone = mphone;
	}

	public void setStartWashingTime(String startWashingTime) {
		this.startWashingTime = startWashingTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public void setWashAreaId(String washAreaId) {
		this.washAreaId = washAreaId;
	}

	public void setWashAreaName(String washAreaName) {
		this.washAreaName = washAreaName;
	}

	public void setWasherId(String washerId) {
		this.washerId = washerId;
	}

	public void setWasherStatus(Integer washerStatus) {
		this.washerStatus = washerStatus;
	}

	public void setWasherTypeId(String washerTypeId) {
		this.washerTypeId = washerTypeId;
	}

	public void setWashingTime(String washingTime) {
		this.washingTime = washingTime;
	}

	// 洗衣机详情页（按楼栋搜索）所读的字段
	private String dorm;
	/**
	 * Like dorm above, this and the next three fields have no setters. They stay null unless
	 * something writes the fields directly, such as a field-based deserializer, and a setter-based
	 * mapper can't fill them.
	 */
	private String building;
	private String macAddress;
	private String washMainboardNames;
	private String washMainboardName;

	public String getDorm() {
		return dorm;
	}

	public String getBuilding() {
		return building;
	}

	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * washMainboardNames and washMainboardName are separate fields, each returned as stored, and
	 * nothing here keeps them consistent.
	 */
	public String getWashMainboardNames() {
		return washMainboardNames;
	}

	public String getWashMainboardName() {
		return washMainboardName;
	}

}
