/*
 * Holds one message as plain properties with getters and setters only. Nothing is checked,
 * converted or derived, so each value comes back exactly as it was set, including null for the
 * String fields and 0 for number fields that were never set.
 */
package com.sc.ewash.bean;

/**
 * A pushed or fetched message (table MESSAGE_INFO). noticeBarTitle/noticeBarContent are the
 * notification's texts; balance comes with an invitation reward (type 7).
 */
public class MessageInfo {

	/**
	 * The int row id; it is separate from the long dataId further down.
	 */
	private int id;

	private String identify;

	private String title;

	private String content;

	/**
	 * An int flag rather than a boolean, so any number set here, not only 0 and 1, is kept
	 * unchanged.
	 */
	private int isRead;

	/**
	 * Send and read times are kept as text; no format is parsed or enforced here.
	 */
	private String sendTime;

	private String readTime;

	private int type;

	private String url;

	/**
	 * The push message id, kept as text.
	 */
	private String jpushMsgId;

	/**
	 * A long, unlike id; it is 0 until set.
	 */
	private long dataId;

	private String createName;

	private int status;

	private String noticeBarTitle;

	private String noticeBarContent;

	/**
	 * Text here, unlike the Double balance of RechargeRsp.Body, so no number conversion happens on
	 * set or get.
	 */
	private String balance;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getReadTime() {
		return readTime;
	}

	public void setReadTime(String readTime) {
		this.readTime = readTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getJpushMsgId() {
		return jpushMsgId;
	}

	public void setJpushMsgId(String jpushMsgId) {
		this.jpushMsgId = jpushMsgId;
	}

	public long getDataId() {
		return dataId;
	}

	public void setDataId(long dataId) {
		this.dataId = dataId;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getNoticeBarTitle() {
		return noticeBarTitle;
	}

	public void setNoticeBarTitle(String noticeBarTitle) {
		this.noticeBarTitle = noticeBarTitle;
	}

	public String getNoticeBarContent() {
		return noticeBarContent;
	}

	public void setNoticeBarContent(String noticeBarContent) {
		this.noticeBarContent = noticeBarContent;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
