/*
 * Pairs a response head with a Body whose only content is the list of WasherAddress entries.
 */
package com.sc.ewash.bean.washer;

import com.sc.ewash.bean.Rsphead;
import java.util.List;

/**
 * 请求洗衣机房地址列表后端返回的对象
 *
 */
public class WasherAddressRsp {

	private Body body;
	private Rsphead rsphead;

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
		 * Null until set, and unlike Washer.subData it has no empty default, so callers must check
		 * before iterating.
		 */
		private List<WasherAddress> washAreaNameList;

		public Body() {
			super();
		}

		public List<WasherAddress> getWashAreaNameList() {
			return washAreaNameList;
		}

		public void setWashAreaNameList(List<WasherAddress> washAreaNameList) {
			this.washAreaNameList = washAreaNameList;
		}
	}

}
