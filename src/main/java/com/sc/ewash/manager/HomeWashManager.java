/*
 * Stores washer detail records for each logged-in account. Each filtered call builds a where
 * clause that starts with identify equal to the current login account from EApplication.userInfo
 * and hands it to HomeWashDbManager, so that user must be set before any method except insert and
 * selectAll runs. Rows of other accounts are never touched by these filtered calls.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.sqlite.HomeWashDbManager;

import java.util.List;

public class HomeWashManager {

	/**
	 * 洗衣机信息数据库
	 */
	private HomeWashDbManager homeWashDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public HomeWashManager(Context context) {
		homeWashDbManager = new HomeWashDbManager(context);
	}
	
	public void deleteHomeWash(){
		String where = " identify = " + EApplication.userInfo.getLoginAccount();
		homeWashDbManager.delete(where);
	}
	
	public void deleteHomeWashById(String id){
		String where = " identify = " + EApplication.userInfo.getLoginAccount()+ " and  washerId="+id;
		homeWashDbManager.delete(where);
	}
	
	public int getCount(String id){
			// Counts this account's rows for one washerId.
			String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washerId="+id;
			return homeWashDbManager.getCount(where);
	}
	/**
	 * Same as getCount with an extra washerStatus match; for example, id 7 and status 2 counts
	 * only washer 7's rows in status 2 for this account.
	 */
	public int getCountByWasherStatus(String id,int washerStatus){
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washerId="+id + " and washerStatus="+washerStatus;
		return homeWashDbManager.getCount(where);
}

	public void insert(WasherDetail washerInfo) {
		homeWashDbManager.insert(washerInfo);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<WasherDetail> selectAll(String selection, String selectionArgs) {
		return homeWashDbManager.selectAll(selection, selectionArgs);
	}
	
	public WasherDetail selectByWasherId(String washerId,String washerStatus) {
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washerId="+washerId +" and washerStatus="+washerStatus;
		return homeWashDbManager.selectOne(where);
	}
	
	public List<WasherDetail> selectHomeWash(){
		// The ORDER BY is appended inside the selection string, so the newest ids come first;
		// selectionArgs is null because the clause has no placeholders.
		String where = " identify = " + EApplication.userInfo.getLoginAccount()  + "   ORDER BY id desc ";
		return homeWashDbManager.selectAll(where,null);
	}
	
	public List<WasherDetail>selectWashByArea(String id){
		// Limited to one washAreaId and also ordered newest first.
		String where = " identify = " + EApplication.userInfo.getLoginAccount() + " and  washAreaId="+id + "  ORDER BY id desc ";
		return homeWashDbManager.selectAll(where,null);
	}
}
