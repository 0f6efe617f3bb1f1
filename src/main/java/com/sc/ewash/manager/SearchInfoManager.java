/*
 * Search history for the logged-in account, grouped by a numeric search type. Each lookup builds
 * SQL around identify equal to the current account and hands it to SearchInfoDbManager.
 * findAllByType passes a full select statement, while the other calls pass only a where clause.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.SearchInfo;
import com.sc.ewash.sqlite.SearchInfoDbManager;
import com.sc.ewash.utils.EUtils;

import java.util.List;

/**
 * (功能说明)查询历史数据库业务功能
 * 
 */
public class SearchInfoManager {

	/**
	 * 查询历史数据库
	 */
	private SearchInfoDbManager searchInfoDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public SearchInfoManager(Context context) {
		searchInfoDbManager = new SearchInfoDbManager(context);
	}

	/**
	 * (功能说明)删除指定检索类型的检索条件
	 * 
	 * @param searchType
	 *            检索类型
	 */
	public void deleteSeachInfoByType(int searchType) {

		// 删除检索类型条件
		String where = " identify = " + EApplication.userInfo.getLoginAccount() //管理员ID
				+ " and searchType=" + searchType;

		// Removes every history entry of one type, for this account only.
		searchInfoDbManager.delete(where);
	}

	/**
	 * (功能说明)通过检索内容和类型，查询满足条件的检索名称
	 * 
	 * @param searchType
	 *            检索类型
	 * @param searchName
	 *            检索内容
	 * @return 返回查询到的检索名称
	 */
	public List<String> findAllByType(int searchType, String searchName) {

		// 查询命令
		String condtion = " select distinct searchName "
				+ " from SEARCH_INFO WHERE identify ="
				+ EApplication.userInfo.getLoginAccount() // 条件管理员ID
				+ " and searchType=" + searchType;

		// The like filter is added only when EUtils.checkNull accepts searchName; otherwise every
		// distinct name of the type is returned.
		if (EUtils.checkNull(searchName)) {
			// 单引号转义，避免破坏SQL语句
			condtion += (" and searchName like '%" + searchName.replace("'", "''") + "%'");
		}

		// Ordering by id descending puts the newest searches first.
		condtion += "  order by id desc ";
		return searchInfoDbManager.findAllByType(condtion);
	}

	/**
	 * (功能说明)通过检索类型查找最后一条检索条件
	 * 
	 * @param searchType
	 *            检索类型
	 * @return 最后一条检索条件
	 */
	public SearchInfo findLastSearchInfo(int searchType) {

		// 查询命令
		String condtion = " identify = "
				+ EApplication.userInfo.getLoginAccount() // 条件管理员ID
				+ " and searchType=" + searchType + " ORDER BY  id desc"
				+ " limit " + 0 + "," + 1;

		// limit 0,1 keeps only the newest row of this type, so selectOne receives at most one
		// record.
		return searchInfoDbManager.selectOne(condtion);
	}
	
	public boolean getCounts(String condition) {
		return searchInfoDbManager.getCounts(condition);
	}

	/**
	 * (功能说明)创建数据
	 * 
	 * @param searchInfo
	 *            数据对象
	 * 
	 */
	public void insert(SearchInfo searchInfo) {
		searchInfoDbManager.insert(searchInfo);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<SearchInfo> selectAll(String selection, String selectionArgs) {
		return searchInfoDbManager.selectAll(selection, selectionArgs);
	}

	/**
	 * (功能说明)通过查询查询类型，查找所有检索条件列表
	 * 
	 * @param searchType
	 *            查询类型
	 * @return 返回查询结果
	 */
	public List<String> selectSearchName(int searchType) {

		// 查询命令
		String condition = " identify = "
				+ EApplication.userInfo.getLoginAccount() // 条件管理员ID
				+ " and searchType=" + searchType + " ORDER BY  id desc ";

		// All filtering and ordering are in the where clause; the second argument is passed empty.
		return searchInfoDbManager.selectSearchName(condition, "");
	}
}
