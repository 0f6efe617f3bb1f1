/*
 * Wipes local database data by delegating to ClearDbManager.deleteAll, through one database
 * manager created from the given context.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.sqlite.ClearDbManager;

public class ClearManager {

	/**
	 * 消除局部数据库数据
	 */
	private ClearDbManager clearDbManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public ClearManager(Context context) {
		clearDbManager = new ClearDbManager(context);
	}

	/**
	 * (功能说明)全局数据消除
	 */
	public void clearData() {
		clearDbManager.deleteAll();
	}
}
