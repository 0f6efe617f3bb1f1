/*
 * Pairs a response header with an empty body. Body here has package-private access, unlike the
 * public Body in the sibling response classes.
 */
package com.sc.ewash.bean;

public class ModfyPasswordRsp {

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

	class Body {
	}
}
