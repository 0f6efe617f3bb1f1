/*
 * Stores SubData rows for each logged-in account in WashTypeDbManager. insert and selectAll pass
 * straight through, while the delete and the area query filter by identify equal to
 * EApplication.userInfo's login account.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.SubData;
import com.sc.ewash.sqlite.WashTypeDbManager;

import java.util.List;

public class WashTypeManager {

	/**
	 * 洗衣机信息数据库
	 */
	private WashTypeDbManager washTypeDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public WashTypeManager(Context context) {
		washTypeDbManager = new WashTypeDbManager(context);
	}
	
	public void deleteWashSubData(){
		String where = " identify = " + EApplication.userInfo.getLoginAccount();
		washTypeDbManager.delete(where);
	}

	/**
	 * (功能说明)创建数据
	 * 
	 * @param subData
	 *            数据对象
	 * 
	 */
	public void insert(SubData subData) {
		washTypeDbManager.insert(subData);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<SubData> selectAll(String selection, String selectionArgs) {
		return washTypeDbManager.selectAll(selection, selectionArgs);
	}
	
	public List<SubData> selectSubDataByArea(String  washAreadId ,String floors) {
		// Returns rows for one area and floor in ascending id order; the ORDER BY is part of the
		// selection string, so no selection args are passed.
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washAreaId="+washAreadId+"  and floors="+floors+"   ORDER BY id asc ";
		return washTypeDbManager.selectAll(where,null);
	}
	
}
