/*
 * Wraps a recharge history answer in the common Rsphead plus a Body that holds the list of
 * RechargeRecord entries.
 */
package com.sc.ewash.bean;

import java.util.List;

public class RechargeRecordRsp {

	private Rsphead rsphead;

	private Body body;

	public Body getBody() {
		return body;
	}

	public Rsphead getRsphead() {
		return rsphead;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setRsphead(Rsphead rsphead) {
		this.rsphead = rsphead;
	}

	public class Body {

		/**
		 * Stays null unless set, so callers get null, not an empty list, for an answer without
		 * this list.
		 */
		private List<RechargeRecord> rechargeAccounts;

		public List<RechargeRecord> getRechargeAccounts() {
			return rechargeAccounts;
		}

		public void setRechargeAccounts(List<RechargeRecord> rechargeAccounts) {
			this.rechargeAccounts = rechargeAccounts;
		}
	}
}
