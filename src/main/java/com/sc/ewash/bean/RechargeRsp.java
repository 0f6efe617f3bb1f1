/*
 * Wraps a payment answer in the common Rsphead plus one flat Body holding every order field either
 * channel uses. Fields absent from an answer stay null. The Body only carries values: nothing here
 * builds, signs or checks them.
 */
package com.sc.ewash.bean;

/**
 * Answer to a recharge or payment-order request: the order fields Alipay and WeChat need, the
 * payment details id, and the new balance after a recharge is confirmed.
 */
public class RechargeRsp {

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
	 * A non-static inner class, so each Body belongs to an enclosing RechargeRsp.
	 */
	public class Body {

		private String outTradeNo;

		private String notifyUrl;

		private String itBPay;

		private String returnUrl;

		private String subject;

		/**
		 * A String named body inside Body: getBody here returns text, while RechargeRsp.getBody
		 * returns this Body object.
		 */
		private String body;

		/**
		 * The amount is kept as text and passed on without conversion or rounding.
		 */
		private String totalFee;

		/**
		 * Kept exactly as received; no code here computes or verifies it.
		 */
		private String sign;

		private String detailsId;

		private String appid;

		/**
		 * Field names follow the key spelling as it stands, underscores and casing included
		 * (mch_id, prepay_id, timesTamp). If these are filled by name-based parsing such as
		 * GsonUtils.jsonToObject, renaming a field stops it from being filled.
		 */
		private String mch_id;

		private String prepay_id;

		private String nonceStr;

		private String timesTamp;

		/**
		 * A boxed Double, so it is null when the answer carries no balance, and unboxing it then
		 * throws NullPointerException.
		 */
		private Double balance;

		public String getOutTradeNo() {
			return outTradeNo;
		}

		public void setOutTradeNo(String outTradeNo) {
			this.outTradeNo = outTradeNo;
		}

		public String getNotifyUrl() {
			return notifyUrl;
		}

		public void setNotifyUrl(String notifyUrl) {
			this.notifyUrl = notifyUrl;
		}

		public String getItBPay() {
			return itBPay;
		}

		public void setItBPay(String itBPay) {
			this.itBPay = itBPay;
		}

		public String getReturnUrl() {
			return returnUrl;
		}

		public void setReturnUrl(String returnUrl) {
			this.returnUrl = returnUrl;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getBody() {
			return body;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getTotalFee() {
			return totalFee;
		}

		public void setTotalFee(String totalFee) {
			this.totalFee = totalFee;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public String getDetailsId() {
			return detailsId;
		}

		public void setDetailsId(String detailsId) {
			this.detailsId = detailsId;
		}

		public String getAppid() {
			return appid;
		}

		public void setAppid(String appid) {
			this.appid = appid;
		}

		public String getMch_id() {
			return mch_id;
		}

		public void setMch_id(String mch_id) {
			this.mch_id = mch_id;
		}

		public String getPrepay_id() {
			return prepay_id;
		}

		public void setPrepay_id(String prepay_id) {
			this.prepay_id = prepay_id;
		}

		public String getNonceStr() {
			return nonceStr;
		}

		public void setNonceStr(String nonceStr) {
			this.nonceStr = nonceStr;
		}

		public String getTimesTamp() {
			return timesTamp;
		}

		public void setTimesTamp(String timesTamp) {
			this.timesTamp = timesTamp;
		}

		public Double getBalance() {
			return balance;
		}

		public void setBalance(Double balance) {
			this.balance = balance;
		}
	}
}
