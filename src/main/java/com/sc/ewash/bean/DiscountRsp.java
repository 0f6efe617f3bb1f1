/*
 * Response wrapper that pairs an Rsphead with a Body; the body carries one Discount in giftMap and
 * a list of DiscountSub entries in giftMapList.
 */
package com.sc.ewash.bean;

import java.util.List;

public class DiscountRsp {
	private Body body;
	private Rsphead rsphead;
	public Body getBody() {
		return body;
	}
	public Rsphead getRsphead() {
		return rsphead;
	}
	/**
	 * Body is a non-static inner class, so an instance can only be created through an enclosing
	 * DiscountRsp.
	 */
	public class Body{
		private Discount giftMap;
		private List<DiscountSub> giftMapList;
		public Discount getGiftMap() {
			return giftMap;
		}
		public List<DiscountSub> getGiftMapList() {
			return giftMapList;
		}
		public void setGiftMap(Discount p_giftMap) {
			giftMap = p_giftMap;
		}
		public void setGiftMapList(List<DiscountSub> p_giftMapList) {
			giftMapList = p_giftMapList;
		}
		
	}
	public void setBody(Body p_body) {
		body = p_body;
	}
	public void setRsphead(Rsphead p_rsphead) {
		rsphead = p_rsphead;
	}
	
}
