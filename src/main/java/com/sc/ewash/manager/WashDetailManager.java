/*
 * Stores washer details for each logged-in account through WashDetailDbManager. The filtered reads
 * and the delete all start from identify equal to EApplication.userInfo's login account, so that
 * user must be set first.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.sqlite.WashDetailDbManager;

import java.util.List;

public class WashDetailManager {

	/**
	 * 洗衣机信息数据库
	 */
	private WashDetailDbManager washDetailDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public WashDetailManager(Context context) {
		washDetailDbManager = new WashDetailDbManager(context);
	}

	public void deleteWasherDetail(){
		String where = " identify = " + EApplication.userInfo.getLoginAccount();
		washDetailDbManager.delete(where);
	}

	public void insert(WasherDetail washer) {
		washDetailDbManager.insert(washer);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<WasherDetail> selectAll(String selection, String selectionArgs) {
		return washDetailDbManager.selectAll(selection, selectionArgs);
	}
	
	public List<WasherDetail>  selectByAreaIdAndTypeId(String washAreadId,String washerTypeId,String floors) {
		// Narrows the rows to one washer type in one area and floor, ordered by washerId
		// ascending.
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and washerTypeId="+washerTypeId+"  and  washAreaId="+washAreadId+" and floors="+floors+"  ORDER BY washerId asc ";
		return washDetailDbManager.selectAll(where,null);
	}
	
	public WasherDetail selectByWasherId(String washerId) {
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washerId="+washerId;
		// Returns a single record through selectOne for this account and washerId.
		return washDetailDbManager.selectOne(where);
	}
	
	/**
	 * (功能说明)更新洗衣机信息
	 * 
	 * @param washer
	 *            洗衣机数据信息
	 */
	public void updateStatus(WasherDetail washer) {
		// Hands the whole WasherDetail object to the database update.
		washDetailDbManager.update(washer);
	}

}
