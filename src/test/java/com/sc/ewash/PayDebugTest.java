package com.sc.ewash;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import com.google.gson.Gson;
import com.sc.ewash.activity.recharge.ImmediateRechargeActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.stub.EWashServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayDebugTest {
	@Test
	public void dbg() {
		ShadowLog.stream = System.out;
		EWashServer server = EWashServer.start(0);
		System.setProperty("ewash.server", server.url());
		EApplication.userInfo = new Gson().fromJson(server.account("13800000000"), UserInfo.class);
		ImmediateRechargeActivity a = Robolectric.buildActivity(ImmediateRechargeActivity.class).setup().get();
		((TextView) a.findViewById(R.id.amounts)).setText("30");
		a.findViewById(R.id.weixin).performClick();
		for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); SystemClock.sleep(10); }
		System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " shown=" + ShadowToast.shownToastCount() + " fin=" + a.isFinishing() + " app.activity=" + ((EApplication) a.getApplication()).activity + " details=" + EApplication.DETAILS_ID);
	}
}
