/*
 * Wraps a merchant answer in the common Rsphead plus a Body that holds the list of Merchant
 * entries.
 */
package com.sc.ewash.bean;

import java.util.List;

public class MerchantRsp {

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
		 * Stays null unless set; no empty list is made by default.
		 */
		private List<Merchant> merchantList;

		public List<Merchant> getMerchantList() {
			return merchantList;
		}

		public void setMerchantList(List<Merchant> merchantList) {
			this.merchantList = merchantList;
		}
	}
}
