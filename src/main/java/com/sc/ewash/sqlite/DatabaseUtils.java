/*
 * Wraps one SQLite database for the managers: open fetches the writable database from
 * DatabaseHelper and starts a transaction, the query, insert, update and delete methods run inside
 * it, and close commits it. Every other method needs open to have been called first and close
 * afterwards.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sc.ewash.sqlite.base.DatabaseHelper;

public class DatabaseUtils {


	private SQLiteDatabase sDatabase;
	private Context mContext;
	private DatabaseHelper dHelper;

	public DatabaseUtils(Context mContext) {
		this.mContext = mContext;
	}
	
	public void close() {
	    // The transaction is marked successful unconditionally, so every change made since open is
	    // committed here.
	    sDatabase.setTransactionSuccessful();
	    sDatabase.endTransaction();
		dHelper.close();
		// Clearing both references means the next use must go through open again.
		dHelper = null;
		sDatabase = null;
	}

	public boolean delete(String table, String where) {
		// True only when at least one row was removed.
		return sDatabase.delete(table, where, null) > 0;
	}

	public boolean delete(String table, String where, String[] whereArgs) {
		return sDatabase.delete(table, where, whereArgs) > 0;
	}

	public Cursor findAll(String table, String[] columns, String where, String orderBy) {
		return sDatabase.query(table, columns, where, null, null, null, orderBy);
	}

	public Cursor findId(String table, String[] columns, String where) {
		// A DISTINCT query; moveToFirst leaves the cursor on its first row so callers can read
		// columns without stepping, and on an empty result it simply finds no row.
		Cursor cursor = sDatabase.query(true, table, columns, where, null, null, null, null, null);
		if (cursor != null) {
		    cursor.moveToFirst();
        }
		return cursor;
	}

	public long insert(String table, ContentValues contentValues) {
		return sDatabase.insert(table, null, contentValues);
	}

	public long insertAll(String table, String nullColumnHack, ContentValues contentValues) {
		return sDatabase.insert(table, nullColumnHack, contentValues);
	}

	/**
	 * Opens the database and begins a transaction that {@link #close()} commits.
	 */
	public DatabaseUtils open() {
		dHelper = DatabaseHelper.getInstance(mContext);
		sDatabase = dHelper.getWritableDatabase();
		sDatabase.beginTransaction();
		return this;
	}

    public Cursor sqlFindAll(String sql, String[] selectionArgs) {
        return sDatabase.rawQuery(sql, selectionArgs);
    }

	public boolean update(String table, String where, String[] ids, ContentValues values) {
		return sDatabase.update(table, values, where, ids) > 0;
	}


}
