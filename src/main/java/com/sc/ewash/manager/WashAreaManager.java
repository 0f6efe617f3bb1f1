/*
 * Caches Washer rows for each logged-in account through WashAreaDbManager. The filtered calls
 * scope every query by identify equal to EApplication.userInfo's login account, with the area and
 * floor values written directly into the clause text.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.Washer;
import com.sc.ewash.sqlite.WashAreaDbManager;

import java.util.List;

public class WashAreaManager {

	/**
	 * 洗衣机信息数据库
	 */
	private WashAreaDbManager washAreaDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public WashAreaManager(Context context) {
		washAreaDbManager = new WashAreaDbManager(context);
	}
	
	public void deleteWasher(){
		String where = " identify = " + EApplication.userInfo.getLoginAccount();
		washAreaDbManager.delete(where);
	}

	public void insert(Washer washer) {
		washAreaDbManager.insert(washer);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<Washer> selectAll(String selection, String selectionArgs) {
		return washAreaDbManager.selectAll(selection, selectionArgs);
	}
	
	public Washer selectByWashAreaId(String washAreadId,String floors) {
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washAreaId="+washAreadId+" and floors="+floors;
		// Matches one area and floor for this account and returns a single Washer through
		// selectOne.
		return washAreaDbManager.selectOne(where);
	}

	/**
	 * (功能说明)分页查询洗衣房信息
	 * 
	 * @param pageSize
	 * @param pageNum
	 * @param fromStart
	 * @param washAreadId
	 * @return
	 */
	public List<Washer> selectWashByPage(int pageSize, int pageNum,
			boolean fromStart,String washAreadId) {
		int fromNum = 0;
		if (fromStart) {
			// fromStart loads pages 1 to pageNum at once, so pageSize 20 and pageNum 2 give limit
			// 0,40; otherwise only page pageNum is loaded, giving limit 20,20.
			pageSize = pageSize * pageNum;
		} else {
			fromNum = (pageNum - 1) * pageSize;
		}

		// Restricted to one washAreaId, with the lowest ids first.
		String condition = " identify = "
				+ EApplication.userInfo.getLoginAccount() // 管理员ID条件
				+ " and washAreaId="
				+ washAreadId
				+ "  ORDER BY id asc " 
						 + "limit " + String.valueOf(fromNum) + ","
						+ String.valueOf(pageSize);
	
		return washAreaDbManager.selectAll(condition, null);
	}


	/**
	 * (功能说明)更新洗衣房信息
	 * 
	 * @param washer
	 *            洗衣房数据信息
	 */
	public void updateWasher(Washer washer) {
		washAreaDbManager.update(washer);
	}
}
