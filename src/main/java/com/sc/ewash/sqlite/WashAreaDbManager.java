/*
 * Keeps per-floor washer counts in the WASH_AREA table and converts between its rows and Washer
 * objects. Each database method opens the shared DatabaseUtils helper, does one delete, insert,
 * query or update, closes any cursor and then closes the helper. Rows are read through
 * getWasherTypes using the columns from getFields and written on insert through setContentValues.
 * The one-argument update changes only the working and not-working counts of rows found by area,
 * identify and floor.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.washer.Washer;

import java.util.ArrayList;
import java.util.List;

public class WashAreaDbManager {
    /**
     * Built from the Context once and opened and closed around every database call.
     */
    private DatabaseUtils dbUtils;

    public WashAreaDbManager(Context context) {
        dbUtils = new DatabaseUtils(context);
    }

    /**
     * 功能描述：删除符合条件的记录
     */
    public void delete(String condition) {
        // The condition is passed unchanged as the filter for WASH_AREA rows.
        dbUtils.open();
        String table = "WASH_AREA";
        dbUtils.delete(table, condition);
        dbUtils.close();
    }

    /**
     * Eight columns; id is read back but is not among the values put on insert.
     */
    public String[] getFields() {
        String[] fields = new String[]{"id", "floors",
                "identify", "totalCount",
                "workCount", "notWorkingCount",
                "faultCount", "washAreaId"};
        return fields;
    }

    private Washer getWasherTypes(Cursor cursor) {
        // Reads all eight columns by name, id and the four counts as ints and the rest as strings,
        // so the query's column order does not matter.
        Washer washer = new Washer();
        washer.setId(cursor.getInt(cursor.getColumnIndex("id")));
        washer.setWashAreaId(cursor.getString(cursor.getColumnIndex("washAreaId")));
        washer.setFloors(cursor.getString(cursor.getColumnIndex("floors")));
        washer.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
        washer.setTotalCount(cursor.getInt(cursor.getColumnIndex("totalCount")));
        washer.setWorkCount(cursor.getInt(cursor.getColumnIndex("workCount")));
        washer.setNotWorkingCount(cursor.getInt(cursor.getColumnIndex("notWorkingCount")));
        washer.setFaultCount(cursor.getInt(cursor.getColumnIndex("faultCount")));
        return washer;
    }

    public void insert(Washer washer) {
        dbUtils.open();
        String table = "WASH_AREA";
        ContentValues values = setContentValues(washer);
        dbUtils.insert(table, values);
        dbUtils.close();
    }

    // 将实体类转换成ContentValues放到数据库中保存
    private ContentValues setContentValues(Washer washer) {
        ContentValues values = new ContentValues();
        values.put("identify", washer.getIdentify());
        values.put("floors", washer.getFloors());
        values.put("totalCount", washer.getTotalCount());
        values.put("workCount", washer.getWorkCount());
        values.put("notWorkingCount", washer.getNotWorkingCount());
        values.put("faultCount", washer.getFaultCount());
        values.put("washAreaId", washer.getWashAreaId());
        return values;
    }

    /**
     * Adds one Washer per matching row in cursor order; with no match the list is empty, not null.
     */
    public List<Washer> selectAll(String selection, String selectionArgs) {
        List<Washer> washerList = new ArrayList<Washer>();
        dbUtils.open();
        String[] fields = getFields();
        String tableName = "WASH_AREA";
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            washerList.add(getWasherTypes(cursor));
        }
        cursor.close();
        dbUtils.close();
        return washerList;
    }

    public Washer selectOne(String condition) {
        // A fresh Washer is returned instead of null when the cursor has no rows.
        Washer washer = new Washer();
        dbUtils.open();
        String table = "WASH_AREA";
        String[] fields = getFields();
        Cursor cursor = dbUtils.findId(table, fields, condition);
        if (cursor.getCount() > 0) {
            washer = getWasherTypes(cursor);
        }
        cursor.close();
        dbUtils.close();
        return washer;
    }

    public void update(Washer subData, String s) {

    }

    /**
     * Only workCount and notWorkingCount are rewritten; totalCount and faultCount keep their
     * stored values.
     */
    public void update(Washer subData) {
        dbUtils.open();
        String tableName = "WASH_AREA";
        ContentValues values = new ContentValues();
        values.put("workCount", subData.getWorkCount());
        values.put("notWorkingCount", subData.getNotWorkingCount());
        String whereClause = "washAreaId = ? and identify = ? and floors=?";
        // Values bind to the three question marks in order, so for area 5, identify A and floor 3
        // the filter is washAreaId = 5 and identify = A and floors = 3; reordering either the
        // clause or this array mismatches them.
        String[] whereArgs = {String.valueOf(subData.getWashAreaId()), subData.getIdentify(), subData.getFloors()};
        dbUtils.update(tableName, whereClause, whereArgs, values);
        dbUtils.close();
    }
}
