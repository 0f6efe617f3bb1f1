/*
 * Pairs a response header with a body that holds only the userPhoto string.
 */
package com.sc.ewash.bean;

public class UploadPicRsp {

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
	 * Body is non-static, so an instance needs an enclosing UploadPicRsp.
	 */
	public class Body {

		private String userPhoto;
		
		public String getUserPhoto() {
			return userPhoto;
		}

		public void setUserPhoto(String userPhoto) {
			this.userPhoto = userPhoto;
		}
	}
}
