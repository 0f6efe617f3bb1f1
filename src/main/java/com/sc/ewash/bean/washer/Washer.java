/*
 * Summarizes the washers of one wash area and its floors as a Serializable bean: total, working,
 * not-working and fault counts plus a list of sub-entries. Nothing here checks that the counts add
 * up.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization succeeds only if each SubData element in the list is Serializable too, otherwise
 * writing throws NotSerializableException.
 */
public class Washer implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer faultCount;
	private String floors;
	private Integer id;
	private String identify;
	private Integer notWorkingCount;
	/**
	 * Starts as an empty list, so a fresh object never returns null here. setSubData can still
	 * store null, and the getter hands out the live list, so a caller's edits change this object.
	 */
	private List<SubData> subData = new ArrayList<SubData>();
	private Integer totalCount;
	private String washAreaId;
	private Integer workCount;

	public Washer() {
		super();
	}

	public Integer getFaultCount() {
		return faultCount;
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

	public Integer getNotWorkingCount() {
		return notWorkingCount;
	}

	public List<SubData> getSubData() {
		return subData;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public String getWashAreaId() {
		return washAreaId;
	}

	public Integer getWorkCount() {
		return workCount;
	}

	public void setFaultCount(Integer faultCount) {
		this.faultCount = faultCount;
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

	public void setNotWorkingCount(Integer notWorkingCount) {
		this.notWorkingCount = notWorkingCount;
	}

	public void setSubData(List<SubData> subData) {
		this.subData = subData;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setWashAreaId(String washAreaId) {
		this.washAreaId = washAreaId;
	}

	public void setWorkCount(Integer workCount) {
		this.workCount = workCount;
	}

}
