/*
 * Local store of messages and notices for the logged-in account, wrapping MessageInfoDbManager.
 * The delete methods keep the newest push entries so the latest push id survives a cleanup. Paged
 * reads build a SQLite LIMIT offset,count clause from page size and page number. Most other calls
 * delegate straight through to the database manager.
 */
package com.sc.ewash.manager;

import android.content.Context;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.sqlite.MessageInfoDbManager;

import java.util.List;

public class MessageManager {

	/**
	 * 通知与消息业务
	 */
	private MessageInfoDbManager messageInfoDbManager = null;

	/***
	 * 
	 * @param context
	 *            上下文
	 */
	public MessageManager(Context context) {
		messageInfoDbManager = new MessageInfoDbManager(context);
	}

	/**
	 * (功能说明)删除通知与清除消息
	 */
	public void deleteMsg() {
			// Deletes every row of this account except the row with the highest jpushMsgId among
			// type 1 rows and the row with the highest among rows whose type is above 1. IS NOT is
			// used so that a null subquery result, meaning no rows of that type, still lets rows
			// be deleted, where <> would compare against null and delete nothing.
			String where = " identify = ?" // 删除条件
					+ "  and jpushMsgId IS NOT (select max(jpushMsgId) "
					+ " from MESSAGE_INFO where identify = ? and type=1) "
					+ " and jpushMsgId IS NOT (select max(jpushMsgId) "
					+ " from MESSAGE_INFO where identify = ? and type>1)";

			String account = EApplication.userInfo.getLoginAccount();
			// The account is bound three times, once for each ? in the clause, in order.
			messageInfoDbManager.delete(where, new String[] { account, account, account });
	}

	public void deleteNotice() {
			// Keeps only the single row with the highest jpushMsgId for this account, whatever its
			// type.
			String where = " identify = ?" // 删除条件
					+ " and jpushMsgId <>  (select max(jpushMsgId) "
					+ " from MESSAGE_INFO where identify = ?)";

			String account = EApplication.userInfo.getLoginAccount();
			messageInfoDbManager.delete(where, new String[] { account, account });
	}

	public int getCount(String condition) {
		return messageInfoDbManager.getCount(condition);
	}
	
	public boolean getCounts(String condition) {
		return messageInfoDbManager.getCounts(condition);
	}

	/**
	 * (功能说明)获取本地数据库中满足条件的消息最大推送id值
	 * 
	 * @return 满足条件的消息最大推送id值
	 */
	public long getMsgMaxJpushId(String condition) {
		return messageInfoDbManager
				.getMsgMaxJpushId(condition);
	}

	/**
	 * (功能说明)获取通知本地数据库所有通知最大id值
	 * 
	 * @return 获取通知本地数据库所有通知最大id值
	 */
	public long getNoticeMaxJpushId() {
		return messageInfoDbManager.getNoticeMaxJpushId();
	}

	/**
	 * (功能说明)创建数据
	 * 
	 * @param messageInfo
	 *            数据对象
	 * 
	 */
	public void insert(MessageInfo messageInfo) {
		messageInfoDbManager.insert(messageInfo);
	}

	/**
	 * (功能说明)全查
	 * 
	 * @return
	 */
	public List<MessageInfo> selectAll(String selection, String selectionArgs) {
		return messageInfoDbManager.selectAll(selection, selectionArgs);
	}

	/**
	 * (功能说明)分页查询消息信息
	 * 
	 * @param pageSize
	 *            每页查询条数
	 * @param pageNum
	 *            查询页数
	 * @param fromStart
	 *            是否从0开始
	 * @return 返回查询到的消息信息
	 */
	public List<MessageInfo> selectMsgByPage(int pageSize, int pageNum,
			boolean fromStart) {
		int fromNum = 0;
		if (fromStart) {
			// With fromStart, the query returns every page up to pageNum from offset 0; for
			// example, pageSize 10 and pageNum 3 give limit 0,30, while without fromStart the same
			// values give limit 20,10.
			pageSize = pageSize * pageNum;
		} else {
			fromNum = (pageNum - 1) * pageSize;
		}

		// 管理员ID条件
		String condition = " identify = "
				+ EApplication.userInfo.getLoginAccount() + " and status=1"
				+ " ORDER BY isRead,id desc "
				+ "limit "
				+ String.valueOf(fromNum)
				+ "," + String.valueOf(pageSize);
		// Rows sort by isRead ascending first and by newest id second, so they group by the read
		// flag before recency.
		return messageInfoDbManager.selectAll(condition, null);
	}

	/**
	 * (功能说明)分页查询公告信息列表
	 * 
	 * @param pageSize
	 *            每页查询条数
	 * @param pageNum
	 *            查询页数
	 * @param fromStart
	 *            是否从0开始
	 * @return 返回查询到的公告信息
	 */
	public List<MessageInfo> selectNoticeByPage(int pageSize, int pageNum,
			boolean fromStart) {
		int fromNum = 0;
		if (fromStart) {
			pageSize = pageSize * pageNum;
		} else {
			fromNum = (pageNum - 1) * pageSize;
		}

		// Same paging arithmetic, filter and ordering as selectMsgByPage; the two queries differ
		// only in whitespace.
		String condition = " identify = "
				+ EApplication.userInfo.getLoginAccount() // 管理员ID条件
				+ "  and status=1"
				+ " ORDER BY isRead,id desc "
				+ "limit " + String.valueOf(fromNum) + ",  "
				+ String.valueOf(pageSize);
		
		return messageInfoDbManager.selectAll(condition, null);
	}

	/**
	 * (功能说明)更新通知或消息信息
	 * 
	 * @param messgaeInfo
	 *            通知或消息信息
	 */
	public void update(MessageInfo messgaeInfo) {
		messageInfoDbManager.update(messgaeInfo);
	}

	/**
	 * (功能说明)更新消息状态信息
	 * 
	 */
	public void updateMessageStatus() {
		messageInfoDbManager.updateMessageStatus();
	}

	/**
	 * (功能说明)通过推送消息id更新公告信息
	 * 
	 * @param noticeInfo
	 *            公告数据信息
	 */
	public void updateNoticeByJupshMsgId(MessageInfo noticeInfo) {
		messageInfoDbManager.updateNoticeByJupshMsgId(noticeInfo);
	}

	/**
	 * (功能说明)更新公告状态
	 */
	public void updateNoticeStatus() {
		messageInfoDbManager.updateNoticeStatus();
	}
}
