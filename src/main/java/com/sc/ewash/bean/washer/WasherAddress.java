/*
 * Describes one wash-area address as a Serializable bean with plain accessors. It gives the school
 * area and the wash area, each by id and name, plus the building, the dorm and a record id.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;

public class WasherAddress implements Serializable {

	/**
	 * Stream id fixed at 1, so field changes keep earlier serialized copies readable, with added
	 * fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private String building;
	private String dorm;
	/**
	 * The record id is a boxed Integer while the area ids are strings, so comparing ids across
	 * these fields needs a conversion.
	 */
	private Integer id;
	private String identify;
	private String schoolAreaId;
	private String schoolAreaName;
	private String washAreaId;
	private String washAreaName;

	public WasherAddress() {
		super();
	}

	public String getBuilding() {
		return building;
	}

	public String getDorm() {
		return dorm;
	}

	public Integer getId() {
		return id;
	}

	public String getIdentify() {
		return identify;
	}

	public String getSchoolAreaId() {
		return schoolAreaId;
	}

	public String getSchoolAreaName() {
		return schoolAreaName;
	}

	public String getWashAreaId() {
		return washAreaId;
	}

	public String getWashAreaName() {
		return washAreaName;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setDorm(String dorm) {
		this.dorm = dorm;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public void setSchoolAreaId(String schoolAreaId) {
		this.schoolAreaId = schoolAreaId;
	}

	public void setSchoolAreaName(String schoolAreaName) {
		this.schoolAreaName = schoolAreaName;
	}

	public void setWashAreaId(String washAreaId) {
		this.washAreaId = washAreaId;
	}

	public void setWashAreaName(String washAreaName) {
		this.washAreaName = washAreaName;
	}
}
