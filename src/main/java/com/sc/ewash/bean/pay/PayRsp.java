/*
 * Holds the backend's reply to a pay request: a response head plus a nested Body that carries the
 * balance, the washing start and end times, the expected working time, maintainer contact and a
 * status-change flag. Every value is filled through a setter and read back through a getter, with
 * no logic of its own.
 */
package com.sc.ewash.bean.pay;

import com.sc.ewash.bean.Rsphead;

/**
 * 支付请求后端返回的对象
 */
public class PayRsp {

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
	 * 返回体
	 *
	 */
	public class Body {

		/**
		 * Boxed Double, so it stays null when the reply omits a balance, and unboxing it into a
		 * double then throws NullPointerException.
		 */
		private Double balance;

		private String endWashingTime;

		private Integer expectedWorkingTime;

		private String maintainerName;

		private String mphone;

		private String startWashingTime;

		/**
		 * Primitive boolean, so an unset flag reads as false and a missing value can't be told
		 * apart from an explicit false.
		 */
		private boolean statusChange;

		private String sysTime;

		/**
		 * Body is a non-static inner class, so this constructor needs an enclosing PayRsp
		 * instance, as in payRsp.new Body().
		 */
		public Body() {
			super();
		}

		public Double getBalance() {
			return balance;
		}

		public String getEndWashingTime() {
			return endWashingTime;
		}

		public Integer getExpectedWorkingTime() {
			return expectedWorkingTime;
		}

		public String getMaintainerName() {
			return maintainerName;
		}

		public String getMphone() {
			return mphone;
		}

		public String getStartWashingTime() {
			return startWashingTime;
		}

		public String getSysTime() {
			return sysTime;
		}

		public boolean isStatusChange() {
			return statusChange;
		}

		public void setBalance(Double balance) {
			this.balance = balance;
		}

		public void setEndWashingTime(String endWashingTime) {
			this.endWashingTime = endWashingTime;
		}

		public void setExpectedWorkingTime(Integer expectedWorkingTime) {
			this.expectedWorkingTime = expectedWorkingTime;
		}

		public void setMaintainerName(String maintainerName) {
			this.maintainerName = maintainerName;
		}

		public void setMphone(String mphone) {
			this.mphone = mphone;
		}

		public void setStartWashingTime(String startWashingTime) {
			this.startWashingTime = startWashingTime;
		}

		public void setStatusChange(boolean statusChange) {
			this.statusChange = statusChange;
		}

		public void setSysTime(String sysTime) {
			this.sysTime = sysTime;
		}
	}
}
