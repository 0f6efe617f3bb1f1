/*
 * Wraps an area answer in the common Rsphead plus a Body that holds the list of Area entries.
 */
package com.sc.ewash.bean;

import java.util.List;

public class AreaRsp {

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
	 * A non-static inner class, so each Body belongs to an AreaRsp instance.
	 */
	public class Body {

		private List<Area> areas;

		public List<Area> getAreas() {
			return areas;
		}

		public void setAreas(List<Area> areas) {
			this.areas = areas;
		}
	}
}
