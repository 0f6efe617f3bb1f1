// Stand-in for the Alipay payment SDK (billing): no payment can be made here, so pay answers
// "not paid" (resultStatus 6001, cancelled). Only a test's own call to setPaysForTest makes it
// answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean paysForTest;

	public PayTask(Activity activity) {
	}

	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	/** getVersion. */
	public String a() {
		return "stand-in";
	}

	/** pay: the result text the app parses. */
	public String a(String payInfo) {
		// Answers at once; the SDK's pay blocks while Alipay runs.
		if (paysForTest) {
			return "resultStatus={9000};result={" + payInfo + "&success=\"true\"};memo={}";
		}
		return "resultStatus={6001};result={};memo={用户取消}";
	}
}
