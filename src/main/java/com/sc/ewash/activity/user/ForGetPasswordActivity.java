/*
 * Drives password recovery in two network rounds that share one JSON envelope of a "body" map plus
 * a Reqhead. The verification-code button posts an SMS request. On success, a one-second Timer
 * counts the static times field down from 60, and mHandler repaints the button on the main thread
 * and re-enables it at zero. The reset button posts the account, the hashed new password, the SMS
 * code, a push registration id and the location. A returned user is cached and made the
 * application-wide user, and the app opens the home screen after wiping and reloading local washer
 * data. The num field records which request was sent last, so the shared success callback can tell
 * the two replies apart.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.sc.ewash.R;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.UserInfoRsp;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.manager.WasherAddressManager;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.net.handler.ForGetPasswordTaskHandler;
import com.sc.ewash.net.handler.SendMsgTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户忘记密码界面
 */
public class ForGetPasswordActivity extends BaseActivity implements
		View.OnClickListener, TaskHandler.OnNetSuccessListener {
	private CleanableEditText uNameView;
	private CleanableEditText newPasswordView;
	private CleanableEditText verifCodeView;
	private Button resetButton;
	Button getVerifCode;
	private TextView titleView;
	private LinearLayout titleBackLayout;
	private HomeWashManager homeWashManager;
	private WasherAddressManager wdManager;
	private String registrationId;
	ImageView backImage;

	/**
	 * Set to 1 before an SMS request and to 2 before a reset request, and isNetSuccess branches on
	 * it, so a reply is always read as whichever request was sent most recently.
	 */
	private int num = 1;

	public ForGetPasswordActivity() {
	}

	/**
	 * Static, so every instance of this screen shares one countdown value; the timer thread writes
	 * it and mHandler reads it on the main thread.
	 */
	static int times = 60;
	private final static int UPDATE_VERIFY_BUTTON_TEXT = 0;
	private final static int UPDATE_VERIFY_BUTTON_RESET = 1;

	/**
	 * Starts the 60-second resend countdown after the SMS request succeeds; msg is not read. Any
	 * running timer is cancelled first so that two tasks never decrement times at once. Example:
	 * the first tick, after 1000 ms, shows 59, and the sixtieth tick reaches 0, stops the timer
	 * and posts the reset message.
	 */
	private void isSendSmsSuccess(Object msg) {
		times = 60;
		String sign = String.format(getResources().getString(
				R.string.verify_retrying), times);
		getVerifCode.setText(sign);
		timerCancel();
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's background thread, so the button is only changed through
				// mHandler messages.
				times--;
				mHandler.sendEmptyMessage(UPDATE_VERIFY_BUTTON_TEXT);

				if (times == 0) {
					timerCancel();
					mHandler.sendEmptyMessage(UPDATE_VERIFY_BUTTON_RESET);
				}
			}
		};
		mTimer.schedule(mTimerTask, 1000, 1000);
	}

	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPDATE_VERIFY_BUTTON_TEXT:
				String sign = String.format(
						getResources()
								.getString(R.string.verify_retrying),
						times);

				getVerifCode.setText(sign);
				break;
			case UPDATE_VERIFY_BUTTON_RESET:
				getVerifCode.setClickable(true);
				getVerifCode.setText(getVerifCode.getResources().getString(
						R.string.get_verif_code));
				break;
			}
		}
	};

	/**
	 * Writes isGuide = true into the private "sc_reader" preferences; commit writes synchronously
	 * before the method returns.
	 */
	private void saveReadWelcome() {
		SharedPreferences prefs = getSharedPreferences("sc_reader",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isGuide", true);
		editor.commit();
	}

	/**
	 * Can be called any number of times, because each reference is nulled after cancelling; later
	 * calls do nothing until isSendSmsSuccess creates a new timer and task.
	 */
	final void timerCancel() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void addHomeWashData() {
		SimpleDateFormat simDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		if (EApplication.userInfo.getWashingList() != null
				&& EApplication.userInfo.getWashingList().size() > 0) {
			for (WasherDetail washerDetail : EApplication.userInfo
					.getWashingList()) {
				homeWashManager.insert(EUtils.clientHomeWasherDetail(
						washerDetail, simDate));
			}
		}
	}

	@Override
	public int initContentView() {
		return R.layout.activity_forget_password;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.desc_title);
		newPasswordView = (CleanableEditText) findViewById(R.id.newpassword_message);
		verifCodeView = (CleanableEditText) findViewById(R.id.verification_code_message);
		uNameView = (CleanableEditText) findViewById(R.id.uName_message);
		resetButton = (Button) findViewById(R.id.reset_btn);
		getVerifCode = (Button) findViewById(R.id.get_verification_code_btn);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		backImage = (ImageView) findViewById(R.id.back_img);
	}

	@Override
	public void initListener() {
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.back_def);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.back_down);
				}
				return false;
			}
		});
		resetButton.setOnClickListener(this);
		getVerifCode.setOnClickListener(this);
	}

	// 初始化数据
	@Override
	public void initDatas() {
		titleView.setText("忘记密码");
		homeWashManager = new HomeWashManager(this);
		wdManager = new WasherAddressManager(this);
	}

	@Override
	public void isErrorSuccess(Object msg) {
		getVerifCode.setClickable(true);
	}

	@Override
	public void isNetSuccess(Object msg) {
		if (msg != null) {
			if (num == 1) {
				isSendSmsSuccess(msg);
			} else if (num == 2) {
				// Only a non-null user with a non-empty login account opens the home screen;
				// otherwise a toast is shown. The cache, registration id and EApplication.userInfo
				// are already written before that check.
				UserInfoRsp userRsp = (UserInfoRsp) msg;
				if (userRsp.getBody().getUserInfo() != null) {
					UserInfo userInfo = userRsp.getBody().getUserInfo();
					UserManager.saveUserCache(this, userInfo);
					UserManager.saveUserRegistrationId(this, registrationId);
					EApplication.userInfo = userInfo;
					if(null != EApplication.userInfo && null != EApplication.userInfo.getLoginAccount() && !EApplication.userInfo.getLoginAccount().equals(""))
					{
						// The home screen is started and other activities are finished first.
						// Washer addresses, home-wash rows and client washer data are then deleted
						// before the new list is inserted, so records from an earlier account are
						// not mixed with the new ones.
						startActivity(new Intent(this, EHomeActivity.class));
						super.finishAll();
						saveReadWelcome();
						//删除首页本地数据
						wdManager.deleteWasherAddress();
						homeWashManager.deleteHomeWash();
						EUtils.clearClientWasherDatas(this);
						//添加首页本地数据
						addHomeWashData();
					}
					else
					{
						Toast.makeText(this,"数据加载错误,请重新登录",Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onClick(View view) {
		Map<String, Object> bodyMap = null;
		Map<String, Object> reqMap = null;
		Reqhead reqhead = null;
		String loginAccount = EUtils.getStr(uNameView.getText());
		switch (view.getId()) {
		case R.id.get_verification_code_btn:
			if (ValidateUtils.viewValidate(this, 2, new int[] { 11 },
					uNameView)) {
				num = 1;
				// The button stays unclickable until the countdown ends or isErrorSuccess runs.
				getVerifCode.setClickable(false);
				bodyMap = new HashMap<String, Object>();
				try {
					bodyMap.put("LOGIN_ACCOUNT", loginAccount);
					bodyMap.put("SMS_TYPE", Constants.SMS_FOR_GET_PASSWORD);
					reqhead = new Reqhead(CmdType.SEND_MESSAGE);
					reqMap = new HashMap<String, Object>();
					reqMap.put("body", bodyMap);
					reqMap.put("reqhead", reqhead);
					String jsonParms = GsonUtils.objectToJson(reqMap);
					SendMsgTaskHandler task = new SendMsgTaskHandler(ForGetPasswordActivity.this);
					task.setMethod("post");
					task.setJsonParams(jsonParms);
					task.setUrl("https://service.example/ewash/sysetting/ssoController/sso");
					task.setListener(this);
					requestData(Constants.PROGRESS_CIRCLE, getResources()
							.getString(R.string.send_msg_loading), task);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.reset_btn:
			if (ValidateUtils.viewValidate(this, 2, new int[] { 11, 6, 6 },
					uNameView, newPasswordView, verifCodeView)) {
				num = 2;
				String newPassWord = EUtils.getStr(newPasswordView.getText());
				String verifCode = EUtils.getStr(verifCodeView.getText());
				bodyMap = new HashMap<String, Object>();
				try {
					// An account different from the cached user name always gets a fresh id from
					// JPush. The same account reuses the stored id and falls back to JPush when
					// EUtils.checkNull returns false for it.
					if(!loginAccount.equals(UserManager.getUserName(this)))
					{
						registrationId = JPushInterface.getRegistrationID(this);
					}
					else
					{
						registrationId = UserManager.getUserRegistrationId(this);
						if(!EUtils.checkNull(registrationId))
						{
							registrationId = JPushInterface.getRegistrationID(this);
						}
					}
					bodyMap.put("REGISTRATION_ID", registrationId);
					bodyMap.put("LATITUDE", EApplication.latitude);
					bodyMap.put("LONGITUDE", EApplication.longitude);
					bodyMap.put("LOGIN_ACCOUNT", loginAccount);
					// The new password is sent after passing through MD5.StrMD5, not as typed.
					bodyMap.put("LOGIN_PWD", MD5.StrMD5(newPassWord));
					bodyMap.put("SMS_CODE", verifCode);
					reqhead = new Reqhead(CmdType.PWD_RESET);
					reqMap = new HashMap<String, Object>();
					reqMap.put("body", bodyMap);
					reqMap.put("reqhead", reqhead);
					String jsonParms = GsonUtils.objectToJson(reqMap);
					ForGetPasswordTaskHandler task = new ForGetPasswordTaskHandler(ForGetPasswordActivity.this);
					task.setMethod("post");
					task.setJsonParams(jsonParms);
					task.setUrl("https://service.example/ewash/sysetting/ssoController/sso");
					task.setListener(this);
					requestData(Constants.PROGRESS_CIRCLE, getResources()
							.getString(R.string.reset_password_loading), task);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.title_left_layout:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so the timer thread no longer posts to mHandler once the screen is
		// destroyed.
		timerCancel();
		super.onDestroy();
	}
}
