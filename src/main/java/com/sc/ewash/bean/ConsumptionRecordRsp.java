/*
 * Wraps a consumption record answer in the common Rsphead plus a Body that holds the list of
 * ConsumptionRecord entries.
 */
package com.sc.ewash.bean;

import java.util.List;

public class ConsumptionRecordRsp {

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
		 * Stays null unless set, so a body without a list gives null, not an empty list.
		 */
		private List<ConsumptionRecord> consumptionList;

		public List<ConsumptionRecord> getConsumptionList() {
			return consumptionList;
		}

		public void setConsumptionList(List<ConsumptionRecord> consumptionList) {
			this.consumptionList = consumptionList;
		}
	}
}
