/*
 * Pairs a response header with a body that carries a single ClientInfo. Body is a non-static inner
 * class tied to an outer instance.
 */
package com.sc.ewash.bean;

public class ClientInfoRsp {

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

		private ClientInfo clientInfo;

		public ClientInfo getClientInfo() {
			return clientInfo;
		}

		public void setClientInfo(ClientInfo clientInfo) {
			this.clientInfo = clientInfo;
		}
	}
}
