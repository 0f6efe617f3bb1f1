/*
 * Stores washer records in the HOME_WASH table and reads them back as WasherDetail objects. Each
 * public method that touches the table opens DatabaseUtils, does one operation and closes it, so
 * each call is its own committed transaction. setContentValues and getWasherTypes map between bean
 * and row, and getFields lists the columns that queries read.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.washer.WasherDetail;

import java.util.ArrayList;
import java.util.List;

public class HomeWashDbManager {
	private DatabaseUtils dbUtils;
	public HomeWashDbManager(Context context) {
		dbUtils = new DatabaseUtils(context);
	}

	public void insert(WasherDetail washerDetail) {
		dbUtils.open();
		dbUtils.insert("HOME_WASH", setContentValues(washerDetail));
		dbUtils.close();
	}

	public void update(WasherDetail washerDetail,  String where) {
	}

	/**
	 * where is raw SQL with no bound arguments, and a null where deletes every row.
	 */
	public void delete(String where) {
		dbUtils.open();
		dbUtils.delete("HOME_WASH", where);
		dbUtils.close();
	}

	public WasherDetail selectOne(String where) {
		WasherDetail bean = null;
		dbUtils.open();
		Cursor cursor = dbUtils.findId("HOME_WASH", getFields(), where);
		// findId already moved the cursor to its first row, so only that row is mapped; with no
		// match the method returns null.
		if (cursor.getCount() > 0) {
			bean = getWasherTypes(cursor);
		}
		cursor.close();
		dbUtils.close();
		return bean;
	}

	public List<WasherDetail> selectAll(String where, String orderBy) {
		List<WasherDetail> beans = new ArrayList<WasherDetail>();
		dbUtils.open();
		Cursor cursor = dbUtils.findAll("HOME_WASH", getFields(), where, orderBy);
		// findAll's cursor starts before the first row, so moveToNext visits each row in turn; no
		// match yields an empty list.
		while (cursor.moveToNext()) {
			beans.add(getWasherTypes(cursor));
		}
		cursor.close();
		dbUtils.close();
		return beans;
	}
	public int getCount(String where) {
		dbUtils.open();
		Cursor cursor = dbUtils.findId("HOME_WASH", getFields(), where);
		// The count comes from the same DISTINCT query selectOne uses, so it is the number of
		// distinct rows matching where.
		int count = cursor.getCount();
		cursor.close();
		dbUtils.close();
		return count;
	}
	public String[] getFields() {
		String[] fields = new String[] { "id", "washerId", "identify", "washerStatus", "localStartTime", "startWashingTime", "endWashingTime", "localEndTime", "washAreaName", "expectedWorkingTime", "sysTime" };
		return fields;
	}

	private ContentValues setContentValues(WasherDetail washerDetail) {
		// id is not written, so its value for a new row comes from the table.
		ContentValues cv = new ContentValues();
		cv.put("identify", washerDetail.getIdentify());
		cv.put("washerId", washerDetail.getWasherId());
		cv.put("washerStatus", washerDetail.getWasherStatus());
		cv.put("startWashingTime", washerDetail.getStartWashingTime());
		cv.put("endWashingTime", washerDetail.getEndWashingTime());
		cv.put("washAreaName", washerDetail.getWashAreaName());
		cv.put("localStartTime", washerDetail.getLocalStartTime());
		cv.put("localEndTime", washerDetail.getLocalEndTime());
		cv.put("expectedWorkingTime", washerDetail.getExpectedWorkingTime());
		cv.put("sysTime", washerDetail.getSysTime());
		return cv;
	}

	private WasherDetail getWasherTypes(Cursor cursor) {
		WasherDetail bean = new WasherDetail();
		// Columns are found by name, so the order in getFields does not affect this mapping.
		bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
		bean.setWasherId(cursor.getString(cursor.getColumnIndex("washerId")));
		bean.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
		bean.setWasherStatus(cursor.getInt(cursor.getColumnIndex("washerStatus")));
		bean.setStartWashingTime(cursor.getString(cursor.getColumnIndex("startWashingTime")));
		bean.setEndWashingTime(cursor.getString(cursor.getColumnIndex("endWashingTime")));
		bean.setWashAreaName(cursor.getString(cursor.getColumnIndex("washAreaName")));
		bean.setExpectedWorkingTime(cursor.getInt(cursor.getColumnIndex("expectedWorkingTime")));
		bean.setLocalStartTime(cursor.getString(cursor.getColumnIndex("localStartTime")));
		bean.setLocalEndTime(cursor.getString(cursor.getColumnIndex("localEndTime")));
		bean.setSysTime(cursor.getString(cursor.getColumnIndex("sysTime")));
		
		return bean;
	}

	
}
