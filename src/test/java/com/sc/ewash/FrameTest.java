/*
 * Robolectric tests that run the app's start screen, home frame, push handling and update check
 * against the server, using one account. setUp resets the static fields of EApplication and
 * Constants, which live on from one test to the next. The helpers load the account, store washes
 * in the local database, log in and open the home frame, and broadcast JPush's message-received
 * intent. The checks read started Intents, toasts, notifications and dialogs through Robolectric
 * shadows, and use waitFor for anything that finishes on a background thread.
 */
package com.sc.ewash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.GuideActivity;
import com.sc.ewash.activity.WelcomeActivity;
import com.sc.ewash.activity.user.DownloadActivity;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.activity.user.MessageConterActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.fragment.AddressFragment;
import com.sc.ewash.fragment.HomeFragment;
import com.sc.ewash.fragment.MyFragment;
import com.sc.ewash.fragment.RechargeFragment;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.MessageManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.view.CircleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/** The start, the home frame and its tabs, pushed messages and the version check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest extends EWashTestBase {
	/**
	 * Every test logs in with this account. The server's account, the stored washes and the
	 * message queries all use it.
	 */
	private static final String PHONE = "13800000000";
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Static fields outlive a test in the same JVM, so each one is put back to its empty value
		// here.
		EApplication.userInfo = new UserInfo();
		EApplication.unReadMsgCount = 0;
		EApplication.SHOW_GUIDE_PAGE = 0;
		// Zero sizes let startRoutesBySession see that WelcomeActivity fills them in.
		EApplication.width = EApplication.height = Constants.SCREEN_WIDTH = Constants.SCREEN_HEIGHT = 0;
	}

	private UserInfo account() {
		// Each call gives a new UserInfo built from the server's current account JSON.
		return new Gson().fromJson(server.account(PHONE), UserInfo.class);
	}

	private static String time(long fromNowMillis) {
		// Local wall-clock time shifted from now, in the format used for stored end times. For
		// example, 630000 ms is 10.5 minutes ahead.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNowMillis));
	}

	/**
	 * Stores a wash of this account in the local home-wash table: a 40-minute run that ends 10.5
	 * minutes from now.
	 */
	private void storeWash(String washerId, int status) {
		WasherDetail wash = new WasherDetail();
		wash.setIdentify(PHONE);
		wash.setWasherId(washerId);
		wash.setWashAreaId("11");
		wash.setFloors("1");
		wash.setWashAreaName("东校区男生宿舍3栋");
		wash.setWasherStatus(status);
		wash.setExpectedWorkingTime(40);
		wash.setLocalEndTime(time(630000));
		new HomeWashManager(app).insert(wash);
	}

	/** The home frame of the logged-in user, after the start's message query. */
	private EHomeActivity loggedInHome() {
		EApplication.userInfo = account();
		UserManager.saveUserCache(app, EApplication.userInfo);
		EHomeActivity home = Robolectric.setupActivity(EHomeActivity.class);
		// The start's message query finishes on a background thread. An unread count of 1 is the
		// sign that its result has been applied.
		waitFor(() -> EApplication.unReadMsgCount == 1);
		return home;
	}

	private void push(JsonObject message) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, message.toString()));
		// Receivers run on the main looper, so it is drained before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int imageOf(Activity activity, int id) {
		// The drawable resource the ImageView shows now, as Robolectric records it.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The pager's page of the washer. */
	private static View page(ViewPager pager, String washerId) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Pages are found by their washer id text, not by child index.
			if (washerId.equals(((TextView) page.findViewById(R.id.tv_washerid)).getText().toString())) {
				return page;
			}
		}
		throw new AssertionError("no page for washer " + washerId);
	}

	private Intent nextActivity(Activity activity) {
		// getNextStartedActivity also removes the Intent, so each call returns the next started
		// activity in order.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startRoutesBySession() {
		// With no cached user, the welcome screen goes to login and records the screen size.
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		assertEquals(LoginActivity.class.getName(), nextActivity(welcome).getComponent().getClassName());
		assertTrue(Constants.SCREEN_WIDTH > 0 && Constants.SCREEN_HEIGHT > 0);
		assertEquals(Constants.SCREEN_HEIGHT, EApplication.height);

		// Once a user is cached, the same start goes to the home frame, loads that user into
		// EApplication and closes itself.
		UserManager.saveUserCache(app, account());
		welcome = Robolectric.setupActivity(WelcomeActivity.class);
		assertEquals(EHomeActivity.class.getName(), nextActivity(welcome).getComponent().getClassName());
		assertEquals(PHONE, EApplication.userInfo.getLoginAccount());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void tabsShowTheirFragmentsAndTheGuide() {
		// The tabs need no login. The home tab is the first fragment shown, with its pressed icon.
		EHomeActivity home = Robolectric.setupActivity(EHomeActivity.class);
		Fragment homeTab = home.getSupportFragmentManager().findFragmentById(R.id.fragment);
		assertTrue(homeTab instanceof HomeFragment && homeTab.isVisible());
		assertEquals(R.drawable.start_pressed_disappear, imageOf(home, R.id.home_image));

		home.findViewById(R.id.washing_tab).performClick();
		// Fragment transactions are committed through the main looper, so it is drained after each
		// tab click.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment washTab = home.getSupportFragmentManager().findFragmentById(R.id.fragment);
		assertTrue(washTab instanceof AddressFragment && washTab.isVisible());
		assertTrue(homeTab.isHidden());
		assertEquals(R.drawable.start_pressed, imageOf(home, R.id.wash_iamge));
		assertEquals(R.drawable.start, imageOf(home, R.id.home_image));
		assertEquals(home.getResources().getColor(R.color.pink), ((TextView) home.findViewById(R.id.wash_text)).getCurrentTextColor());
		// The wash tab's guide overlay shows on the first visit and goes away on a tap.
		View guide = home.findViewById(R.id.guide_image);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());

		home.findViewById(R.id.recharge_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof RechargeFragment);
		home.findViewById(R.id.my_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MyFragment);
		assertEquals(R.drawable.my_pressed_disappear, imageOf(home, R.id.my_angency_image));
		assertTrue(washTab.isHidden());

		// the guide shows on the first visit only
		home.findViewById(R.id.washing_tab).performClick();
		// Coming back to the wash tab shows the same fragment again, and the guide stays hidden.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(washTab.isVisible());
		assertEquals(View.GONE, guide.getVisibility());

		// the first back only warns; a second one within 2 s finishes every screen and ends the process
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The SecurityManager turns System.exit into an exception, so the test can see the exit
		// status without ending the JVM. All other permissions are allowed.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the second back should end the process");
		} catch (SecurityException exit) {
			// Exit status 0 arrives only after the home frame has started finishing.
			assertEquals("exit 0", exit.getMessage());
			assertTrue(home.isFinishing());
		} finally {
			// Restored, so later tests run without the exit trap.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void homeFrameOpensUnderACommaLocale() {
		Locale before = Locale.getDefault();
		// Germany writes decimals with a comma. The home frame has to open with that default
		// locale too.
		Locale.setDefault(Locale.GERMANY);
		try {
			EHomeActivity home = Robolectric.setupActivity(EHomeActivity.class);
			assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment).isVisible());
		} finally {
			// The default locale is restored even if setup throws.
			Locale.setDefault(before);
		}
	}

	@Test
	public void homeTabShowsTheStoredWashes() {
		EHomeActivity home = loggedInHome();
		// With no stored wash, the home tab shows its first-use panel and the button offers
		// spin-drying.
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_first).getVisibility());
		assertEquals("我要脱水", ((TextView) home.findViewById(R.id.scanImage)).getText().toString());
		home.findViewById(R.id.scanImage).performClick();
		Intent scan = nextActivity(home);
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// This button opens the scan screen with WASH_TYPE 2.
		assertEquals(2, scan.getIntExtra("WASH_TYPE", 0));

		storeWash("1001", 1);
		storeWash("1002", 1);
		// The com.wash.state broadcast makes the home tab reload the stored washes into its pager.
		app.sendBroadcast(new Intent("com.wash.state"));
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = home.findViewById(R.id.viewpager_wash);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, home.findViewById(R.id.viewPagerContainer).getVisibility());
		assertEquals("我要洗衣", ((TextView) home.findViewById(R.id.scanImage)).getText().toString());
		View page = page(pager, "1002");
		assertEquals("东校区男生宿舍3栋", ((TextView) page.findViewById(R.id.tv_washername)).getText().toString());

		// Each arrow shows only when there is a page to move to, so the left one is hidden on the
		// first page.
		assertEquals(View.GONE, home.findViewById(R.id.arrow_left).getVisibility());
		home.findViewById(R.id.arrow_right).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, home.findViewById(R.id.arrow_left).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.arrow_right).getVisibility());
		home.findViewById(R.id.scanImage).performClick();
		// Once washes are listed, the same button opens the scan with WASH_TYPE 1.
		assertEquals(1, nextActivity(home).getIntExtra("WASH_TYPE", 0));
	}

	@Test
	public void startQueriesMessagesAndTheRedDotShows() {
		EHomeActivity home = loggedInHome();
		// The message from the start's query is stored with type 1 for this account.
		assertEquals(1, new MessageManager(app).getCount(" identify = '" + PHONE + "' and type=1"));
		// The "my" tab icon changes to its unread version once the count has been applied.
		waitFor(() -> imageOf(home, R.id.my_angency_image) == R.drawable.my_unsee_disappear);
		// the server's version is the installed one: no update dialog
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A full looper second later the latest dialog is still a ProgressDialog, so no update
		// question came after the check.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	@Test
	public void newerVersionIsAskedDownloadedAndInstalled() throws Exception {
		// The server now reports version code 2 and name 2.0.
		server.setVersion(2, "2.0");
		EHomeActivity home = loggedInHome();
		// Waits until the latest dialog is no longer the progress dialog, which means the update
		// question has appeared.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.soft_update_title), shadowOf(ask).getTitle().toString());
		// Accepting starts the download in the background, and the install Intent shows up when it
		// ends.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertInstalls(nextActivity(home), "eWash 2.0");
	}

	/**
	 * Checks that an Intent views an Android package, and that the file at its path starts with
	 * the given text.
	 */
	private static void assertInstalls(Intent install, String content) throws Exception {
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8").startsWith(content));
	}

	@Test
	public void pushedMessagesAreStoredOnceAndNotified() throws Exception {
		EHomeActivity home = loggedInHome();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		MessageManager messages = new MessageManager(app);

		// 4-6: a notification that opens the message centre; a message already stored is not counted again
		JsonObject system = server.pushMessage(PHONE, 4, "系统通知", "明天停水");
		push(system);
		// The second push of the same message adds no row.
		push(system);
		assertEquals(1, messages.getCount(" identify = '" + PHONE + "' and type=4"));
		// One unread message from the start's query plus this new one gives 2.
		assertEquals(2, EApplication.unReadMsgCount);
		// The notification id here equals the message type.
		Notification notice = shadowOf(notifications).getNotification(4);
		assertEquals("系统通知", notice.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(MessageConterActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		// 3: a new version, downloaded by the activity that its notification opens
		String clientInfo = "{\"versionCode\":2,\"versionName\":\"2.0\",\"downloadUrl\":\"http://app.example/ewash/download/ewash.apk\"}";
		push(server.pushMessage(PHONE, 3, "新版本", clientInfo));
		Intent open = shadowOf(shadowOf(notifications).getNotification(3).contentIntent).getSavedIntent();
		assertEquals(DownloadActivity.class.getName(), open.getComponent().getClassName());
		// The activity is built from the notification's own Intent, as a tap on it would start it.
		DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, open).setup().get();
		waitFor(() -> shadowOf(download).peekNextStartedActivity() != null);
		// The file this download produced starts with eWash 1.0.
		assertInstalls(nextActivity(download), "eWash 1.0");

		// 7: an invitation reward updates the balance and the invitation count
		server.account(PHONE).addProperty("balance", 23.0);
		// The server's account balance was raised first, and the push makes the app take the new
		// value.
		push(server.pushMessage(PHONE, 7, "邀请奖励", "获得3元"));
		assertEquals(23.0, EApplication.userInfo.getBalance(), 0.001);
		assertEquals(1, EApplication.userInfo.getInvitationNumber().intValue());
		// A com.userInfo.state broadcast was sent as well.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.userInfo.state".equals(i.getAction())));

		// 2: signed in elsewhere, the session ends and the login screen says so
		push(server.pushMessage(PHONE, 2, "下线通知", "账号在其他设备登录"));
		// The session ends: login opens with OFFLINE_NOTICE 1, the cached user is marked signed
		// out, and the home frame closes.
		Intent login = nextActivity(home);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, login.getIntExtra("OFFLINE_NOTICE", 0));
		assertFalse(UserManager.getUserStatus(app));
		assertTrue(home.isFinishing());
	}

	@Test
	public void clearingMessagesKeepsTheNewestOfTheirType() {
		loggedInHome();
		// This type-1 push adds a second message for the account, next to the one from the start.
		JsonObject promotion = server.pushMessage(PHONE, 1, "优惠活动", "洗衣八折");
		push(promotion);
		MessageManager messages = new MessageManager(app);
		assertEquals(2, messages.getCount(" identify = '" + PHONE + "'"));
		// A type-1 message of another account is stored as well.
		MessageInfo others = new MessageInfo();
		others.setIdentify("13900000000");
		others.setType(1);
		others.setJpushMsgId("999");
		messages.insert(others);

		// promotions only: the user's newest stays (hidden), so the next start asks for newer ones
		MessageConterActivity centre = Robolectric.setupActivity(MessageConterActivity.class);
		// Tapping the empty action in the title asks for confirmation in a dialog.
		centre.findViewById(R.id.ewash_common_title_empty_layout).performClick();
		// Confirming runs the clearing.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(1, messages.getCount(" identify = '" + PHONE + "'"));
		// With "=", getMsgMaxJpushId returns the promotion's id, so the row kept is the newest
		// one.
		assertEquals(promotion.get("jpushMsgId").getAsLong(), messages.getMsgMaxJpushId("="));
		// The kept row has no status 1.
		assertEquals(0, messages.getCount(" identify = '" + PHONE + "' and status=1"));
	}

	@Test
	public void pushesWhileNoUserIsSignedInAreStoredOrNotified() {
		loggedInHome();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The user is cleared after the home frame has opened, so the following pushes arrive with
		// no user signed in.
		EApplication.userInfo = null;
		push(server.pushMessage(PHONE, 4, "系统通知", "明天停水"));
		// The system message is still stored and counted as unread.
		assertEquals(1, new MessageManager(app).getCount(" type=4"));
		assertEquals(2, EApplication.unReadMsgCount);
		push(server.pushMessage(PHONE, 7, "邀请奖励", "获得3元"));
		// The invitation reward has no user to update, but its notification is still posted.
		assertEquals("邀请奖励", shadowOf(notifications).getNotification(7).extras.getString(Notification.EXTRA_TITLE));
		// a washer's status: no washes of a user to update
		push(new Gson().fromJson("{\"washerId\":\"1001\",\"washerStatus\":0,\"washAreaId\":\"11\",\"floors\":\"1\"}", JsonObject.class));
	}

	@Test
	public void washerStatusPushUpdatesTheHomeTab() {
		storeWash("1001", 1);
		storeWash("1002", 1);
		// The washes are stored before the home frame opens, so it lists both from the start.
		EHomeActivity home = loggedInHome();
		ViewPager pager = home.findViewById(R.id.viewpager_wash);
		assertEquals(2, pager.getAdapter().getCount());

		// the user's washer started: no room is cached, the home tab hears of it
		push(new Gson().fromJson("{\"washerId\":\"1001\",\"washerStatus\":1,\"washAreaId\":\"11\",\"floors\":\"1\"}", JsonObject.class));
		// Status 1 for a stored washer leads to a com.startWasher.state broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.startWasher.state".equals(i.getAction())));
		// the user's washer became free: it leaves the home tab
		push(new Gson().fromJson("{\"washerId\":\"1001\",\"washerStatus\":0,\"washAreaId\":\"11\",\"floors\":\"1\"}", JsonObject.class));
		// Status 0 removes the wash from the local table and from the pager.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(0, new HomeWashManager(app).getCount("1001"));
	}

	@Test
	public void homeTabRefreshKeepsOneProgressTimerAndDestroyStopsIt() {
		storeWash("1001", 1);
		EApplication.userInfo = account();
		UserManager.saveUserCache(app, EApplication.userInfo);
		// A snapshot of the live threads before the frame starts, so only timers made during this
		// test are counted.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<EHomeActivity> home = Robolectric.buildActivity(EHomeActivity.class).setup();
		// Three refreshes in a row must still leave a single progress timer running.
		for (int i = 0; i < 3; i++) {
			app.sendBroadcast(new Intent("com.wash.state"));
			shadowOf(Looper.getMainLooper()).idle();
		}
		waitFor(() -> timersSince(before) == 1);
		// Destroying the activity has to end that timer thread.
		home.pause().stop().destroy();
		waitFor(() -> timersSince(before) == 0);
	}

	@Test
	public void guideShowsItsImageAndClosesOnTap() {
		// The image to show is passed in the guideImage extra.
		Intent intent = new Intent(app, GuideActivity.class).putExtra("guideImage", R.drawable.guide_wash);
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
		View image = guide.findViewById(R.id.guide_layout);
		// The image becomes the background of the guide layout, and one tap closes the screen.
		assertEquals(R.drawable.guide_wash, shadowOf(image.getBackground()).getCreatedFromResId());
		image.performClick();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void progressGivesMinutesLeftAndCircleCount() {
		// Called directly on a fragment that is not attached, with standalone views.
		HomeFragment fragment = new HomeFragment();
		CircleView circle = new CircleView(app);
		TextView minutes = new TextView(app);
		WasherDetail wash = new WasherDetail();
		wash.setExpectedWorkingTime(40);
		// 10 of 40 minutes left: 30 washed of the circle's 30 points gives 22
		wash.setLocalEndTime(time(630000));
		// 630000 ms is 10.5 minutes ahead, shown as 10 minutes.
		fragment.progressCalculation(wash, circle, minutes);
		assertEquals("大约还需要10分钟", minutes.getText().toString());
		assertEquals(22, circle.getCurrentCounts());
		// just started: at least one point
		wash.setLocalEndTime(time(2430000));
		// 2430000 ms is 40.5 minutes ahead, longer than the 40-minute run.
		fragment.progressCalculation(wash, circle, minutes);
		assertEquals(1, circle.getCurrentCounts());
		// past the end: 0 minutes, and the count passes 30 (the timer stops)
		wash.setLocalEndTime(time(-330000));
		// -330000 ms means the end was 5.5 minutes ago.
		fragment.progressCalculation(wash, circle, minutes);
		assertEquals("大约还需要0分钟", minutes.getText().toString());
		assertTrue(circle.getCurrentCounts() > 30);
		// no end time: empty circle
		wash.setLocalEndTime(null);
		// A null end time leaves the count at 0.
		fragment.progressCalculation(wash, circle, minutes);
		assertEquals(0, circle.getCurrentCounts());
		// a circle laid out wrap_content is built too
		new CircleView(app, Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "wrap_content")
				.addAttribute(android.R.attr.layout_height, "wrap_content").build());
	}
}
