/*
 * Sends one school-list request from a real LoginActivity through its requestData path to a
 * MerchantTaskHandler listener, against the server inherited from EWashTestBase. requestSchools
 * clears the shared answer slot and the toast record, sends the request, and waits until either
 * the listener has an answer or a toast appears.
 */
package com.sc.ewash.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sc.ewash.R;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.net.handler.MerchantTaskHandler;
import com.sc.ewash.EWashTestBase;
import com.sc.ewash.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** BaseActivity.requestData -> HttpAsyncTaskManager -> OkHttpUtils -> the handler. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest extends EWashTestBase {
	private LoginActivity activity;
	/**
	 * Holds whatever the listener last received; null means neither isNetSuccess nor
	 * isErrorSuccess ran.
	 */
	private final Object[] answer = new Object[1];

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private void requestSchools() throws Exception {
		// Cleared on every call, so an answer left from the previous request cannot end the wait
		// early.
		answer[0] = null;
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AREA_CODE", "");
		body.put("SCHOOL_NAME", "");
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("body", body);
		request.put("reqhead", new Reqhead(8));
		MerchantTaskHandler handler = new MerchantTaskHandler(activity);
		handler.setMethod("post");
		handler.setJsonParams(GsonUtils.objectToJson(request));
		handler.setUrl("https://service.example/ewash/sysetting/ssoController/sso");
		handler.setListener(new TaskHandler.OnNetSuccessListener() {
			public void isErrorSuccess(Object obj) {
				answer[0] = obj;
			}

			public void isNetSuccess(Object obj) {
				answer[0] = obj;
			}
		});
		// Without this, a toast from an earlier request would end the wait and satisfy the
		// assertions.
		ShadowToast.reset();
		activity.requestData(2, "", handler);
		waitFor(() -> answer[0] != null || ShadowToast.getLatestToast() != null);
	}

	@Test
	public void non2xxAnswerAndNoNetworkEndInOnNetError() throws Exception {
		String netError = activity.getString(R.string.isageneral);
		// A 500 must reach neither listener method; the general error toast is the only sign of
		// it.
		server.setHttpStatus(500);
		requestSchools();
		assertNull(answer[0]);
		assertEquals(netError, ShadowToast.getTextOfLatestToast());

		// Status goes back to 200 first, so only the missing network can cause the second failure.
		server.setHttpStatus(200);
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		requestSchools();
		assertNull(answer[0]);
		assertEquals(netError, ShadowToast.getTextOfLatestToast());
	}
}
