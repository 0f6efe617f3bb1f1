/*
 * Holds the common answer head as two plain properties. An svrcode that is never set reads as 0,
 * the same value as success.
 */
package com.sc.ewash.bean;

/**
 * The head of every server answer: svrcode 0 is success, errmsg the server's message otherwise.
 */
public class Rsphead {

	private int svrcode;

	private String errmsg;

	public int getSvrcode() {
		return svrcode;
	}

	public void setSvrcode(int svrcode) {
		this.svrcode = svrcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
}
