/*
 * Carries only the building, dorm and wash-area id of an address, a subset of WasherAddress's
 * fields, as a Serializable bean with plain accessors.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;

public class WasherAddressFloor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String building;
	private String dorm;
	/**
	 * A string like WasherAddress.washAreaId, so values copy across without conversion.
	 */
	private String washAreaId;

	public WasherAddressFloor() {
		super();
	}

	public String getBuilding() {
		return building;
	}

	public String getDorm() {
		return dorm;
	}

	public String getWashAreaId() {
		return washAreaId;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setDorm(String dorm) {
		this.dorm = dorm;
	}

	public void setWashAreaId(String washAreaId) {
		this.washAreaId = washAreaId;
	}

}
