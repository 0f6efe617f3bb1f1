/*
 * Describes one washer's state for a home listing as a Serializable bean whose accessors only
 * store and return values. It holds the washer's ids, its wash area name, a status code, and two
 * pairs of start and end times next to a system time.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;

public class HomeWasherDetail implements Serializable {

	/**
	 * Same numeric value as WasherDetail's stream id, but each class checks only its own, so the
	 * match has no effect. Changing it here breaks reading older serialized copies of this class.
	 */
	private static final long serialVersionUID = -197271942033683926L;
	/**
	 * All times are plain strings, and nothing here parses them or relates the washing pair to the
	 * local pair or to sysTime, so any remaining-time figure is left to callers.
	 */
	private String endWashingTime;
	private Integer expectedWorkingTime;
	private Integer id;
	private String identify;
	private String localEndTime;
	private String localStartTime;
	private String startWashingTime;
	private String sysTime;
	private String washAreaName;
	private String washerId;
	/**
	 * Boxed Integer whose codes are not interpreted here, and it is null when unset.
	 */
	private Integer washerStatus;

	public HomeWasherDetail() {
		super();
	}

	public String getEndWashingTime() {
		return endWashingTime;
	}

	public Integer getExpectedWorkingTime() {
		return expectedWorkingTime;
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

	public String getStartWashingTime() {
		return startWashingTime;
	}

	public String getSysTime() {
		return sysTime;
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

	public void setEndWashingTime(String endWashingTime) {
		this.endWashingTime = endWashingTime;
	}

	public void setExpectedWorkingTime(Integer expectedWorkingTime) {
		this.expectedWorkingTime = expectedWorkingTime;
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

	public void setStartWashingTime(String startWashingTime) {
		this.startWashingTime = startWashingTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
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

}
