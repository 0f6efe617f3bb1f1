/*
 * Stores washer type entries in the WASH_TYPE table and maps them to SubData objects. Delete,
 * insert and selectAll each open the shared DatabaseUtils helper, run one statement, close any
 * cursor and close the helper again. Rows are read with the six columns from getFields and written
 * through setContentValues without id.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.washer.SubData;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名: WashTypeDbManager.java
 */
public class WashTypeDbManager {
    /**
     * Created from the Context once and opened and closed within each database call.
     */
    private DatabaseUtils dbUtils;

    public WashTypeDbManager(Context context) {
        dbUtils = new DatabaseUtils(context);
    }

    /**
     * 功能描述：删除符合条件的记录
     */
    public void delete(String condition) {
        dbUtils.open();
        // The condition goes to the helper unchanged as the filter for WASH_TYPE rows.
        String table = "WASH_TYPE";
        dbUtils.delete(table, condition);
        dbUtils.close();
    }

    /**
     * Six columns; id is read back but never put on insert.
     */
    public String[] getFields() {
        String[] fields = new String[]{"id", "typeId",
                "identify", "typeName",
                "washAreaId", "floors"};
        return fields;
    }

    // 将游标当前行转换成数据对象
    private SubData getWasherTypes(Cursor cursor) {
        // Fills a SubData by column name, reading id as an int and the other five columns as
        // strings.
        SubData subData = new SubData();
        subData.setId(cursor.getInt(cursor.getColumnIndex("id")));
        subData.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
        subData.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
        subData.setTypeName(cursor.getString(cursor.getColumnIndex("typeName")));
        subData.setWashAreaId(cursor.getString(cursor.getColumnIndex("washAreaId")));
        subData.setFloors(cursor.getString(cursor.getColumnIndex("floors")));
        return subData;
    }

    public void insert(SubData sub) {
        dbUtils.open();
        String table = "WASH_TYPE";
        ContentValues values = setContentValues(sub);
        dbUtils.insert(table, values);
        dbUtils.close();
    }

    // 将实体类转换成ContentValues放到数据库中保存
    private ContentValues setContentValues(SubData sub) {
        // Writes the five columns other than id.
        ContentValues values = new ContentValues();
        values.put("identify", sub.getIdentify());
        values.put("typeId", sub.getTypeId());
        values.put("typeName", sub.getTypeName());
        values.put("washAreaId", sub.getWashAreaId());
        values.put("floors", sub.getFloors());
        return values;
    }

    /**
     * Returns one SubData per matching row in cursor order, and an empty list when nothing
     * matches.
     */
    public List<SubData> selectAll(String selection, String selectionArgs) {
        List<SubData> resultList = new ArrayList<SubData>();
        dbUtils.open();
        String[] fields = getFields();
        String tableName = "WASH_TYPE";
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            SubData subData = getWasherTypes(cursor);
            resultList.add(subData);
        }
        cursor.close();
        dbUtils.close();
        return resultList;
    }

    public void update(SubData bean, String condition) {
    }
}
