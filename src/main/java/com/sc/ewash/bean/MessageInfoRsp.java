/*
 * Pairs a response header with a body that can carry either a list of MessageInfo or a single
 * MessageInfo. Both start null.
 */
package com.sc.ewash.bean;

import java.util.List;

public class MessageInfoRsp {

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
	 * messages and message are independent fields, so a caller must check whichever one the
	 * request returns.
	 */
	public class Body {

		private List<MessageInfo> messages;

		private MessageInfo message;

		public MessageInfo getMessage() {
			return message;
		}

		public List<MessageInfo> getMessages() {
			return messages;
		}

		public void setMessage(MessageInfo message) {
			this.message = message;
		}

		public void setMessages(List<MessageInfo> messages) {
			this.messages = messages;
		}
	}
}
