/*
 * Robolectric tests that drive the washing screens against the test server's account data. The
 * rooms tab loads campus buildings, a tapped building loads its washers by floor, and a floor
 * opens the washer group screen, which starts washes and follows broadcast pushes. The scanner
 * turns a drawn QR frame into either the payment screen, the program choice or a busy toast. The
 * washer adapters, the end time helper and the local washer store are also checked on their own.
 * Tests share the user loaded in setUp and the helpers roomsTab, pick, scanner and showFrame,
 * which must run in that order to reach each screen.
 */
package com.sc.ewash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.activity.wash.SearchWashDetailActivity;
import com.sc.ewash.activity.wash.WashDetailActivity;
import com.sc.ewash.activity.wash.WashTypeMainboardActivity;
import com.sc.ewash.adapter.WasherDetailAdapter;
import com.sc.ewash.adapter.WasherSearchDetailAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.bean.pay.WasherPay;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.SearchInfoManager;
import com.sc.ewash.manager.WashDetailManager;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.view.SpringProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/** Washing: rooms, washers, a washer group, the scanner and the program choice, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WashTest extends EWashTestBase {

	@Before
	public void setUp() {
		// Runs before every test so each starts with the same logged-in user, parsed from the
		// server's account JSON into the static EApplication.userInfo that the screens and EUtils
		// read.
		EApplication.userInfo = new Gson().fromJson(server.account("13800000000"), UserInfo.class);
	}

	/**
	 * Reads a TextView's text inside a row; every row assertion in this class goes through it.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The washing tab of the home frame, with the rooms loaded. */
	private EHomeActivity roomsTab() {
		EHomeActivity home = Robolectric.setupActivity(EHomeActivity.class);
		home.findViewById(R.id.washing_tab).performClick();
		// The tab fills its list asynchronously, so this waits for the list view to exist and hold
		// exactly one campus row before any test touches it.
		waitFor(() -> home.findViewById(R.id.listView) != null && ((ListView) home.findViewById(R.id.listView)).getChildCount() == 1);
		return home;
	}

	private static GridView buildings(EHomeActivity home) {
		// The buildings sit in a GridView nested inside the first campus row, not in the top list
		// itself.
		return ((ListView) home.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.gridView);
	}

	/** Picks a building by a tap on its cell; the room's washers load. */
	private static ListView pick(EHomeActivity home, int cell, int floors) {
		GridView grid = buildings(home);
		// The cell count can grow after the grid first appears, so this waits until the requested
		// index exists before clicking it.
		waitFor(() -> grid.getChildCount() > cell);
		grid.getChildAt(cell).performClick();
		ListView washers = home.findViewById(R.id.content_view);
		waitFor(() -> washers.isShown() && washers.getChildCount() == floors);
		// The pause gives a late reload time to change the rows before the adapter count is
		// checked, so a second load is caught rather than missed.
		pause(300);
		assertEquals(floors, washers.getAdapter().getCount());
		return washers;
	}

	@Test
	public void roomsAreListedFilteredRememberedAndPicked() {
		EHomeActivity home = roomsTab();
		View campus = ((ListView) home.findViewById(R.id.listView)).getChildAt(0);
		assertEquals("东校区", text(campus, R.id.textView));
		// building "3,5", dorm "1,0", washAreaId "11,12" become one cell per building
		GridView grid = buildings(home);
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("男生宿舍3栋", ((TextView) grid.getChildAt(0)).getText().toString());
		assertEquals("女生宿舍5栋", ((TextView) grid.getChildAt(1)).getText().toString());

		((EditText) home.findViewById(R.id.searchKey)).setText("5");
		waitFor(() -> buildings(home).getChildCount() == 1);
		assertEquals("女生宿舍5栋", ((TextView) buildings(home).getChildAt(0)).getText().toString());
		assertEquals("5", text(home.findViewById(R.id.historySearch), R.id.searchHistoryWord));
		assertEquals("5", new SearchInfoManager(home).findLastSearchInfo(1).getSearchName());

		// room 12 has one floor of washers
		pick(home, 0, 1);
		// Once a building is picked, the rooms layout is hidden behind the washer list.
		assertFalse(home.findViewById(R.id.swipeLayout).isShown());
	}

	@Test
	public void roomWashersListedByFloorWithCountsAndBackToRooms() {
		// Marking 1002 busy makes the first floor read one washer in use out of two, which the
		// count assertions below expect.
		server.setWasherStatus("1002", 1, null);
		EHomeActivity home = roomsTab();
		ListView washers = pick(home, 0, 2);
		View first = washers.getChildAt(0);
		assertEquals("1楼", text(first, R.id.tv_title));
		assertEquals("1", text(first, R.id.tv_count_use));
		assertEquals("2", text(first, R.id.tv_count_all));
		SpringProgressView bar = first.findViewById(R.id.spring_progress_view);
		// maxCount is private to SpringProgressView, so it is read by reflection; it must equal
		// the floor's total of 2, not the in-use count.
		assertEquals(2f, (float) ReflectionHelpers.getField(bar, "maxCount"), 0f);
		assertEquals("2楼", text(washers.getChildAt(1), R.id.tv_title));

		// Going back must show the rooms layout again and hide the washer list.
		home.findViewById(R.id.back_layout).performClick();
		waitFor(() -> home.findViewById(R.id.swipeLayout).isShown());
		assertFalse(washers.isShown());
	}

	@Test
	public void washerGroupStartsTheFreeWasherPressedAndFollowsPushes() {
		EHomeActivity home = roomsTab();
		ListView washers = pick(home, 0, 2);
		// Clicking the first floor row should start WashDetailActivity; the intent is taken from
		// the home shadow and then built by hand, since Robolectric records rather than launches
		// it.
		washers.performItemClick(washers.getChildAt(0), 0, 0);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(WashDetailActivity.class.getName(), open.getComponent().getClassName());

		WashDetailActivity detail = Robolectric.buildActivity(WashDetailActivity.class, open).setup().get();
		ListView types = detail.findViewById(R.id.sub_data_list);
		waitFor(() -> types.getChildCount() == 2);
		// The group screen splits washers by type title; the pulsator group should hold only 1002.
		ListView pulsator = washersOfType(types, "波轮洗衣机");
		waitFor(() -> pulsator.getChildCount() == 1);
		assertEquals("1002", text(pulsator.getChildAt(0), R.id.tv_washer_number));

		// the second group's washer is index 0 of its own group: the washer id tells them apart
		pulsator.getChildAt(0).findViewById(R.id.btn_use_washer).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		// The WasherPay extra must carry the washer actually pressed and its type code, not the
		// one at the same index in the first group.
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(ConfirmpaymentActivity.class.getName(), pay.getComponent().getClassName());
		WasherPay washerPay = (WasherPay) pay.getSerializableExtra("washerPay");
		assertEquals("1002", washerPay.getWasherId());
		assertEquals("1", washerPay.getWasherType());

		// A pushed detail for 1001 with status 2 is broadcast on the washDetail action, the same
		// path a server push takes.
		WasherDetail pushed = new WasherDetail();
		pushed.setWasherId("1001");
		pushed.setWasherStatus(2);
		Bundle bundle = new Bundle();
		bundle.putSerializable("washerDetail", pushed);
		detail.sendBroadcast(new Intent("com.washDetail.state").putExtras(bundle));
		// The drum group row is looked up again on each poll because a refresh may rebuild the
		// rows.
		waitFor(() -> washersOfType(types, "滚筒洗衣机").getChildCount() == 1
				&& "故障".equals(text(washersOfType(types, "滚筒洗衣机").getChildAt(0), R.id.btn_use_washer)));
	}

	@Test
	public void washerGroupRefreshKeepsOneTimerPerWorkingRowAndStartedRowsDoNotStart() {
		// 1001 starts out working so its row runs a progress timer from the first bind.
		server.setWasherStatus("1001", 1, null);
		EHomeActivity home = roomsTab();
		ListView washers = pick(home, 0, 2);
		washers.performItemClick(washers.getChildAt(0), 0, 0);
		// The thread snapshot is taken before the group screen opens, so only timers started by
		// this screen are counted.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		WashDetailActivity detail = Robolectric.buildActivity(WashDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ListView types = detail.findViewById(R.id.sub_data_list);
		waitFor(() -> types.getChildCount() == 2 && washersOfType(types, "波轮洗衣机").getChildCount() == 1);

		// each push refreshes the group: the working 1001 keeps one progress timer
		for (int i = 0; i < 3; i++) {
			// Each startWasher broadcast refreshes the group; idling the main looper after each
			// one lets the rebind finish before the next push.
			detail.sendBroadcast(new Intent("com.startWasher.state").putExtra("washerId", "1002"));
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Three refreshes must still leave one timer for the single working row, not one per bind.
		waitFor(() -> timersSince(before) == 1);
		// 1002's row, bound free before, no longer offers a wash
		View started = washersOfType(types, "波轮洗衣机").getChildAt(0);
		assertEquals("工作中", text(started, R.id.btn_use_washer));
		started.findViewById(R.id.btn_use_washer).performClick();
		pause(300);
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	private static ListView washersOfType(ListView types, String typeName) {
		for (int i = 0; i < types.getChildCount(); i++) {
			if (typeName.equals(text(types.getChildAt(i), R.id.tv_title))) {
				return types.getChildAt(i).findViewById(R.id.mListView);
			}
		}
		// A missing group fails the test with the type name as the message instead of returning
		// null.
		throw new AssertionError(typeName);
	}

	/** The scanner as the washing tab opens it, its surface ready. */
	private Activity scanner() {
		EHomeActivity home = roomsTab();
		home.findViewById(R.id.optionLayout).performClick();
		Intent scan = shadowOf(home).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The washing tab opens the scanner with WASH_TYPE 1; the default 0 here would show that
		// the extra was missing.
		assertEquals(1, scan.getIntExtra("WASH_TYPE", 0));
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview))
				.getFakeSurfaceHolder();
		// Robolectric never creates the surface itself, so the callbacks are called by hand; a
		// copy is iterated so a callback that adds or removes callbacks does not break the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		return capture;
	}

	/** A 640x480 preview frame (NV21) showing the text as a QR code, or a blank frame for null. */
	private static void showFrame(Activity capture, String text) throws Exception {
		// NV21 at 640x480 is a full luminance plane of 307200 bytes plus half that for chroma,
		// 460800 bytes in all; 0xFF everywhere gives a white frame.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		Arrays.fill(frame, (byte) 0xFF);
		if (text != null) {
			BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
			for (int y = 0; y < 240; y++) {
				for (int x = 0; x < 240; x++) {
					// Only the luminance plane is drawn: the 240x240 code starts at x 200 and y
					// 120, which centres it since (640-240)/2 is 200 and (480-240)/2 is 120.
					frame[(y + 120) * 640 + x + 200] = qr.get(x, y) ? 0 : (byte) 0xFF;
				}
			}
		}
		// The activity's private camera field is read by reflection so its shadow can hand the
		// frame to whatever preview callback the activity registered.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		shadowOf(camera).invokePreviewCallback(frame);
	}

	@Test
	public void scannedFreeWasherWithoutProgramsGoesToPayment() throws Exception {
		Activity capture = scanner();
		// 1002 is free and has no programs, so the scan goes straight to payment and the scanner
		// finishes itself.
		showFrame(capture, "1002");
		waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
		Intent pay = shadowOf(capture).getNextStartedActivity();
		assertEquals(ConfirmpaymentActivity.class.getName(), pay.getComponent().getClassName());
		WasherPay washerPay = (WasherPay) pay.getSerializableExtra("washerPay");
		assertEquals("1002", washerPay.getWasherId());
		assertEquals("1", washerPay.getWasherType());
		assertTrue(capture.isFinishing());
	}

	@Test
	public void blankFrameIsSkippedAndBusyWasherIsRefused() throws Exception {
		server.setWasherStatus("1002", 1, null);
		Activity capture = scanner();
		int toasts = ShadowToast.shownToastCount();
		showFrame(capture, null);
		// A blank frame holds no code, so after letting the looper run for 100 ms the toast count
		// must be unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(toasts, ShadowToast.shownToastCount());

		showFrame(capture, "1002");
		// Scanning the now busy 1002 must raise exactly one toast with the washer_busy text, start
		// nothing and keep the scanner open.
		waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
		assertEquals(capture.getString(R.string.washer_busy), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(capture).getNextStartedActivity());
		assertFalse(capture.isFinishing());
	}

	@Test
	public void programChosenAfterScanGoesToPaymentWithIt() throws Exception {
		Activity capture = scanner();
		// 1001 has programs, so the scan opens the program choice instead of payment.
		showFrame(capture, "1001");
		waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
		Intent choose = shadowOf(capture).getNextStartedActivity();
		assertEquals(WashTypeMainboardActivity.class.getName(), choose.getComponent().getClassName());

		WashTypeMainboardActivity programs = Robolectric.buildActivity(WashTypeMainboardActivity.class, choose).setup().get();
		ListView list = programs.findViewById(R.id.id_typelist);
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("快速洗", text(list.getChildAt(1), R.id.tv_mainboard_name));
		// The second program row is chosen; its position and id are both 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent pay = shadowOf(programs).getNextStartedActivity();
		assertEquals(ConfirmpaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1001", ((WasherPay) pay.getSerializableExtra("washerPay")).getWasherId());

		// the program's price and time are shown and charged to the balance
		ConfirmpaymentActivity confirm = Robolectric.buildActivity(ConfirmpaymentActivity.class, pay).setup().get();
		assertEquals("3.0元", text(confirm.getWindow().getDecorView(), R.id.pay_money));
		assertEquals("30分钟", text(confirm.getWindow().getDecorView(), R.id.pay_time));
		confirm.findViewById(R.id.btn_pay).performClick();
		// Paying asks for a password in a dialog, filled in through the latest shown dialog.
		enterPassword(ShadowDialog.getLatestDialog(), "123456");
		// The balance must drop by the program's 3.0 price to 17.0, and the recorded consumption
		// must carry the program's 30 minutes.
		waitFor(() -> EApplication.userInfo.getBalance() == 17.0);
		assertEquals(30, server.account("13800000000").getAsJsonArray("consumptions").get(0).getAsJsonObject().get("expectedWorkingTime").getAsInt());
	}

	@Test
	public void searchedWasherListChecksTheRowPressedAndOffersItsPrograms() {
		// The template takes the washer id through %s; both rows share the area, dorm, building
		// and floor fields that build the title.
		String row = "{'washerStatus':0,'expectedWorkingTime':0,'washAreaName':'东校区','dorm':'1','building':'3','floors':'1','macAddress':'m','washerId':'%s'}";
		ArrayList<WasherDetail> details = new ArrayList<>();
		details.add(new Gson().fromJson(String.format(row, "1002"), WasherDetail.class));
		details.add(new Gson().fromJson(String.format(row, "1001"), WasherDetail.class));
		SearchWashDetailActivity search = Robolectric.buildActivity(SearchWashDetailActivity.class,
				new Intent().putExtra("washersDetails", details)).setup().get();
		// The title joins washAreaName, the building label formed from dorm 1 and building 3, and
		// the floor 1.
		assertEquals("东校区男生宿舍3栋1楼", ((TextView) search.findViewById(R.id.id_title)).getText().toString());
		ListView list = search.findViewById(R.id.id_washerlist);
		waitFor(() -> list.getChildCount() == 2);

		list.getChildAt(1).findViewById(R.id.adapter_washer_deatil_status_category_button).performClick();
		// ProgressDialog extends AlertDialog, so a loading dialog shown first would also match;
		// the instanceof check waits for the program dialog itself.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The program dialog's custom view holds the program list as its first child.
		ListView programs = (ListView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		waitFor(() -> programs.getChildCount() == 2);
		// Choosing the first program must pass both the pressed washer 1001 and that program to
		// payment.
		programs.performItemClick(programs.getChildAt(0), 0, 0);
		Intent pay = shadowOf(search).getNextStartedActivity();
		assertEquals("1001", ((WasherPay) pay.getSerializableExtra("washerPay")).getWasherId());
		assertEquals("标准洗", ((WashMainboard) pay.getSerializableExtra("washMainboard")).getWashMainboardName());
	}

	@Test
	public void washerRowsBoundAgainKeepOneProgressTimer() {
		WasherDetail working = new Gson().fromJson("{'washerStatus':1,'expectedWorkingTime':30,'macAddress':'m','washerId':'1001'}", WasherDetail.class);
		Activity screen = Robolectric.setupActivity(Activity.class);
		Handler handler = new Handler(Looper.getMainLooper());
		// Both adapters are run through the same check with one working washer, each on a fresh
		// ListView and its own thread snapshot.
		for (BaseAdapter adapter : new BaseAdapter[] {
				new WasherDetailAdapter(screen, handler, Arrays.asList(working), R.layout.activity_merchantcampus_listview_items),
				new WasherSearchDetailAdapter(screen, handler, Arrays.asList(working), R.layout.activity_merchantcampus_listview_items) }) {
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			ListView list = new ListView(screen);
			screen.setContentView(list);
			list.setAdapter(adapter);
			// Each notifyDataSetChanged rebinds the working row; three rebinds must still leave a
			// single progress timer.
			for (int i = 0; i < 3; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				adapter.notifyDataSetChanged();
			}
			waitFor(() -> list.getChildCount() == 1 && timersSince(before) == 1);
		}
	}

	@Test
	public void searchedRowThatStartedWashingOffersNoWash() {
		WasherDetail washer = new Gson().fromJson("{'washerStatus':0,'expectedWorkingTime':0,'macAddress':'m','washerId':'1002'}", WasherDetail.class);
		Activity screen = Robolectric.setupActivity(Activity.class);
		ArrayList<Message> sent = new ArrayList<>();
		// The handler callback stores each message; ArrayList.add returns true, so the message
		// counts as handled and nothing else processes it.
		WasherSearchDetailAdapter adapter = new WasherSearchDetailAdapter(screen, new Handler(Looper.getMainLooper(), sent::add),
				Arrays.asList(washer), R.layout.activity_merchantcampus_listview_items);
		ListView list = new ListView(screen);
		screen.setContentView(list);
		list.setAdapter(adapter);
		shadowOf(Looper.getMainLooper()).idle();
		// The row is bound free first, then the same washer is set working and rebound, so the
		// button must reflect the new status.
		washer.setWasherStatus(1);
		adapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(R.id.adapter_washer_deatil_status_category_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing the button on the now working row must send no message to the handler.
		assertTrue(sent.isEmpty());
	}

	@Test
	public void localEndTimeIsNowPlusExpectedMinusElapsed() throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		WasherDetail detail = new WasherDetail();
		detail.setStartWashingTime("2024-05-01 10:00:00");
		detail.setSysTime("2024-05-01 10:12:59");
		detail.setExpectedWorkingTime(30);
		long before = System.currentTimeMillis();
		// With 12 minutes 59 seconds elapsed between start and server time and 30 expected, 17
		// minutes 1 second remain, so the local end time lands just over 17 and at most 18 minutes
		// from now.
		EUtils.clientHomeWasherDetail(detail, sdf);
		long left = sdf.parse(detail.getLocalEndTime()).getTime() - before;
		assertTrue(left > 17 * 60000L && left <= 18 * 60000L);
		// The helper also stamps the detail with the logged-in user's phone from setUp.
		assertEquals("13800000000", detail.getIdentify());

		WasherDetail noTimes = new WasherDetail();
		noTimes.setExpectedWorkingTime(30);
		// Without start and server times there is nothing to subtract, so no local end time is
		// set.
		EUtils.clientHomeWasherDetail(noTimes, sdf);
		assertNull(noTimes.getLocalEndTime());
	}

	@Test
	public void storedWasherKeepsItsLocalStartTime() {
		WashDetailManager details = new WashDetailManager(RuntimeEnvironment.getApplication());
		WasherDetail wash = new WasherDetail();
		wash.setIdentify("13800000000");
		wash.setWasherId("1002");
		wash.setStartWashingTime("2024-05-01 10:00:00");
		wash.setLocalStartTime("2024-05-01  10:03:20");
		details.insert(wash);
		// The local start time must come back exactly as inserted, spacing included.
		assertEquals("2024-05-01  10:03:20", details.selectByWasherId("1002").getLocalStartTime());
		wash.setLocalStartTime("2024-05-01  10:40:05");
		// updateStatus must write the changed local start time, since the next lookup expects the
		// new value.
		details.updateStatus(wash);
		assertEquals("2024-05-01  10:40:05", details.selectByWasherId("1002").getLocalStartTime());
	}
}
