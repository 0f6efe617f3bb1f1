/*
 * Pairs a response header with a body wrapping one UserInfo.
 */
package com.sc.ewash.bean;

public class UserInfoRsp {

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
	 * Body is non-static, so constructing it directly needs an enclosing UserInfoRsp instance.
	 */
	public class Body {

		private UserInfo userInfo;

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
		}
	}
}
