package com.sc.ewash;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.stub.EWashServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserDbgTest {
	@Test
	public void dbg() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out; EWashServer server = EWashServer.start(0);
		System.setProperty("ewash.server", server.url());
		com.sc.ewash.sqlite.base.DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).deleteDatabase("ewash.db");
		EApplication.userInfo = new com.sc.ewash.bean.UserInfo();
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		((TextView) a.findViewById(R.id.et_uname)).setText("13800000000");
		((TextView) a.findViewById(R.id.et_upsd)).setText("123456");
		a.findViewById(R.id.bt_login).performClick();
		android.content.Intent n = null;
		for (int i = 0; i < 300 && n == null; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10); n = shadowOf(a).getNextStartedActivity(); System.out.println("I " + i + " " + EApplication.userInfo.getLoginAccount() + " " + n);}
		System.out.println("TOASTS " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
		System.out.println("NEXT " + shadowOf(a).getNextStartedActivity());
		System.out.println("USER " + EApplication.userInfo.getLoginAccount());
		server.stop();
	}
}
