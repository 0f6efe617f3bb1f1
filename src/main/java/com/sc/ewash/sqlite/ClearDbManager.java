/*
 * Deletes the saved search records of the signed-in account from SEARCH_INFO, inside one
 * open/close transaction of DatabaseUtils.
 */
package com.sc.ewash.sqlite;

import android.content.Context;

import com.sc.ewash.application.EApplication;

import java.util.ArrayList;
import java.util.List;

public class ClearDbManager {
	private DatabaseUtils dbUtils;
	public static List<String> goodString = new ArrayList<String>();

	public ClearDbManager(Context context) {
		dbUtils = new DatabaseUtils(context);
	}

	public void deleteAll() {
		dbUtils.open();
		String where = "identify = ?";
		// EApplication.userInfo must be set before this runs, since its login account is the
		// delete key.
		dbUtils.delete("SEARCH_INFO", where, new String[] { EApplication.userInfo.getLoginAccount() });
		dbUtils.close();
	}
}
