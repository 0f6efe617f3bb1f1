/*
 * Holds one search history row as plain properties, with no checks on any value.
 */
package com.sc.ewash.bean;

/**
 * One search history entry (table SEARCH_INFO).
 */
public class SearchInfo {

	/**
	 * A long row id; it is 0 until set.
	 */
	private long id;

	private String identify;

	private String searchName;

	/**
	 * A numeric kind of search; no range is enforced here.
	 */
	private int searchType;

	/**
	 * The time is kept as text, with no format enforced.
	 */
	private String searchTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public int getSearchType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public String getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(String searchTime) {
		this.searchTime = searchTime;
	}
}
