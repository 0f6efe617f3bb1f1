/*
 * Drives the recharge, record-list, washer-payment and withdraw screens under Robolectric, using
 * the server account of one phone number. Each test starts activities through the small helpers,
 * fills or clicks views, then checks toasts, started intents, broadcasts, the static
 * EApplication.userInfo and the account JSON held by the inherited server. setUp reloads the user
 * from that account before every test, and tearDown turns the PayTask and WXAPIFactory payment
 * switches back off so a paid test cannot leak into the next. Results that appear only after the
 * screens' background work are awaited with the inherited waitFor and pause.
 */
package com.sc.ewash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.activity.pay.PaySuccessActivity;
import com.sc.ewash.activity.recharge.BalanceProposedActivity;
import com.sc.ewash.activity.recharge.BalanceProposedDetailActivity;
import com.sc.ewash.activity.recharge.ConsumptionRecordActivity;
import com.sc.ewash.activity.recharge.ImmediateRechargeActivity;
import com.sc.ewash.activity.recharge.InviteFriendsPayActivity;
import com.sc.ewash.activity.recharge.RechargeRecordActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.pay.WasherPay;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.handler.CaptureTaskHandler;
import com.sc.ewash.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends EWashTestBase {
	/**
	 * Key for server.account in both seeding and lookups; the balance assertions start from this
	 * account's 20.0, e.g. 20 + 30 = 50 after a paid Alipay recharge.
	 */
	private static final String PHONE = "13800000000";

	@Before
	public void setUp() {
		// EApplication.userInfo is static and read by every screen, so it is rebuilt from the
		// account JSON before each test rather than inherited from the previous one.
		EApplication.userInfo = new Gson().fromJson(server.account(PHONE), UserInfo.class);
	}

	@After
	public void tearDown() {
		// Both switches are static; without this reset, the next test's payments would go through.
		PayTask.setPaysForTest(false);
		WXAPIFactory.setPaysForTest(false);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist and
		// listeners are bound before the test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent next() {
		// Robolectric's getNextStartedActivity removes the intent it returns and gives null once
		// the queue is empty, so each call consumes one start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private ImmediateRechargeActivity recharge(String amount, int payIcon) {
		// A fresh screen per call; the amount is written straight into the text view, so an empty
		// string reaches the screen's own empty-amount check.
		ImmediateRechargeActivity activity = start(ImmediateRechargeActivity.class, null);
		((TextView) activity.findViewById(R.id.amounts)).setText(amount);
		// payIcon is the view id of the chosen method (R.id.zhifubao or R.id.weixin); its click is
		// what submits the recharge.
		activity.findViewById(payIcon).performClick();
		return activity;
	}

	private static boolean broadcast(String action) {
		// Scans every broadcast the application has sent so far, in any order; one match is
		// enough.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	private ConfirmpaymentActivity confirm(long merchantId) {
		// One washer at 4.00 with 1.00 for drying, sent as the "washerPay" extra; merchantId alone
		// varies, and balanceOptionIsOfferedOnlyForTheUsersOwnMerchant shows 1 offers the balance
		// and 2 does not.
		WasherPay pay = new WasherPay();
		pay.setAreaName("东校区");
		pay.setWasherId("1001");
		pay.setWasherType("1");
		pay.setTypeName("滚筒洗衣机");
		pay.setCharge("4.00");
		pay.setDryCharge("1.00");
		pay.setExpectedWashingTime("45");
		pay.setMerchantId(merchantId);
		return start(ConfirmpaymentActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ConfirmpaymentActivity.class).putExtra("washerPay", pay));
	}

	/** Pulls the list up past the footer, as a finger would, after laying the screen out. */
	private static void pullUp(Activity activity, ListView list) {
		// Runs main-looper tasks posted up to one second ahead, so list pages already requested
		// are in place before the drag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		// A fixed 480 by 4000 size gives every view real bounds; without measure and layout the
		// touches would land on zero-sized views.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		// The gesture is sent to the list's parent, the view that receives the pull here, not to
		// the ListView itself.
		View layout = (View) list.getParent();
		long t = SystemClock.uptimeMillis();
		// Down at y = 1000, then 20 moves from 950 to 0 in 50-pixel steps, then up: a 1000-pixel
		// upward drag, all stamped with the same time t.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
		for (int y = 950; y >= 0; y -= 50) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
	}

	private void seed(String records, int count, JsonObject record) {
		JsonArray list = new JsonArray();
		// The same JsonObject instance is added count times, so every seeded record is identical.
		for (int i = 0; i < count; i++) {
			list.add(record);
		}
		// JsonObject.add replaces any earlier array under that key, so each seed call sets the
		// full list for the account.
		server.account(PHONE).add(records, list);
	}

	private static Intent waitForStart(Class<?> type) {
		// A one-slot array lets the lambda keep the last intent it polled; intents of other
		// classes are consumed and dropped while waiting.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = next()) != null && type.getName().equals(started[0].getComponent().getClassName()));
		return started[0];
	}

	@Test
	public void rechargeTabRowsOpenTheirScreens() {
		EHomeActivity home = start(EHomeActivity.class, null);
		home.findViewById(R.id.recharge_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = (ListView) home.findViewById(R.id.my_list_my);
		Class<?>[] screens = { ImmediateRechargeActivity.class, RechargeRecordActivity.class, ConsumptionRecordActivity.class };
		// Drops whatever the home screen started on its own, so the loop below reads only the
		// starts caused by the row clicks.
		next();
		for (int i = 0; i < screens.length; i++) {
			// Rows 0, 1 and 2 must open the three screens in this exact order.
			rows.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void alipayRechargeRaisesTheBalanceOnlyWhenPaid() {
		recharge("", R.id.zhifubao);
		// An empty amount is refused with the field label joined to R.string.valid_null before any
		// payment starts.
		assertEquals("充值金额" + RuntimeEnvironment.getApplication().getString(R.string.valid_null), toast());

		ImmediateRechargeActivity unpaid = recharge("30", R.id.zhifubao);
		// With the Alipay switch off the payment is not made; the screen still finishes, and the
		// extra 300 ms leaves room for any late balance update to show.
		waitFor(unpaid::isFinishing);
		pause(300);
		assertEquals(20.0, EApplication.userInfo.getBalance(), 0.001);
		// No "recharges" array on the account proves that nothing was recorded for the unpaid
		// attempt.
		assertFalse(server.account(PHONE).has("recharges"));

		PayTask.setPaysForTest(true);
		recharge("30", R.id.zhifubao);
		// Paid: 20 + 30 = 50, reflected in the shared user, the user cache, a "com.userInfo.state"
		// broadcast and the success toast.
		waitFor(() -> EApplication.userInfo.getBalance() == 50.0);
		assertEquals(50.0, UserManager.getUserCache(RuntimeEnvironment.getApplication()).getBalance(), 0.001);
		assertTrue(broadcast("com.userInfo.state"));
		assertEquals("充值成功", toast());
	}

	@Test
	public void weixinRechargeIsNotSentAndOnlyAPaidAnswerRaisesTheBalance() {
		ImmediateRechargeActivity activity = recharge("19.99", R.id.weixin);
		// With WeChat absent the screen only shows the install hint; it stays open and the WeChat
		// icon is clickable again for a retry.
		waitFor(() -> activity.getString(R.string.wei_xin_install_hint).equals(toast()));
		assertFalse(activity.isFinishing());
		assertTrue(activity.findViewById(R.id.weixin).isClickable());

		Intent answer = new Intent(activity, WXPayEntryActivity.class);
		// The -2 answer is sent on a copy, so answer itself does not carry that extra when it is
		// reused below with code 0.
		start(WXPayEntryActivity.class, new Intent(answer).putExtra(BaseResp.EXTRA_ERR_CODE, -2));
		assertEquals("微信支付未完成", toast());
		WXAPIFactory.setPaysForTest(true);
		start(WXPayEntryActivity.class, answer.putExtra(BaseResp.EXTRA_ERR_CODE, 0));
		// Only the code-0 answer with the switch on credits 20 + 19.99 = 39.99, and the stored
		// record is labelled "微信".
		waitFor(() -> EApplication.userInfo.getBalance() == 39.99);
		assertEquals("微信", server.account(PHONE).getAsJsonArray("recharges").get(0).getAsJsonObject().get("typeName").getAsString());
	}

	@Test
	public void friendsRowOpensTheInviteFriendsPopup() {
		ImmediateRechargeActivity activity = start(ImmediateRechargeActivity.class, null);
		activity.findViewById(R.id.friends_layout).performClick();
		Intent popup = next();
		assertEquals(InviteFriendsPayActivity.class.getName(), popup.getComponent().getClassName());
	}

	@Test
	public void rechargeRecordsLoadTenAPageAndMoreOnPullUp() {
		JsonObject record = new JsonObject();
		record.addProperty("rechargeAmount", "30.00");
		record.addProperty("typeName", "支付宝");
		record.addProperty("rechargeTime", "2024-05-01 10:00:00");
		// Twelve records make a full first page of ten and a second page of two.
		seed("recharges", 12, record);
		RechargeRecordActivity activity = start(RechargeRecordActivity.class, null);
		ListView list = (ListView) activity.findViewById(R.id.RechargeRecord_list_view);
		waitFor(() -> list.getAdapter().getCount() == 10);
		// First pull brings 10 + 2 = 12; a second pull must add nothing once the records run out.
		pullUp(activity, list);
		waitFor(() -> list.getAdapter().getCount() == 12);
		pullUp(activity, list);
		pause(300);
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void consumptionRecordsLoadTheNextPageOnPullUp() {
		JsonObject record = new JsonObject();
		record.addProperty("washAreaName", "东校区");
		record.addProperty("washerId", "1001");
		record.addProperty("charge", 4.0);
		record.addProperty("expectedWorkingTime", 45);
		record.addProperty("isPayment", 1);
		// Fifteen records: ten on the first page, the remaining five after one pull.
		seed("consumptions", 15, record);
		ConsumptionRecordActivity activity = start(ConsumptionRecordActivity.class, null);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getCount() == 10);
		pullUp(activity, list);
		waitFor(() -> list.getAdapter().getCount() == 15);
	}

	/** A next page that fails on the network comes on the next pull up, none skipped. */
	private void failedPageComesOnRetry(Activity activity, ListView list) {
		// Expects a full first page of ten, so the caller must seed more than ten records.
		waitFor(() -> list.getAdapter().getCount() == 10);
		// Clears older toasts, so only a toast raised by the failing pull below can satisfy the
		// wait.
		ShadowToast.reset();
		// Status 500 makes the second page's request fail and show R.string.isageneral.
		server.setHttpStatus(500);
		pullUp(activity, list);
		waitFor(() -> activity.getString(R.string.isageneral).equals(toast()));
		server.setHttpStatus(200);
		pullUp(activity, list);
		// With 25 records, a retry that skipped the failed page would load page three and show 10
		// + 5 = 15; reaching 20 proves page two was fetched.
		waitFor(() -> list.getAdapter().getCount() == 20);
	}

	@Test
	public void recordPagesThatFailAreLoadedOnTheNextPullUp() {
		JsonObject record = new JsonObject();
		record.addProperty("rechargeAmount", "30.00");
		seed("recharges", 25, record);
		RechargeRecordActivity recharges = start(RechargeRecordActivity.class, null);
		failedPageComesOnRetry(recharges, (ListView) recharges.findViewById(R.id.RechargeRecord_list_view));
		record = new JsonObject();
		record.addProperty("isPayment", 1);
		seed("consumptions", 25, record);
		ConsumptionRecordActivity consumptions = start(ConsumptionRecordActivity.class, null);
		failedPageComesOnRetry(consumptions, (ListView) consumptions.findViewById(R.id.listView));
	}

	@Test
	public void balanceOptionIsOfferedOnlyForTheUsersOwnMerchant() {
		// Merchant 2 hides the balance radio, preselects Alipay and lists two methods; merchant 1
		// shows the balance and lists three.
		ConfirmpaymentActivity other = confirm(2L);
		assertEquals(View.GONE, other.findViewById(R.id.blance_radiobut).getVisibility());
		assertEquals(R.id.yuzhifubao_radiobut, ((RadioGroup) other.findViewById(R.id.confirm_payment_radiogroup)).getCheckedRadioButtonId());
		assertEquals(2, ((ListView) other.findViewById(R.id.payMethod_listView)).getAdapter().getCount());
		ConfirmpaymentActivity own = confirm(1L);
		assertEquals(View.VISIBLE, own.findViewById(R.id.blance_radiobut).getVisibility());
		assertEquals(3, ((ListView) own.findViewById(R.id.payMethod_listView)).getAdapter().getCount());
	}

	/** The payment screen as a scan of the washer opens it, with the stand-in's answer. */
	private ConfirmpaymentActivity scanned(String washerId) {
		CaptureActivity capture = start(CaptureActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("WASH_TYPE", 1));
		CaptureActivity.checkWasher(capture, new CaptureTaskHandler(capture), washerId);
		// The confirm screen is rebuilt from the intent the scan started, so its washer data comes
		// from the server's answer for that id.
		return start(ConfirmpaymentActivity.class, waitForStart(ConfirmpaymentActivity.class));
	}

	@Test
	public void balancePaymentStartsTheWashAndShowsItOnTheHomeTab() {
		// Washer 1002 paid from the balance with password 123456: 20.0 drops to 17.0 and
		// PaySuccessActivity is started with washType "洗衣".
		scanned("1002").findViewById(R.id.btn_pay).performClick();
		enterPassword(ShadowDialog.getLatestDialog(), "123456");
		Intent success = waitForStart(PaySuccessActivity.class);
		assertEquals(17.0, EApplication.userInfo.getBalance(), 0.001);
		assertEquals("洗衣", success.getStringExtra("washType"));
		PaySuccessActivity screen = start(PaySuccessActivity.class, success);
		// The "time" extra must be present and must appear inside the success screen's time text.
		String end = success.getStringExtra("time");
		assertNotNull(end);
		assertTrue(((TextView) screen.findViewById(R.id.pay_success_time)).getText().toString().contains(end));
		// The wash is also stored for the home tab, and a "com.wash.state" broadcast is sent.
		assertEquals("1002", new HomeWashManager(screen).selectHomeWash().get(0).getWasherId());
		assertTrue(broadcast("com.wash.state"));
	}

	@Test
	public void balancePaymentRefusals() {
		confirm(1L).findViewById(R.id.btn_pay).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// An empty password is refused locally; a wrong one is refused by the server.
		enterPassword(dialog, "");
		assertEquals("登录密码不能为空!", toast());
		enterPassword(dialog, "654321");
		waitFor(() -> "登录密码错误".equals(toast()));
		// Lowering the server balance to 1.0 makes the correct password fail with the
		// insufficient-balance toast; no screen is started and the local balance stays at 20.0.
		server.account(PHONE).addProperty("balance", 1.0);
		enterPassword(dialog, "123456");
		waitFor(() -> "余额不足，请先充值".equals(toast()));
		assertNull(next());
		assertEquals(20.0, EApplication.userInfo.getBalance(), 0.001);
	}

	@Test
	public void payButtonWorksAgainAfterThePasswordDialogIsClosedWithBack() {
		ConfirmpaymentActivity activity = confirm(1L);
		activity.findViewById(R.id.btn_pay).performClick();
		// Closing the password dialog with back must make the pay button clickable again.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.btn_pay).isClickable());
	}

	@Test
	public void alipayWashPaymentOpensPaySuccessWhenPaid() {
		// Merchant 2 preselects Alipay; with the switch on, the wash is paid and the balance stays
		// at 20.0 because nothing was taken from it.
		PayTask.setPaysForTest(true);
		ConfirmpaymentActivity activity = confirm(2L);
		activity.findViewById(R.id.btn_pay).performClick();
		waitForStart(PaySuccessActivity.class);
		assertEquals(20.0, EApplication.userInfo.getBalance(), 0.001);
	}

	@Test
	public void weixinWashPaymentAnswerOpensPaySuccess() {
		ConfirmpaymentActivity activity = confirm(2L);
		((RadioButton) activity.findViewById(R.id.weixin_radiobut)).setChecked(true);
		activity.findViewById(R.id.btn_pay).performClick();
		// WeChat is not installed, so the pay click shows R.string.surport; the payment answer is
		// then delivered straight to WXPayEntryActivity.
		waitFor(() -> activity.getString(R.string.surport).equals(toast()));
		WXAPIFactory.setPaysForTest(true);
		start(WXPayEntryActivity.class, new Intent(activity, WXPayEntryActivity.class).putExtra(BaseResp.EXTRA_ERR_CODE, 0));
		waitForStart(PaySuccessActivity.class);
	}

	@Test
	public void withdrawRowsOpenTheDetailForTheirAccount() {
		BalanceProposedActivity activity = start(BalanceProposedActivity.class, null);
		// The Alipay withdraw row starts the detail screen, which labels the account field
		// "支付宝账号".
		activity.findViewById(R.id.balanceProposedPayWay_zhifubao_layout).performClick();
		BalanceProposedDetailActivity detail = start(BalanceProposedDetailActivity.class, next());
		assertEquals("支付宝账号", ((TextView) detail.findViewById(R.id.payAccount)).getText().toString());
	}
}
