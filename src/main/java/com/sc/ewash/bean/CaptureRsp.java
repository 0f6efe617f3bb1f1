/*
 * Pairs a response header with a body describing a scanned washer: its status code, payment
 * details as WasherPay and a list of WashMainboard entries. washMainboards has a getter but no
 * setter in this class.
 */
package com.sc.ewash.bean;

import com.sc.ewash.bean.pay.WasherPay;

import java.util.List;

public class CaptureRsp {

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

	/**
	 * Body is an inner non-static class, so creating one by hand needs an enclosing CaptureRsp
	 * instance.
	 */
	public class Body {

		private int washerStatus;
		private WasherPay washer;
		private List<WashMainboard> washMainboards;

		public List<WashMainboard> getWashMainboards() {
			return washMainboards;
		}

		public WasherPay getWasher() {
			return washer;
		}

		public int getWasherStatus() {
			return washerStatus;
		}

		public void setWasher(WasherPay washer) {
			this.washer = washer;
		}

		public void setWasherStatus(int washerStatus) {
			this.washerStatus = washerStatus;
		}

	}
}
