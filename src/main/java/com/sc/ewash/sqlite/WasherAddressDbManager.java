/*
 * Stores washer address entries in the WASHER_ADDRESS table and reads them back as WasherAddress
 * objects, either from the caller's raw SQL or from a table query. Each database method opens the
 * shared DatabaseUtils helper, runs one statement, closes any cursor, then closes the helper.
 * Inserts write seven columns. Reads fill only building, washAreaId, schoolAreaName and
 * schoolAreaId.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.washer.WasherAddress;

import java.util.ArrayList;
import java.util.List;

public class WasherAddressDbManager {
    /**
     * Built once from the Context and opened and closed around each database call.
     */
    private DatabaseUtils dbUtils;

    public WasherAddressDbManager(Context context) {
        dbUtils = new DatabaseUtils(context);
    }

    /**
     * 功能描述：删除符合条件的记录
     */
    public void delete(String condition) {
        // The condition is passed unchanged as the filter for WASHER_ADDRESS rows.
        dbUtils.open();
        String table = "WASHER_ADDRESS";
        dbUtils.delete(table, condition);
        dbUtils.close();
    }

    /**
     * Runs the caller's complete SQL statement, so its result must include building, washAreaId,
     * schoolAreaName and schoolAreaId for the row mapper to find them.
     */
    public List<WasherAddress> findWasherAddressList(String sql) {
        List<WasherAddress> addressList = new ArrayList<WasherAddress>();
        dbUtils.open();
        Cursor cursor = dbUtils.sqlFindAll(sql, null);
        while (cursor.moveToNext()) {
            WasherAddress wa = getWasherTypes(cursor);
            addressList.add(wa);
        }
        cursor.close();
        dbUtils.close();
        return addressList;

    }

    /**
     * Eight columns are selected, but getWasherTypes copies only four of them into the result
     * objects.
     */
    public String[] getFields() {
        String[] fields = new String[]{"id", "building",
                "dorm", "washAreaId",
                "washAreaName", "identify",
                "schoolAreaId", "schoolAreaName"};
        return fields;
    }

    // 将游标当前行转换成数据对象
    private WasherAddress getWasherTypes(Cursor cursor) {
        // Reads four columns by name; every other field of the returned object keeps the value the
        // WasherAddress constructor gives it.
        WasherAddress wa = new WasherAddress();
        wa.setBuilding(cursor.getString(cursor.getColumnIndex("building")));
        wa.setWashAreaId(cursor.getString(cursor.getColumnIndex("washAreaId")));
        wa.setSchoolAreaName(cursor.getString(cursor.getColumnIndex("schoolAreaName")));
        wa.setSchoolAreaId(cursor.getString(cursor.getColumnIndex("schoolAreaId")));
        return wa;
    }

    public void insert(WasherAddress wa) {
        dbUtils.open();
        String table = "WASHER_ADDRESS";
        ContentValues values = setContentValues(wa);
        dbUtils.insert(table, values);
        dbUtils.close();
    }

    // 将实体类转换成ContentValues放到数据库中保存
    private ContentValues setContentValues(WasherAddress wa) {
        // Every column except id is written.
        ContentValues values = new ContentValues();
        values.put("building", wa.getBuilding());
        values.put("dorm", wa.getDorm());
        values.put("washAreaId", wa.getWashAreaId());
        values.put("washAreaName", wa.getWashAreaName());
        values.put("identify", wa.getIdentify());
        values.put("schoolAreaId", wa.getSchoolAreaId());
        values.put("schoolAreaName", wa.getSchoolAreaName());
        return values;
    }

    public void update(WasherAddress wa, String condition) {
    }

    /**
     * Adds one WasherAddress per matching row; with no match the list is empty, not null.
     */
    public List<WasherAddress> selectAll(String selection, String selectionArgs) {
        List<WasherAddress> resultList = new ArrayList<WasherAddress>();
        dbUtils.open();
        String[] fields = getFields();
        String tableName = "WASHER_ADDRESS";
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            WasherAddress wa = getWasherTypes(cursor);
            resultList.add(wa);
        }
        cursor.close();
        dbUtils.close();
        return resultList;
    }
}
