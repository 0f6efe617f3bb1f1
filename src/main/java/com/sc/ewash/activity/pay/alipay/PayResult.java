/*
 * Parses a semicolon-separated string of key={value} parts, keeping only resultStatus and result;
 * a null input leaves both fields null.
 */
package com.sc.ewash.activity.pay.alipay;

/**
 * 支付宝支付结果: 解析 "resultStatus={..};result={..};memo={..}"
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		// For example, resultStatus={A};memo={B} yields resultStatus "A", and memo is ignored.
		// Parts without "={" or without a closing brace after it are skipped, and any ';' inside a
		// value splits it.
		for (String part : rawResult.split(";")) {
			int start = part.indexOf("={");
			int end = part.lastIndexOf("}");
			if (start < 0 || end < start) {
				continue;
			}
			String key = part.substring(0, start).trim();
			String value = part.substring(start + 2, end);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
