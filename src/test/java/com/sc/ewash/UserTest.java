/*
 * Exercises the account screens (login, registration, password reset and change, profile and area,
 * album and avatar, settings, feedback, invitations, messages, share and discounts) and the My tab
 * of EHomeActivity under Robolectric against one seeded server account. setUp clears the static
 * EApplication.userInfo and unread-message count, and most tests then log in through LoginActivity
 * so the user cache and shared user hold that account. Two ContentProvider subclasses return fixed
 * cursors for the album and image-path code, and reflection shortens the static code countdown.
 * Helpers wrap starting, typing, clicking and waiting for a toast or for an activity started by a
 * given screen.
 */
package com.sc.ewash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.user.AlbumActivity;
import com.sc.ewash.activity.user.AreaActivity;
import com.sc.ewash.activity.user.FairyActivity;
import com.sc.ewash.activity.user.FeedbackAddActivity;
import com.sc.ewash.activity.user.ForGetPasswordActivity;
import com.sc.ewash.activity.user.InviteFriendsActivity;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.activity.user.MessageConterActivity;
import com.sc.ewash.activity.user.ModifyPasswordActivity;
import com.sc.ewash.activity.user.MyDiscountActivity;
import com.sc.ewash.activity.user.ParameterSettingActivity;
import com.sc.ewash.activity.user.RegisterActivity;
import com.sc.ewash.activity.user.ShareActivity;
import com.sc.ewash.activity.user.SharePopupWindow;
import com.sc.ewash.activity.user.UserDataActivity;
import com.sc.ewash.adapter.base.ReflectSpinnerAdapter;
import com.sc.ewash.album.AlbumManager;
import com.sc.ewash.album.CameraAlbumManager;
import com.sc.ewash.album.LruImageManager;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Area;
import com.sc.ewash.bean.HomeMyListItem;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.bean.SearchInfo;
import com.sc.ewash.bean.UserDataItem;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.manager.MessageManager;
import com.sc.ewash.manager.SearchInfoManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/** The account screens and the My tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends EWashTestBase {
	/**
	 * The seeded account; its login password is 123456 and its invitation code is EW0001.
	 */
	private static final String PHONE = "13800000000";
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Both fields are static and shared by every screen, so each test starts from an empty
		// user and no unread messages.
		EApplication.userInfo = new UserInfo();
		EApplication.unReadMsgCount = 0;
	}

	private static void waitToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> type) {
		return Robolectric.setupActivity(type);
	}

	/** The next activity the screen starts, checked to be of the given class. */
	private static Intent started(Activity from, Class<?> type) {
		Intent[] next = new Intent[1];
		// Only starts made by from are read; unlike a search for a class, the first intent that
		// shows up must be the expected one or the assertion fails.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Logs the seeded account in through the login screen. */
	private LoginActivity login(String password) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_uname, PHONE);
		// Phone and password are typed without waiting; callers then wait for the toast or the
		// home screen.
		type(login, R.id.et_upsd, password);
		click(login, R.id.bt_login);
		return login;
	}

	@Test
	public void loginCachesTheUserAndOpensHome() {
		LoginActivity login = start(LoginActivity.class);
		assertEquals(app.getResources().getColor(R.color.ewash_skering_color), ((TextView) login.findViewById(R.id.tv_register)).getCurrentTextColor());
		// A 10-digit number is refused with the length toast before any request, so that assertion
		// needs no wait.
		type(login, R.id.et_uname, "1380000000");
		click(login, R.id.bt_login);
		assertEquals("手机号码长度不能少于11", ShadowToast.getTextOfLatestToast());
		login = login("654321");
		waitToast("密码错误");
		login = login("123456");
		// Correct password: home opens, and the nickname lands in both EApplication.userInfo and
		// the user cache, with the logged-in status set.
		started(login, EHomeActivity.class);
		assertEquals("小明", EApplication.userInfo.getNikeName());
		assertTrue(UserManager.getUserStatus(app));
		assertEquals("小明", UserManager.getUserCache(app).getNikeName());
	}

	@Test
	public void registerPicksASchoolAndLogsIn() throws Exception {
		String phone = "13900001111";
		RegisterActivity reg = start(RegisterActivity.class);
		click(reg, R.id.school_tv);
		ListView schools = (ListView) reg.xDialog.findViewById(R.id.listView);
		// Two schools load into the dialog's list; the keyword "示例" narrows it to one.
		waitFor(() -> schools.getAdapter().getCount() == 2);
		((TextView) reg.xDialog.findViewById(R.id.key_word)).setText("示例");
		waitFor(() -> schools.getAdapter().getCount() == 1);
		type(reg, R.id.phone_number, phone);
		type(reg, R.id.new_password, "abc123");
		type(reg, R.id.verify_code, "000000");
		click(reg, R.id.reset_button);
		// Submitting before a school is picked is refused even with every other field filled.
		assertEquals("请选择机主", ShadowToast.getTextOfLatestToast());
		shadowOf(schools).performItemClick(0);
		assertEquals("示例大学", text(reg, R.id.school_tv));

		click(reg, R.id.get_verify);
		// Requesting a code starts a countdown that disables the button until it ends.
		waitFor(() -> text(reg, R.id.get_verify).endsWith("秒后重新获取"));
		assertFalse(reg.findViewById(R.id.get_verify).isClickable());
		click(reg, R.id.reset_button);
		// "000000" is not the code the server sent, so registration is refused.
		waitToast("验证码错误");
		countsDownOnce(reg, R.id.get_verify, "重新获取");
		assertTrue(reg.findViewById(R.id.get_verify).isClickable());

		// server.smsCode returns the code actually sent to this number, so this attempt succeeds
		// and opens home.
		type(reg, R.id.verify_code, server.smsCode(phone));
		click(reg, R.id.reset_button);
		started(reg, EHomeActivity.class);
		assertEquals(phone, EApplication.userInfo.getLoginAccount());
		assertEquals("示例大学", EApplication.userInfo.getSchoolName());

		// a staff registration by invitation code credits the inviter, who is sent a reward message
		RegisterActivity staff = start(RegisterActivity.class);
		click(staff, R.id.radioTwo);
		type(staff, R.id.phone_number, "13900002222");
		click(staff, R.id.get_verify);
		waitFor(() -> text(staff, R.id.get_verify).endsWith("秒后重新获取"));
		type(staff, R.id.new_password, "abc123");
		type(staff, R.id.verify_code, server.smsCode("13900002222"));
		// EW0001 is the seeded account's code, as the share screen shows, so the new staff account
		// credits that inviter.
		type(staff, R.id.invitation_code, "EW0001");
		click(staff, R.id.reset_button);
		started(staff, EHomeActivity.class);
		// The inviter's balance goes from 20 to 23 and its invitation count to 1.
		assertEquals(23.0, server.account(PHONE).get("balance").getAsDouble(), 0.001);
		assertEquals(1, server.account(PHONE).get("invitationNumber").getAsInt());
		EApplication.userInfo = new UserInfo();
		started(login("123456"), EHomeActivity.class);
		start(EHomeActivity.class);
		// After logging back in as the inviter, the home screen stores the reward message; type 7
		// for this phone must count exactly one.
		waitFor(() -> new MessageManager(app).getCount(" identify = '" + PHONE + "' and type=7") == 1);
	}

	/** A second code request during the countdown (a wrong code enabled the button): one countdown runs, ends and stays ended. */
	private static void countsDownOnce(Activity a, int button, String ready) throws Exception {
		click(a, button);
		// Waits for the dialog shown by the second request to close before cutting the countdown
		// short.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		Field times = a.getClass().getDeclaredField("times");
		times.setAccessible(true);
		// setInt with a null target writes the static field "times"; 1 makes the running countdown
		// end at its next tick.
		times.setInt(null, 1);
		waitFor(() -> text(a, button).equals(ready));
		// Two more seconds with the ready text unchanged show that no second countdown is still
		// rewriting the button.
		pause(2000);
		assertEquals(ready, text(a, button));
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
		ForGetPasswordActivity forget = start(ForGetPasswordActivity.class);
		type(forget, R.id.uName_message, PHONE);
		click(forget, R.id.get_verification_code_btn);
		waitFor(() -> text(forget, R.id.get_verification_code_btn).endsWith("秒后重试"));
		type(forget, R.id.newpassword_message, "abcdef");
		type(forget, R.id.verification_code_message, "000000");
		click(forget, R.id.reset_btn);
		waitToast("验证码错误");
		countsDownOnce(forget, R.id.get_verification_code_btn, "获取验证码");
		type(forget, R.id.verification_code_message, server.smsCode(PHONE));
		click(forget, R.id.reset_btn);
		started(forget, EHomeActivity.class);
		// The server keeps the MD5 of the new password, and the reset also logs the user in.
		assertEquals(MD5.StrMD5("abcdef"), server.account(PHONE).get("loginPwd").getAsString());
		assertEquals(PHONE, EApplication.userInfo.getLoginAccount());
	}

	@Test
	public void settingsChangePasswordClearHistoryAndLogOut() {
		started(login("123456"), EHomeActivity.class);
		ParameterSettingActivity settings = start(ParameterSettingActivity.class);
		click(settings, R.id.setup_update_password);
		ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, started(settings, ModifyPasswordActivity.class));
		type(modify, R.id.password, "123456");
		type(modify, R.id.new_password, "654321");
		type(modify, R.id.new_password_confirm, "654321");
		// Current 123456 and a matching new 654321: the toast shows, the screen finishes, and the
		// server holds MD5("654321").
		click(modify, R.id.confirm);
		waitToast("修改成功");
		assertTrue(modify.isFinishing());
		assertEquals(MD5.StrMD5("654321"), server.account(PHONE).get("loginPwd").getAsString());

		SearchInfoManager history = new SearchInfoManager(app);
		SearchInfo search = new SearchInfo();
		search.setIdentify(PHONE);
		search.setSearchName("东校区");
		search.setSearchType(1);
		history.insert(search);
		assertEquals(1, history.selectSearchName(1).size());
		// Clearing the cache empties the search history of type 1 that was inserted just above.
		click(settings, R.id.setup_empty_cache);
		assertTrue(history.selectSearchName(1).isEmpty());

		click(settings, R.id.setup_exit_login);
		started(settings, LoginActivity.class);
		// Logging out opens LoginActivity and clears the logged-in status.
		assertFalse(UserManager.getUserStatus(app));
	}

	@Test
	public void profileNicknameAndAreaAreSaved() {
		started(login("123456"), EHomeActivity.class);
		UserDataActivity profile = start(UserDataActivity.class);
		ListView rows = (ListView) profile.findViewById(R.id.mlistView);
		// Row 0 shows the phone with its middle four digits hidden: 13800000000 becomes
		// 138****0000.
		assertEquals("138****0000", ((UserDataItem) rows.getItemAtPosition(0)).getRightText());
		shadowOf(rows).performItemClick(1);
		// Row 1 opens a popup window; its save button sends the nickname, which updates the row
		// and the cache.
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		((TextView) popup.findViewById(R.id.nick_name_edit)).setText("大明");
		popup.findViewById(R.id.nick_save).performClick();
		waitToast("修改成功");
		assertEquals("大明", ((UserDataItem) rows.getItemAtPosition(1)).getRightText());
		assertEquals("大明", UserManager.getUserCache(app).getNikeName());

		// Clears the nickname's toast, so the wait below only matches the area save.
		ShadowToast.reset();
		shadowOf(rows).performItemClick(5);
		Intent pick = started(profile, AreaActivity.class);
		AreaActivity area = start(AreaActivity.class, pick);
		ListView provinces = (ListView) area.findViewById(R.id.list_selectcity);
		waitFor(() -> provinces.getCount() == 2);
		shadowOf(provinces).performItemClick(0);
		ListView cities = (ListView) area.findViewById(R.id.list_selectcity_c);
		waitFor(() -> cities.getCount() == 2);
		// Province 0, then city 1; the picker finishes itself after the city tap.
		shadowOf(cities).performItemClick(1);
		assertTrue(area.isFinishing());
		// Robolectric does not route the picker's result back on its own, so it is passed to the
		// profile by hand.
		shadowOf(profile).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		waitToast("修改成功");
		// The row joins province and city with three spaces, and the server keeps the city name.
		assertEquals("广东省   深圳市", ((UserDataItem) rows.getItemAtPosition(5)).getRightText());
		assertEquals("深圳市", server.account(PHONE).get("cityName").getAsString());
	}

	/** The area picker with a fix (AMap's names and code; the stand-in knows none) before or after a province tap. */
	@Test
	public void areaFixAndTappedProvinceKeepTheirOwnPlace() {
		// A location whose adcode and names the server's area lists do not contain.
		AMapLocation fix = new AMapLocation(new Location("lbs")) {
			public String getAdCode() {
				return "440305";
			}

			public String getProvince() {
				return "广东省";
			}

			public String getCity() {
				return "深圳市";
			}
		};
		AreaActivity area = start(AreaActivity.class);
		ListView provinces = (ListView) area.findViewById(R.id.list_selectcity);
		waitFor(() -> provinces.getCount() == 2);
		// The location arrives before any tap; after province 1 and its single city load, tapping
		// the title and then the location row returns an areaCode built from the location: 440305
		// gives 440300000000.
		area.onLocationChanged(fix);
		shadowOf(provinces).performItemClick(1);
		waitFor(() -> ((ListView) area.findViewById(R.id.list_selectcity_c)).getCount() == 1);
		click(area, R.id.common_title_layout);
		click(area, R.id.location_view_layout);
		assertEquals("440300000000", shadowOf(area).getResultIntent().getStringExtra("areaCode"));

		AreaActivity picked = start(AreaActivity.class);
		ListView provinces2 = (ListView) picked.findViewById(R.id.list_selectcity), cities = (ListView) picked.findViewById(R.id.list_selectcity_c);
		waitFor(() -> provinces2.getCount() == 2);
		shadowOf(provinces2).performItemClick(1);
		waitFor(() -> cities.getCount() == 1);
		// This time the location arrives after province 1 was tapped; the city tap must still
		// return that tapped province, "北京市".
		picked.onLocationChanged(fix);
		shadowOf(cities).performItemClick(0);
		assertEquals("北京市", shadowOf(picked).getResultIntent().getStringExtra("provinceName"));
	}

	/** MediaStore with three images in two buckets (the host has no media provider). */
	public static class Media extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Only the columns asked for are used; MatrixCursor rejects rows whose length differs
			// from the projection, so callers must ask for exactly four columns.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Thumbnail URIs get an empty cursor; every other URI gets three images, two in bucket
			// b1 and one in b2, whatever the selection or sort.
			if (!uri.getPath().contains("thumbnails")) {
				cursor.addRow(new Object[] { "1", "/sdcard/DCIM/a.jpg", "b1", "Camera" });
				cursor.addRow(new Object[] { "2", "/sdcard/Pictures/b.jpg", "b2", "Pictures" });
				cursor.addRow(new Object[] { "3", "/sdcard/DCIM/c.jpg", "b1", "Camera" });
			}
			return cursor;
		}

		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** An album app's answer: a document whose file path is only in the column asked for by name. */
	public static class Picker extends Media {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// A null projection gets a default set of three columns.
			String[] columns = projection != null ? projection : new String[] { "document_id", "mime_type", "_data" };
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				// Every column holds "image/jpeg" except "_data", so the path is found only by
				// asking for that column by name.
				row[i] = "_data".equals(columns[i]) ? "/sdcard/Pictures/b.jpg" : "image/jpeg";
			}
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(row);
			return cursor;
		}
	}

	@Test
	public void imagePickedInAnAlbumAppGivesItsFilePath() {
		// Registers the provider under the authority "picker"; "nobody" has no provider, so that
		// URI yields a null path.
		Robolectric.setupContentProvider(Picker.class, "picker");
		CameraAlbumManager album = new CameraAlbumManager(start(Activity.class));
		assertEquals("/sdcard/Pictures/b.jpg", album.getImagePath(2, new Intent().setData(Uri.parse("content://picker/document/2"))));
		assertNull(album.getImagePath(2, new Intent().setData(Uri.parse("content://nobody/2"))));
	}

	@Test
	public void albumCellShowsTheImageOfItsLatestLoad() {
		LruImageManager images = LruImageManager.getInstance(app);
		ImageView cell = new ImageView(app), other = new ImageView(app);
		// The new image is loaded once and waited for, so it is in the cache before the cell asks
		// for it.
		images.loadBitmap("/sdcard/DCIM/new.jpg", other);
		waitFor(() -> other.getDrawable() != null);
		// the cell asks for an image, then is recycled for the cached one before the first decode ends
		images.loadBitmap("/sdcard/DCIM/old.jpg", cell);
		images.loadBitmap("/sdcard/DCIM/new.jpg", cell);
		pause(500);
		// The cell must hold the very bitmap already shown by other, not the later-finishing
		// decode of old.jpg.
		assertSame(((BitmapDrawable) other.getDrawable()).getBitmap(), ((BitmapDrawable) cell.getDrawable()).getBitmap());
	}

	private EHomeActivity myTab() {
		started(login("123456"), EHomeActivity.class);
		EHomeActivity home = start(EHomeActivity.class);
		// Logging in brings one unread message; waiting for it keeps later refreshes from changing
		// the count mid-test.
		waitFor(() -> EApplication.unReadMsgCount == 1);
		click(home, R.id.my_tab);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	@Test
	public void avatarPickedInTheAlbumIsCroppedUploadedAndShown() {
		Robolectric.setupContentProvider(Media.class, "media");
		// back while the image scan has not ended yet (it waits for the album store) leaves the album
		AlbumActivity early;
		// The AlbumActivity start and its back click both run while the AlbumManager instance's
		// monitor is held.
		synchronized (AlbumManager.getInstance(app)) {
			early = start(AlbumActivity.class);
			click(early, R.id.titleBackLayout);
		}
		assertTrue(early.isFinishing());
		EHomeActivity home = myTab();
		click(home, R.id.my_photo);
		Intent pick = started(home, AlbumActivity.class);
		AlbumActivity album = start(AlbumActivity.class, pick);
		GridView grid = (GridView) album.findViewById(R.id.id_pictures);
		waitFor(() -> grid.getAdapter() != null);
		// Three images give four cells and two buckets give three entries, so the grid and the
		// bucket list each show one entry beyond the data.
		assertEquals(4, grid.getCount());
		ListView buckets = (ListView) album.findViewById(R.id.id_picture_names);
		assertEquals(3, buckets.getCount());
		// Bucket entry 2 holds b2's single image, shown after one extra cell, so grid position 1
		// is b.jpg.
		shadowOf(buckets).performItemClick(2);
		assertEquals(2, grid.getCount());
		shadowOf(grid).performItemClick(1);
		assertEquals("/sdcard/Pictures/b.jpg", shadowOf(album).getResultIntent().getStringExtra("USER_PHOTO"));

		shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
		// Accepting the album result makes home start the system crop action.
		Intent crop = shadowOf(home).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop answer is a 200 by 200 bitmap in "data"; the upload stores a photo key on the
		// server that must match the cached user's.
		shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		waitToast(app.getString(R.string.personal_pic_success));
		String key = server.account(PHONE).get("photoUrl").getAsString();
		assertEquals(key, UserManager.getUserCache(app).getPhotoUrl());
		assertNotNull(UserManager.getUserPhoto(app));
		assertNotNull(((ImageView) home.findViewById(R.id.my_photo)).getDrawable());

		// without the local copy, the My tab loads the photo that the stand-in kept, through the image loader
		assertTrue(new File(new File(app.getFilesDir(), PHONE), String.valueOf("USER_PHOTO".hashCode())).delete());
		ImageView photo = (ImageView) myTab().findViewById(R.id.my_photo);
		// RGB_565 sets the loaded bitmap apart from the ARGB_8888 one the crop returned.
		waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getConfig() == Bitmap.Config.RGB_565);
	}

	@Test
	public void myTabShowsTheUserRoutesItsMenusAndRefreshes() {
		EHomeActivity home = myTab();
		assertEquals("138****0000", text(home, R.id.my_phone));
		assertEquals("小明", text(home, R.id.nike_name));
		// Header values come from the logged-in account: masked phone, nickname and balance 20.0.
		assertEquals("20.0", text(home, R.id.balance));
		ListView my = (ListView) home.findViewById(R.id.my_list_my), op = (ListView) home.findViewById(R.id.my_list_op);
		Class<?>[] myTargets = { UserDataActivity.class, MessageConterActivity.class };
		for (int i = 0; i < myTargets.length; i++) {
			// My-list rows 0 and 1, then op-list rows 0 to 3, must open these screens in this
			// order.
			shadowOf(my).performItemClick(i);
			started(home, myTargets[i]);
		}
		Class<?>[] opTargets = { FairyActivity.class, FeedbackAddActivity.class, SharePopupWindow.class, ParameterSettingActivity.class };
		for (int i = 0; i < opTargets.length; i++) {
			shadowOf(op).performItemClick(i);
			started(home, opTargets[i]);
		}
		// With one unread message, row 1 shows img_messaged.
		assertEquals(R.drawable.img_messaged, ((HomeMyListItem) my.getItemAtPosition(1)).getLeftDrawable());

		EApplication.userInfo.setNikeName("阿明");
		EApplication.unReadMsgCount = 0;
		// The two broadcasts make the open tab re-read the nickname and the unread count, so row 1
		// turns back to img_message.
		app.sendBroadcast(new Intent("com.userInfo.state"));
		app.sendBroadcast(new Intent("com.message.state"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("阿明", text(home, R.id.nike_name));
		assertEquals(R.drawable.img_message, ((HomeMyListItem) my.getItemAtPosition(1)).getLeftDrawable());
	}

	@Test
	public void myTabWithoutUserInfoKeepsItsHeaderDefaults() {
		EApplication.userInfo = null;
		EHomeActivity home = start(EHomeActivity.class);
		click(home, R.id.my_tab);
		shadowOf(Looper.getMainLooper()).idle();
		// A null user leaves the phone text empty while the op list still has its four rows.
		assertEquals("", text(home, R.id.my_phone));
		assertEquals(4, ((ListView) home.findViewById(R.id.my_list_op)).getCount());
	}

	@Test
	public void spinnerOfBeansSelectsTheNameItShows() {
		Area guangdong = new Area(), hunan = new Area();
		guangdong.setAreaName("广东省");
		hunan.setAreaName("湖南省");
		Spinner spinner = new Spinner(start(Activity.class));
		spinner.setAdapter(new ReflectSpinnerAdapter(app, Arrays.asList(guangdong, hunan), "areaName"));
		// Two beans give three entries, so position 2 is the second bean, and the selected item is
		// its areaName string, not the bean.
		assertEquals(3, spinner.getCount());
		spinner.setSelection(2);
		assertEquals("湖南省", spinner.getSelectedItem());
	}

	@Test
	public void spiritChoiceIsSavedAndBroadcast() {
		started(login("123456"), EHomeActivity.class);
		FairyActivity fairy = start(FairyActivity.class);
		assertEquals(View.VISIBLE, fairy.findViewById(R.id.fairy_boy_check).getVisibility());
		// The boy mark shows first; tapping the girl row saves eSpirit 2 on the server and in the
		// cache and broadcasts "com.fairy.state".
		click(fairy, R.id.fairy_girl_layout);
		waitToast("修改成功");
		assertEquals(View.VISIBLE, fairy.findViewById(R.id.fairy_girl_check).getVisibility());
		assertEquals(2, server.account(PHONE).get("eSpirit").getAsInt());
		assertEquals(2, UserManager.getUserCache(app).geteSpirit());
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.fairy.state".equals(i.getAction())));
	}

	@Test
	public void feedbackNeedsTextAndIsSent() {
		started(login("123456"), EHomeActivity.class);
		FeedbackAddActivity feedback = start(FeedbackAddActivity.class);
		click(feedback, R.id.feedback_add_submit);
		// An empty submit is refused locally; text is sent and the screen finishes after the
		// success toast.
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_add_content, "3栋1楼洗衣机漏水");
		click(feedback, R.id.feedback_add_submit);
		waitToast(app.getString(R.string.feedback_add_success));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void invitationGoesBySmsAndWeChatIsReportedMissing() {
		started(login("123456"), EHomeActivity.class);
		// With WeChat absent the share popup reports it missing; the SMS row opens the invite
		// screen, which sends and finishes.
		click(start(SharePopupWindow.class), R.id.weixin);
		assertEquals(app.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
		SharePopupWindow share = start(SharePopupWindow.class);
		click(share, R.id.duanxin);
		InviteFriendsActivity invite = start(InviteFriendsActivity.class, started(share, InviteFriendsActivity.class));
		type(invite, R.id.send_phone_number, "13900002222");
		click(invite, R.id.send_button);
		waitToast(app.getString(R.string.send_success));
		assertTrue(invite.isFinishing());
	}

	@Test
	public void messageCentrePagesReadsAndClears() {
		started(login("123456"), EHomeActivity.class);
		MessageManager messages = new MessageManager(app);
		// Twelve unread type-4 messages for this phone, with message ids 1 to 12, and a matching
		// unread count of 12.
		for (int i = 1; i <= 12; i++) {
			MessageInfo m = new MessageInfo();
			m.setIdentify(PHONE);
			m.setTitle("消息" + i);
			m.setContent("内容" + i);
			m.setType(4);
			m.setStatus(1);
			m.setJpushMsgId(String.valueOf(i));
			messages.insert(m);
		}
		EApplication.unReadMsgCount = 12;
		MessageConterActivity centre = start(MessageConterActivity.class);
		ListView list = (ListView) centre.findViewById(R.id.ewash_message_conter_list_view);
		// First page of ten; onLoadMore brings the remaining two.
		assertEquals(10, list.getCount());
		centre.onLoadMore((PullToRefreshLayout) centre.findViewById(R.id.ewash_pull_parent));
		assertEquals(12, list.getCount());

		// Position 0 shows "消息12", the last one inserted, and opening it lowers the unread count
		// from 12 to 11.
		shadowOf(list).performItemClick(0);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		assertEquals("消息12", ((TextView) popup.findViewById(R.id.notice_dialog_title)).getText().toString());
		assertEquals(11, EApplication.unReadMsgCount);
		assertEquals(1, ((MessageInfo) list.getItemAtPosition(11)).getIsRead());
		assertEquals(1, messages.selectMsgByPage(12, 1, false).get(11).getIsRead());

		click(centre, R.id.ewash_common_title_empty_layout);
		// Confirming the clear dialog empties the list, the unread count and the stored messages.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertEquals(0, list.getCount());
		assertEquals(0, EApplication.unReadMsgCount);
		assertTrue(messages.selectMsgByPage(10, 1, false).isEmpty());
	}

	@Test
	public void shareAndDiscountScreensShowTheirData() {
		started(login("123456"), EHomeActivity.class);
		ShareActivity share = start(ShareActivity.class);
		// The share screen shows the account's invitation code and loads its share image.
		assertEquals("EW0001", text(share, R.id.id_invitationcode));
		waitFor(() -> ((ImageView) share.findViewById(R.id.id_share)).getDrawable() != null);
		MyDiscountActivity discount = start(MyDiscountActivity.class);
		// The discount texts come from the server after the screen starts, hence the wait on the
		// first one.
		waitFor(() -> "注册赠送5元".equals(text(discount, R.id.id_registergift)));
		assertEquals("推荐好友赠送3元", text(discount, R.id.id_recommendgift));
		assertEquals("充值50元，赠送5元", ((TextView) ((ListView) discount.findViewById(R.id.id_discountlist)).getAdapter().getView(0, null, null).findViewById(R.id.id_discount_text)).getText().toString());
	}

	@Test
	public void validationNamesTheFirstEmptyOrShortField() {
		TextView phone = new TextView(app), password = new TextView(app);
		phone.setHint("手机号码");
		password.setHint("密码");
		// Spaces alone count as empty; the toast joins the first failing field's hint with "不能为空".
		phone.setText("   ");
		// The array gives minimum lengths per field in order: 11 for the phone, 6 for the
		// password.
		assertFalse(ValidateUtils.viewValidate(app, 0, new int[] { 11, 6 }, phone, password));
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		phone.setText(PHONE);
		password.setText("123456");
		assertTrue(ValidateUtils.viewValidate(app, 0, new int[] { 11, 6 }, phone, password));
	}
}
