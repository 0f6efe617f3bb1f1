/*
 * Persists washer detail records in the WASH_DETAIL table and maps them to WasherDetail objects.
 * Each database method opens the shared DatabaseUtils helper, runs one statement, closes any
 * cursor and then closes the helper. Reads go through getWasherDetail with the 19 columns named by
 * getFields, and inserts write 18 of them through setContentValues, leaving id out. The update
 * rewrites only status and timing columns of rows matched by identify and washerId, so charges,
 * names, phone and area data stay as first inserted.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.washer.WasherDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：洗衣机详情表
 */
public class WashDetailDbManager {
    /**
     * Shared by all methods and opened and closed inside each database call.
     */
    private DatabaseUtils dbUtils;

    public WashDetailDbManager(Context context) {
        dbUtils = new DatabaseUtils(context);
    }

    /**
     * 功能描述：删除符合条件的记录
     */
    public void delete(String condition) {
        // The condition string is handed over unchanged as the row filter for WASH_DETAIL.
        dbUtils.open();
        String table = "WASH_DETAIL";
        dbUtils.delete(table, condition);
        dbUtils.close();
    }

    public String[] getFields() {
        // Nineteen column names; the comma after floors closes the initializer without adding an
        // element.
        String[] fields = new String[]{"id", "washerId",
                "identify", "washerStatus", "charge",
                "startWashingTime", "endWashingTime",
                "washerTypeId", "washAreaName",
                "mphone", "expectedWorkingTime",
                "washAreaId", "localStartTime",
                "localEndTime", "sysTime",
                "dryCharge", "dryingTime",
                "washingTime", "floors",};
        return fields;
    }

    // 将游标当前行转换成数据对象
    private WasherDetail getWasherDetail(Cursor cursor) {
        // Looks up each column by name; id, washerStatus and expectedWorkingTime are read as ints
        // and the other sixteen columns as strings.
        WasherDetail wd = new WasherDetail();
        wd.setId(cursor.getInt(cursor.getColumnIndex("id")));
        wd.setWasherId(cursor.getString(cursor.getColumnIndex("washerId")));
        wd.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
        wd.setWasherStatus(cursor.getInt(cursor.getColumnIndex("washerStatus")));
        wd.setCharge(cursor.getString(cursor.getColumnIndex("charge")));
        wd.setStartWashingTime(cursor.getString(cursor.getColumnIndex("startWashingTime")));
        wd.setEndWashingTime(cursor.getString(cursor.getColumnIndex("endWashingTime")));
        wd.setWasherTypeId(cursor.getString(cursor.getColumnIndex("washerTypeId")));
        wd.setWashAreaName(cursor.getString(cursor.getColumnIndex("washAreaName")));
        wd.setMphone(cursor.getString(cursor.getColumnIndex("mphone")));
        wd.setExpectedWorkingTime(cursor.getInt(cursor.getColumnIndex("expectedWorkingTime")));
        wd.setWashAreaId(cursor.getString(cursor.getColumnIndex("washAreaId")));
        wd.setLocalStartTime(cursor.getString(cursor.getColumnIndex("localStartTime")));
        wd.setLocalEndTime(cursor.getString(cursor.getColumnIndex("localEndTime")));
        wd.setSysTime(cursor.getString(cursor.getColumnIndex("sysTime")));
        wd.setDryCharge(cursor.getString(cursor.getColumnIndex("dryCharge")));
        wd.setDryingTime(cursor.getString(cursor.getColumnIndex("dryingTime")));
        wd.setWashingTime(cursor.getString(cursor.getColumnIndex("washingTime")));
        wd.setFloors(cursor.getString(cursor.getColumnIndex("floors")));
        return wd;
    }

    public void insert(WasherDetail washerDetail) {
        dbUtils.open();
        String table = "WASH_DETAIL";
        ContentValues values = setContentValues(washerDetail);
        dbUtils.insert(table, values);
        dbUtils.close();
    }

    // 将实体类转换成ContentValues放到数据库中保存
    private ContentValues setContentValues(WasherDetail washerDetail) {
        // Every column from getFields except id is written, so an inserted row carries the whole
        // detail record.
        ContentValues values = new ContentValues();
        values.put("identify", washerDetail.getIdentify());
        values.put("washerId", washerDetail.getWasherId());
        values.put("washerStatus", washerDetail.getWasherStatus());
        values.put("charge", washerDetail.getCharge());
        values.put("startWashingTime", washerDetail.getStartWashingTime());
        values.put("endWashingTime", washerDetail.getEndWashingTime());
        values.put("washerTypeId", washerDetail.getWasherTypeId());
        values.put("washAreaName", washerDetail.getWashAreaName());
        values.put("mphone", washerDetail.getMphone());
        values.put("expectedWorkingTime", washerDetail.getExpectedWorkingTime());
        values.put("washAreaId", washerDetail.getWashAreaId());
        values.put("localStartTime", washerDetail.getLocalStartTime());
        values.put("localEndTime", washerDetail.getLocalEndTime());
        values.put("sysTime", washerDetail.getSysTime());
        values.put("dryCharge", washerDetail.getDryCharge());
        values.put("dryingTime", washerDetail.getDryingTime());
        values.put("washingTime", washerDetail.getWashingTime());
        values.put("floors", washerDetail.getFloors());
        return values;
    }

    /**
     * Walks the cursor with moveToNext, adding one WasherDetail per row; when nothing matches the
     * result is an empty list.
     */
    public List<WasherDetail> selectAll(String selection, String selectionArgs) {
        List<WasherDetail> resultList = new ArrayList<WasherDetail>();
        dbUtils.open();
        String[] fields = getFields();
        String tableName = "WASH_DETAIL";
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            WasherDetail washerDetail = getWasherDetail(cursor);
            resultList.add(washerDetail);
        }
        cursor.close();
        dbUtils.close();
        return resultList;
    }

    public WasherDetail selectOne(String condition) {
        // A new WasherDetail is returned instead of null when the cursor has no rows.
        WasherDetail wd = new WasherDetail();
        dbUtils.open();
        String table = "WASH_DETAIL";
        String[] fields = getFields();
        Cursor cursor = dbUtils.findId(table, fields, condition);
        if (cursor.getCount() > 0) {
            wd = getWasherDetail(cursor);
        }
        cursor.close();
        dbUtils.close();
        return wd;
    }

    /**
     * Changes washerStatus, sysTime, the two washing times, the two local times and
     * expectedWorkingTime; every other column keeps its stored value.
     */
    public void update(WasherDetail bean) {
        dbUtils.open();
        String tableName = "WASH_DETAIL";
        String whereClause = " identify = ? and washerId = ?";
        // These bind to the two question marks in order, identify first and washerId second; a row
        // changes only when both match.
        String[] whereArgs = {bean.getIdentify(), bean.getWasherId()};
        ContentValues values = new ContentValues();
        values.put("washerStatus", bean.getWasherStatus());
        values.put("sysTime", bean.getSysTime());
        values.put("startWashingTime", bean.getStartWashingTime());
        values.put("endWashingTime", bean.getEndWashingTime());
        values.put("localStartTime", bean.getLocalStartTime());
        values.put("localEndTime", bean.getLocalEndTime());
        values.put("expectedWorkingTime",
                bean.getExpectedWorkingTime());
        dbUtils.update(tableName, whereClause, whereArgs, values);
        dbUtils.close();
    }
}
