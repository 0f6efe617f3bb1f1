/*
 * Stores and reads saved search entries in the SEARCH_INFO table through one DatabaseUtils helper
 * built from the Context. Every method that touches the table opens the helper, runs one delete,
 * insert or query, reads and closes any cursor, then closes the helper, so no cursor or open
 * helper outlives a call. Reads either map whole rows to SearchInfo objects through getSearchInfo
 * or keep only the searchName strings. Inserts go the other way through setContentValues. The
 * column list for the table queries comes from getFields.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.bean.SearchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 查询条件
 */
public class SearchInfoDbManager {
    /**
     * Created once per manager and reopened for each call, since every database method closes it
     * again before returning.
     */
    private DatabaseUtils dbUtils;

    public SearchInfoDbManager(Context context) {
        dbUtils = new DatabaseUtils(context);
    }

    /**
     * 功能描述：删除符合条件的记录
     */
    public void delete(String condition) {
        // The condition string goes to the helper unchanged as the row filter for SEARCH_INFO.
        dbUtils.open();
        String table = "SEARCH_INFO";
        dbUtils.delete(table, condition);
        dbUtils.close();
    }

    /**
     * Runs the caller's complete SQL statement instead of a table and filter, so that statement
     * must select a column named searchName for the lookup below to find it; rows arrive in
     * whatever order the SQL gives.
     */
    public List<String> findAllByType(String sql) {
        List<String> searchInfoList = new ArrayList<String>();
        dbUtils.open();
        Cursor cursor = dbUtils.sqlFindAll(sql, null);
        while (cursor.moveToNext()) {
            String searchName = cursor.getString(cursor.getColumnIndex("searchName"));
            searchInfoList.add(searchName);
        }
        // The cursor is fully drained into plain strings and closed before the helper is closed,
        // so the returned list does not depend on either.
        cursor.close();
        dbUtils.close();
        return searchInfoList;
    }

    /**
     * Reports only whether any row matches, not how many: 0 matching rows gives false, 3 gives
     * true.
     */
    public boolean getCounts(String condition) {
        dbUtils.open();
        String table = "SEARCH_INFO";
        String[] fields = getFields();
        Cursor cursor = dbUtils.findAll(table, fields, condition, null);
        int count = cursor.getCount();
        cursor.close();
        dbUtils.close();
        return count > 0;
    }

    /**
     * Column names requested by the table queries; id is listed and read back by getSearchInfo but
     * is never put by setContentValues.
     */
    public String[] getFields() {
        String[] fields = new String[]{"id", "identify",
                "searchName", "searchType",
                "searchTime"};
        return fields;
    }

    // 将游标当前行转换成数据对象
    private SearchInfo getSearchInfo(Cursor cursor) {
        // Each column is found by name, so the order of the requested fields does not matter, only
        // that every name is present in the cursor.
        SearchInfo si = new SearchInfo();
        si.setId(cursor.getLong(cursor.getColumnIndex("id")));
        si.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
        si.setSearchName(cursor.getString(cursor.getColumnIndex("searchName")));
        si.setSearchType(cursor.getInt(cursor.getColumnIndex("searchType")));
        si.setSearchTime(cursor.getString(cursor.getColumnIndex("searchTime")));
        return si;
    }

    public void insert(SearchInfo searchInfo) {
        dbUtils.open();
        String table = "SEARCH_INFO";
        ContentValues values = setContentValues(searchInfo);
        dbUtils.insert(table, values);
        dbUtils.close();
    }

    // 将实体类转换成ContentValues放到数据库中保存
    private ContentValues setContentValues(SearchInfo searchInfo) {
        // id is left out, so insert never supplies a value for that column.
        ContentValues values = new ContentValues();
        values.put("identify", searchInfo.getIdentify());
        values.put("searchName", searchInfo.getSearchName());
        values.put("searchType", searchInfo.getSearchType());
        values.put("searchTime", searchInfo.getSearchTime());
        return values;
    }

    public List<SearchInfo> selectAll(String selection, String selectionArgs) {
        List<SearchInfo> siList = new ArrayList<SearchInfo>();
        dbUtils.open();
        String[] fields = getFields();
        String tableName = "SEARCH_INFO";
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            siList.add(getSearchInfo(cursor));
        }
        cursor.close();
        dbUtils.close();
        return siList;
    }

    /**
     * When the cursor has no rows, the freshly constructed SearchInfo is returned instead of null,
     * so a null check cannot detect a miss.
     */
    public SearchInfo selectOne(String condition) {
        SearchInfo si = new SearchInfo();
        dbUtils.open();
        String table = "SEARCH_INFO";
        String[] fields = getFields();
        Cursor cursor = dbUtils.findId(table, fields, condition);
        if (cursor.getCount() > 0) {
            si = getSearchInfo(cursor);
        }
        cursor.close();
        dbUtils.close();
        return si;
    }

    /**
     * Builds a full SearchInfo for each row but keeps only its searchName; with no match the list
     * is empty, never null.
     */
    public List<String> selectSearchName(String selection, String selectionArgs) {
        List<String> searchInfoList = new ArrayList<String>();
        dbUtils.open();
        String tableName = "SEARCH_INFO";
        String[] fields = getFields();
        Cursor cursor = dbUtils.findAll(tableName, fields, selection, selectionArgs);
        while (cursor.moveToNext()) {
            SearchInfo searchInfo = getSearchInfo(cursor);
            searchInfoList.add(searchInfo.getSearchName());
        }
        cursor.close();
        dbUtils.close();
        return searchInfoList;
    }
}
