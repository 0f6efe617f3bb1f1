/*
 * Response wrapper pairing an Rsphead with a Body that carries a page number, a total count and a
 * list of Washer entries; unlike the beans beside it, it does not implement Serializable.
 */
package com.sc.ewash.bean.washer;

import com.sc.ewash.bean.Rsphead;

import java.util.List;

public class WasherRsp {

	/**
	 * Body is a non-static inner class, so code outside WasherRsp needs an existing instance to
	 * create one, as in rsp.new Body().
	 */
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

	/**
	 * 获取洗衣房信息，消息体
	 */
	public class Body {
		/**
		 * Boxed Integers stay null until set.
		 */
		private Integer pageNo;
		private Integer totalCount;
		private List<Washer> washers;

		public Integer getPageNo() {
			return pageNo;
		}

		public Integer getTotalCount() {
			return totalCount;
		}

		public List<Washer> getWashers() {
			return washers;
		}

		public void setPageNo(Integer pageNo) {
			this.pageNo = pageNo;
		}

		public void setTotalCount(Integer totalCount) {
			this.totalCount = totalCount;
		}

		public void setWashers(List<Washer> washers) {
			this.washers = washers;
		}
	}
}
