/*
 * Keeps push messages per account in the MESSAGE_INFO table. Every public method that touches the
 * table brackets its work with dbUtils.open and close, so each call is a separate transaction.
 * Rows are keyed by the account stored in identify, and several methods read that account from
 * EApplication.userInfo, which must be set first. setContentValues and getMessageInfo map between
 * MessageInfo and a row, and the two max methods return the highest jpushMsgId stored for the
 * account.
 */
package com.sc.ewash.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoDbManager {
	private DatabaseUtils dbUtils;

	public MessageInfoDbManager(Context context) {
		dbUtils = new DatabaseUtils(context);
	}

	public void insert(MessageInfo messageInfo) {
		dbUtils.open();
		dbUtils.insert("MESSAGE_INFO", setContentValues(messageInfo));
		dbUtils.close();
	}

	/**
	 * Only isRead changes; the row is matched by its id, turned into text for the bound argument,
	 * together with its identify.
	 */
	public void update(MessageInfo messageInfo) {
		dbUtils.open();
		ContentValues cv = new ContentValues();
		cv.put("isRead", messageInfo.getIsRead());
		String where = "id = ? and identify = ?";
		String[] ids = new String[] { messageInfo.getId() + "", messageInfo.getIdentify() };
		dbUtils.update("MESSAGE_INFO", where, ids, cv);
		dbUtils.close();
	}

	/**
	 * Same as update, but the row is matched by jpushMsgId instead of id.
	 */
	public void updateNoticeByJupshMsgId(MessageInfo messageInfo) {
		dbUtils.open();
		ContentValues cv = new ContentValues();
		cv.put("isRead", messageInfo.getIsRead());
		String where = " jpushMsgId = ? and identify = ? ";
		String[] ids = new String[] { messageInfo.getJpushMsgId() + "", messageInfo.getIdentify() };
		dbUtils.update("MESSAGE_INFO", where, ids, cv);
		dbUtils.close();
	}

	/**
	 * Sets status to 0 on every row of the signed-in account; updateMessageStatus below does
	 * exactly the same.
	 */
	public void updateNoticeStatus() {
		dbUtils.open();
		ContentValues cv = new ContentValues();
		cv.put("status", 0);
		String where = "identify = ? ";
		String[] ids = new String[] { EApplication.userInfo.getLoginAccount() };
		dbUtils.update("MESSAGE_INFO", where, ids, cv);
		dbUtils.close();
	}

	public void updateMessageStatus() {
		dbUtils.open();
		ContentValues cv = new ContentValues();
		cv.put("status", 0);
		String where = "identify = ? ";
		String[] ids = new String[] { EApplication.userInfo.getLoginAccount() };
		dbUtils.update("MESSAGE_INFO", where, ids, cv);
		dbUtils.close();
	}

	public void delete(String where, String[] whereArgs) {
		dbUtils.open();
		dbUtils.delete("MESSAGE_INFO", where, whereArgs);
		dbUtils.close();
	}

	/**
	 * Rows come back in orderBy order; the cursor starts before the first row, so moveToNext
	 * visits each one, and no match yields an empty list.
	 */
	public List<MessageInfo> selectAll(String where, String orderBy) {
		List<MessageInfo> beans = new ArrayList<MessageInfo>();
		dbUtils.open();
		Cursor cursor = dbUtils.findAll("MESSAGE_INFO", getFields(), where, orderBy);
		while (cursor.moveToNext()) {
			beans.add(getMessageInfo(cursor));
		}
		cursor.close();
		dbUtils.close();
		return beans;
	}

	public long getNoticeMaxJpushId() {
		dbUtils.open();
		Long maxId = 0L;
		StringBuffer sb = new StringBuffer();
		sb.append("select max(jpushMsgId) jpushMsgId");
		sb.append(" from MESSAGE_INFO ");
		sb.append(" where identify = ?");
		// max() is an aggregate, so the query returns one row even when the account has no
		// messages, and the loop assigns maxId once.
		Cursor cursor = dbUtils.sqlFindAll(sb.toString(), new String[] { EApplication.userInfo.getLoginAccount() });
		while (cursor.moveToNext()) {
			maxId = cursor.getLong(cursor.getColumnIndex("jpushMsgId"));
		}
		cursor.close();
		dbUtils.close();
		return maxId;
	}

	/**
	 * costNum is a comparison operator applied to the message type against 1.
	 */
	public long getMsgMaxJpushId(String costNum) {
		// A null argument becomes an empty string and surrounding spaces are trimmed, so " >= "
		// passes while null or "" fails the check and throws.
		String operator = costNum == null ? "" : costNum.trim();
		if (!isComparisonOperator(operator)) {
			throw new IllegalArgumentException("Unsupported comparison operator: " + costNum);
		}
		dbUtils.open();
		Long maxId = 0L;
		StringBuffer sb = new StringBuffer();
		sb.append("select max(jpushMsgId) jpushMsgId");
		sb.append(" from MESSAGE_INFO ");
		sb.append(" where ");
		sb.append(" identify = ?");
		sb.append(" and");
		// Only one of the whitelisted operators reaches the SQL text; for example "!=" produces
		// "type !=1", selecting messages whose type is not 1.
		sb.append(" type " + operator + "1");
		Cursor cursor = dbUtils.sqlFindAll(sb.toString(), new String[] { EApplication.userInfo.getLoginAccount() });
		while (cursor.moveToNext()) {
			maxId = cursor.getLong(cursor.getColumnIndex("jpushMsgId"));
		}
		cursor.close();
		dbUtils.close();
		return maxId;
	}

	private static boolean isComparisonOperator(String operator) {
		// Exact match against eight comparison operators; anything else, including extra
		// characters, is rejected.
		return "=".equals(operator) || "==".equals(operator) || "!=".equals(operator) || "<>".equals(operator)
				|| "<".equals(operator) || "<=".equals(operator) || ">".equals(operator) || ">=".equals(operator);
	}

	public String[] getFields() {
		String[] fields = new String[] { "id", "title", "content", "isRead", "sendTime", "readTime", "type", "url", "identify", "jpushMsgId", "dataId", "createName", "status" };
		return fields;
	}

	public int getCount(String where) {
		dbUtils.open();
		// A null where counts every message row of every account.
		Cursor cursor = dbUtils.findAll("MESSAGE_INFO", getFields(), where, null);
		int count = cursor.getCount();
		cursor.close();
		dbUtils.close();
		return count;
	}

	public boolean getCounts(String where) {
		dbUtils.open();
		Cursor cursor = dbUtils.findAll("MESSAGE_INFO", getFields(), where, null);
		int count = cursor.getCount();
		cursor.close();
		dbUtils.close();
		// True when at least one row matches where.
		if (count > 0) {
			return true;
		} else {
			return false;
		}
	}

	private ContentValues setContentValues(MessageInfo messageInfo) {
		ContentValues cv = new ContentValues();
		// id is not written here, so its value for a new row comes from the table.
		cv.put("identify", messageInfo.getIdentify());
		cv.put("title", messageInfo.getTitle());
		cv.put("content", messageInfo.getContent());
		cv.put("isRead", messageInfo.getIsRead());
		cv.put("sendTime", messageInfo.getSendTime());
		cv.put("readTime", messageInfo.getReadTime());
		cv.put("type", messageInfo.getType());
		cv.put("dataId", messageInfo.getDataId());
		cv.put("createName", messageInfo.getCreateName());
		cv.put("url", messageInfo.getUrl());
		cv.put("jpushMsgId", messageInfo.getJpushMsgId());
		cv.put("status", messageInfo.getStatus());
		return cv;
	}

	private MessageInfo getMessageInfo(Cursor cursor) {
		MessageInfo bean = new MessageInfo();
		bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
		bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
		bean.setIsRead(cursor.getInt(cursor.getColumnIndex("isRead")));
		bean.setSendTime(cursor.getString(cursor.getColumnIndex("sendTime")));
		bean.setReadTime(cursor.getString(cursor.getColumnIndex("readTime")));
		bean.setType(cursor.getInt(cursor.getColumnIndex("type")));
		bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
		bean.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
		// jpushMsgId is read back as a string, while the max queries above read the same column as
		// a long.
		bean.setJpushMsgId(cursor.getString(cursor.getColumnIndex("jpushMsgId")));
		bean.setCreateName(cursor.getString(cursor.getColumnIndex("createName")));
		bean.setDataId(cursor.getLong(cursor.getColumnIndex("dataId")));
		bean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
		return bean;
	}
}
