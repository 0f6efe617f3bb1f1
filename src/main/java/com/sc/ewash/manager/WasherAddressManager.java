/*
 * Caches laundry room addresses for each logged-in account through WasherAddressDbManager. A
 * building-name search returns its matches grouped by school area, and a paged read returns
 * address rows in ascending id order.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.WasherAddress;
import com.sc.ewash.sqlite.WasherAddressDbManager;

import java.util.List;

/**
 * 洗衣房局部数据库管理
 * 
 */
public class WasherAddressManager {

	/**
	 * 洗衣房数据库
	 */
	private WasherAddressDbManager washerAddressManager = null;

	/**
	 * 构造器函数
	 * 
	 * @param context
	 *            上下文
	 */
	public WasherAddressManager(Context context) {
		washerAddressManager = new WasherAddressDbManager(context);
	}
	
	public void deleteWasherAddress(){
		String where = " identify = " + EApplication.userInfo.getLoginAccount();
		washerAddressManager.delete(where);
	}

	public List<WasherAddress> findWasherAddressList(String buildName) {

		// 双引号转义，避免破坏SQL语句
		String keyword = buildName == null ? null : buildName.replace("\"", "\"\"");
		// 查询命令
		String condition = "";
		// Gives one result row per school area: group_concat joins the matching buildings, and
		// their washAreaId values, into comma-separated lists. For example, buildings A and B in
		// school area 5 give building "A,B" along with their two area ids. A null buildName stays
		// null, and string concatenation then writes the word null into the like pattern.
		condition = " select  group_concat(building) building, "
				+ "group_concat(washAreaId) washAreaId,schoolAreaId,schoolAreaName from WASHER_ADDRESS "
				+ "where identify =" + EApplication.userInfo.getLoginAccount()
				+ " and building like \"%" + keyword
				+ "%\" group by schoolAreaId,schoolAreaName";
		return washerAddressManager.findWasherAddressList(condition);
	}

	/**
	 * (功能说明)创建数据
	 * 
	 * @param washerAddress
	 *            数据对象
	 * 
	 */
	public void insert(WasherAddress washerAddress) {
		washerAddressManager.insert(washerAddress);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<WasherAddress> selectAll(String selection, String selectionArgs) {
		return washerAddressManager.selectAll(selection, selectionArgs);
	}

	/**
	 * (功能说明)分页查询洗衣房地址
	 * 
	 * @param pageSize
	 * @param pageNum
	 * @param fromStart
	 * @return
	 */
	public List<WasherAddress> selectWashByPage(int pageSize, int pageNum,
			boolean fromStart) {
		int fromNum = 0;
		if (fromStart) {
			// With fromStart, pageSize 15 and pageNum 2 give limit 0,30; without it, the same
			// values give limit 15,15.
			pageSize = pageSize * pageNum;
		} else {
			fromNum = (pageNum - 1) * pageSize;
		}
		
		String condition = " identify = "
				+ EApplication.userInfo.getLoginAccount() // 管理员ID条件
				+ "   ORDER BY id asc " + "limit " + String.valueOf(fromNum)
				+ "," + String.valueOf(pageSize);
	
		return washerAddressManager.selectAll(condition, null);
	}

}
