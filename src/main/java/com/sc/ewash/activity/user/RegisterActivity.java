/*
 * Registers a new account in three network steps that share one callback: loading the school
 * (merchant) list, sending an SMS code, and submitting the registration. Each request sets num
 * first (3, 1 or 2), and isNetSuccess branches on that value, so a reply is handled according to
 * the most recent request. After the code is sent, a Timer counts down 60 seconds on a background
 * thread and posts messages to mHandler, which updates the button on the UI thread. A successful
 * registration stores the user, opens the home screen, closes the other activities and rebuilds
 * the local wash data.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.sc.ewash.R;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.MerchantAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Merchant;
import com.sc.ewash.bean.MerchantRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.UserInfoRsp;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.manager.WasherAddressManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.MerchantTaskHandler;
import com.sc.ewash.net.handler.RegisterTaskHandler;
import com.sc.ewash.net.handler.SendMsgTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;
import com.sc.ewash.view.XDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {
	/**密码*/
	private CleanableEditText newPasswordView;
	/**验证码*/
	private CleanableEditText verifCodeView;
	/** 返回 */
	private LinearLayout titleBackLayout;
	/**手机号码*/
	private CleanableEditText uNameView;
	/**完成*/
	private Button resetButton;
	/**获取验证码*/
	Button getVerifCode;
	/**标题*/
	private TextView titleView;
	/**返回*/
	ImageView backImage;

	/**
	 * Selects the branch in isNetSuccess: 1 for the SMS reply, 2 for registration, 3 for the
	 * merchant list.
	 */
	private int num = 1;
	/**定时器，周期*/
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
    /**
     * Created on the thread that constructs the activity, so its messages run on the UI thread,
     * where the button may be changed. The timer thread only posts message codes here.
     */
    @SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case UPDATE_VERIFY_BUTTON_TEXT:
				String format = String.format(getResources().getString(R.string.reset_verif_time), times);
				getVerifCode.setText(format);
				break;
			case UPDATE_VERIFY_BUTTON_RESET:
				// Countdown finished: the button becomes clickable again and shows its original
				// label.
				getVerifCode.setClickable(true);
				getVerifCode.setText(getVerifCode.getResources().getString(R.string.reset_get_verif));
				break;
			}
		}
    };
	/**
	 * Message codes understood by mHandler: 0 refreshes the countdown text, 1 restores the button.
	 */
	private static final int UPDATE_VERIFY_BUTTON_TEXT = 0;
	private static final int UPDATE_VERIFY_BUTTON_RESET = 1;
	/**计时*/
	static int times =60;
    /**
     * Starts the resend countdown after the code is sent. Any earlier timer is cancelled first, so
     * two tasks never decrement times together. The first tick comes after 1000 ms, then one every
     * 1000 ms: 60 is shown at once, 59 after one second, and after 60 ticks times reaches 0, the
     * timer is cancelled and the reset message re-enables the button.
     */
    private void isSendSmsSuccess(Object result) {
		times=60;
		String format = String.format(getResources().getString(R.string.reset_verif_time),times);
		getVerifCode.setText(format);
		timerCancel();
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// times is static, so every instance of this class shares one value. It is
				// decremented here on the timer thread and read by mHandler on the UI thread.
				times--;
				mHandler.sendEmptyMessage(UPDATE_VERIFY_BUTTON_TEXT);
				if (times == 0) {
					//取消定时器，取消任务
					timerCancel();
					mHandler.sendEmptyMessage(UPDATE_VERIFY_BUTTON_RESET);
				}
			}
		};
		mTimer.schedule(mTimerTask, 1000, 1000);
	}

	private RadioGroup radioGroup;
	LinearLayout mLayout;
	CleanableEditText invitationCodeView;
	TextView merchantView;

	List<Merchant> merchant;
	private MerchantAdapter merchantAdapter;


	/** 参数保存到本地 **/
	private void saveReadWelcome() {
		// Stores isGuide=true in the private "sc_reader" preferences; commit() writes
		// synchronously before returning.
		SharedPreferences sharedPreferences = getSharedPreferences("sc_reader",MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putBoolean("isGuide", true);
		editor.commit();
	}

	/**
	 * 取消定时器，取消任务
	 */
	final void timerCancel() {
		// Both fields are set to null after cancelling, so repeated calls do nothing and a later
		// isSendSmsSuccess starts from a clean state.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

    private WasherAddressManager wdManager;
    private HomeWashManager homeWashManager;
    /**
     * Copies the logged-in user's washing list into local storage, one converted record per entry,
     * with one formatter shared for the date text. Nothing is inserted when the list is null or
     * empty, and homeWashManager must already have been created in initDatas.
     */
    @SuppressLint("SimpleDateFormat")
	public void addHomeWashData() {
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(EApplication.userInfo.getWashingList()!=null && EApplication.userInfo.getWashingList().size()>0) {
            for (WasherDetail washerDetail : EApplication.userInfo.getWashingList()) {
                homeWashManager.insert(EUtils.clientHomeWasherDetail(washerDetail,sdf));
            }
		}
	}

    @Override
    public int initContentView() {
        return R.layout.activity_ereg_new;
    }

	/**
	 * 0 means no school has been chosen yet; registration on the new-user path is refused while it
	 * stays 0.
	 */
	Long merchantId = 0L;

	public XDialog xDialog;
	public void createCustomDialog(String title,int messageId) {
		// The dialog is built once and reused. Later calls only show it again, so the search field
		// keeps its text and the list keeps its last results.
		if(xDialog==null) {
			xDialog = new XDialog.Builder(this, R.layout.edialog_merchant).setTitle("选择学校").create();
			xDialog.setCanceledOnTouchOutside(true);
			final CleanableEditText searchView =  (CleanableEditText) xDialog.findViewById(R.id.key_word);
			// Every text change sends a new merchant-list query filtered by the typed keyword.
			searchView.setOnTextChangedListener(new CleanableEditText.OnTextChangedListener() {
				@Override
				public void textChanged(View view) {
					getMerchantData(EUtils.getStr(searchView.getText()));
				}
			});
			// Replaces the adapter made in initDatas with one bound to the same merchant list, so
			// the refill in the num==3 branch shows up in this dialog.
			merchantAdapter = new MerchantAdapter(this, merchant, R.layout.item_merchant_new);
			ListView listView = (ListView) xDialog.findViewById(R.id.listView);//学校列表ListView
			listView.setAdapter(merchantAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,int position, long id) {
					// Takes the id and name by position from the shared list, which must still
					// match what the adapter displays.
					merchantId = merchant.get(position).merchantId;
					merchantView.setText(merchant.get(position).merchantName);
					xDialog.dismiss();
				}
			});
		}
			xDialog.show();
	}

	public void getMerchantData(String merchantName) {
		// num must be 3 before the request goes out, so that the reply is read as a merchant list.
		num = 3;
		Map<String,Object> body = new HashMap<String,Object>();
        // Filters by the city code in EApplication and by school name; the first call, from
        // initDatas, passes an empty keyword.
        body.put("AREA_CODE", EApplication.cityCode);
        body.put("SCHOOL_NAME", merchantName);
        Reqhead reqhead = new Reqhead(CmdType.QUERY_MERCHANT_LIST);
        Map<String,Object> bodyReqhead = new HashMap<String,Object>();
        bodyReqhead.put("body",body);
        bodyReqhead.put("reqhead",reqhead);
        String jsonStr = "";
        try {
            jsonStr = GsonUtils.objectToJson(bodyReqhead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MerchantTaskHandler handler = new MerchantTaskHandler(this);
        handler.setMethod("post");//get or post
        handler.setJsonParams(jsonStr);
        handler.setUrl("http://api.example/ewash/sysetting/ssoController/sso");
        handler.setListener(this);
        requestData(2, getResources().getString(R.string.refreshing), handler);
	}

    @Override
    public void initView() {
		merchantView = (TextView)findViewById(R.id.school_tv);
		mLayout = (LinearLayout) this.findViewById(R.id.merchant_lay);
        titleView = (TextView) findViewById(R.id.title_text);
        newPasswordView = (CleanableEditText) findViewById(R.id.new_password);
		verifCodeView = (CleanableEditText) findViewById(R.id.verify_code);
        uNameView = (CleanableEditText) findViewById(R.id.phone_number);
		invitationCodeView = (CleanableEditText) findViewById(R.id.invitation_code);
        resetButton = (Button) findViewById(R.id.reset_button);
		getVerifCode =(Button) findViewById(R.id.get_verify);
		radioGroup = (RadioGroup)findViewById(R.id.radioThree);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_layout);
		backImage = (ImageView)findViewById(R.id.back_image);
    }

    @Override
    public void initDatas() {
        titleView.setText("注册");
		// The list must exist before getMerchantData runs, because the num==3 reply clears and
		// refills this same object.
		merchant = new ArrayList<Merchant>();
		merchantAdapter = new MerchantAdapter(RegisterActivity.this, merchant, R.layout.item_merchant);
		getMerchantData("");
		homeWashManager= new HomeWashManager(this);
		wdManager = new WasherAddressManager(this);
    }

    @Override
    public void initListener() {
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.back);
				} else 	if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.back_on);
				}
				return false;
			}
		});
        resetButton.setOnClickListener(this);
		getVerifCode.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// identification 1 needs a chosen school and hides the invitation code; 2 needs an
				// invitation code and hides the school row. The field's default of 1 matches the
				// new-user path.
				if (checkedId == R.id.radioOne) {// 新用户注册或机主注册
					identification = 1 ;
					invitationCodeView.setVisibility(View.GONE);
					mLayout.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.radioTwo) {// 员工注册
					identification = 2 ;
					mLayout.setVisibility(View.GONE);
					invitationCodeView.setVisibility(View.VISIBLE);
				}
			}
		});
		merchantView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				createCustomDialog("",0);
			}
		});
    }

	int identification = 1;
	private String registrationId;
    public void isNetSuccess(Object result){
		// A null result is ignored. For num 2, nothing happens when the reply carries no user
		// info.
		if(result!=null) {
			if(num==1) {
				isSendSmsSuccess(result);
			} else if(num==2) {
				UserInfoRsp rsp = (UserInfoRsp)result;
				if(rsp.getBody().getUserInfo() != null) {
					UserInfo ui = rsp.getBody().getUserInfo();
					// The registration ID used in the request is stored next to the cached user,
					// and EApplication.userInfo is set before the login-account check below.
					UserManager.saveUserCache(RegisterActivity.this, ui);
					UserManager.saveUserRegistrationId(RegisterActivity.this, registrationId);
					EApplication.userInfo = ui;

					if (EApplication.userInfo != null && EApplication.userInfo.getLoginAccount() != null && !EApplication.userInfo.getLoginAccount().equals("")) {
						// The home screen opens and other activities close only when the account
						// is non-empty. The local wash and address tables are then cleared before
						// addHomeWashData refills them, so old records never mix with the new
						// user's.
						startActivity(new Intent(RegisterActivity.this, EHomeActivity.class));
						RegisterActivity.super.finishAll();
						saveReadWelcome();

                        homeWashManager.deleteHomeWash();
                        wdManager.deleteWasherAddress();
                        EUtils.clearClientWasherDatas(RegisterActivity.this);
                        addHomeWashData();
					} else {
						Toast.makeText(this, "数据加载错误,请重新登录", Toast.LENGTH_SHORT).show();
					}
				}
			} else if(num==3) {
				// Replaces the list contents rather than appending to them, then notifies the
				// adapter that shares the list.
				merchant.clear();
				MerchantRsp mt = (MerchantRsp)result;
				merchant.addAll(mt.getBody().getMerchantList());
				merchantAdapter.notifyDataSetChanged();
			}
		}
	}

    /**
     * Any failed request re-enables the verify button, including requests that button did not
     * start.
     */
    public void isErrorSuccess(Object result){
		getVerifCode.setClickable(true);
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onClick(View v) {
		// The phone number is read once before the switch and used by both the SMS branch and the
		// registration branch.
		String uname = EUtils.getStr(uNameView.getText());
		switch (v.getId()) {
		case R.id.title_back_layout:
			RegisterActivity.this.finish();
			break;
		case R.id.get_verify:
			num = 1;
			// One length entry for the single phone field; nothing is sent unless it passes.
			if (ValidateUtils.viewValidate(this, 2, new int[]{11}, uNameView)) {
				// Stays disabled until the countdown ends or a request fails, so a second code
				// cannot be requested in the meantime.
				getVerifCode.setClickable(false);
				Map<String,Object> body = new HashMap<String,Object>();
				body.put("LOGIN_ACCOUNT", uname);
				body.put("SMS_TYPE", Constants.SMS_REGISTER);
                Reqhead reqhead = new Reqhead(CmdType.SEND_MESSAGE);
				Map<String,Object> bodyReqhead = new HashMap<String,Object>();
				bodyReqhead.put("body",body);
				bodyReqhead.put("reqhead",reqhead);
                String jsonStr = "";
            	try {
            		jsonStr = GsonUtils.objectToJson(bodyReqhead);
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            	SendMsgTaskHandler handler = new SendMsgTaskHandler(RegisterActivity.this);
            	handler.setMethod("post");//get or post
            	handler.setJsonParams(jsonStr);
            	handler.setUrl("https://api.example/ewash/sysetting/ssoController/sso");
            	handler.setListener(this);
            	requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.sending), handler);
			}
			break;
		case R.id.reset_button:
			num = 2;
			// Phone, password and SMS code are validated with lengths 11, 6 and 6, matched by
			// position. num is already 2 here, so an early return below sends nothing but leaves
			// num set.
			if (ValidateUtils.viewValidate(this, 2, new int[]{11, 6, 6}, uNameView,newPasswordView,verifCodeView)) {
				Map<String,Object> body = new HashMap<String,Object>();
				// A phone number that differs from the cached one always gets a fresh push
				// registration ID from JPush. The same number reuses the stored ID and falls back
				// to JPush when checkNull reports it empty.
				if(!uname.equals(UserManager.getUserName(RegisterActivity.this))) {
					registrationId = JPushInterface.getRegistrationID(this);
				} else {
					registrationId = UserManager.getUserRegistrationId(RegisterActivity.this);
					if(!EUtils.checkNull(registrationId)) {
						registrationId = JPushInterface.getRegistrationID(this);
					}
				}
				body.put("REGISTRATION_ID", registrationId);
				// Depends on the radio group choice: identification 1 needs a school, otherwise a
				// non-empty invitation code is needed. If either is missing, a toast is shown and
				// the method returns without sending.
				if(identification == 1) {
					if(merchantId==0) {
						Toast.makeText(this, "请选择机主", Toast.LENGTH_SHORT).show();
						return;
					} else {
						body.put("MERCHANT_ID", merchantId);
					}
				} else {
					String invitationCode = EUtils.getStr(invitationCodeView.getText());
					if(!EUtils.checkNull(invitationCode)) {
						Toast.makeText(this, "请输入推荐码", Toast.LENGTH_SHORT).show();
						return;
					} else {
						body.put("REGISTRATION_INVITATION_CODE", invitationCode);
					}
				}

				String upassword = EUtils.getStr(newPasswordView.getText());
				String verifCode= EUtils.getStr(verifCodeView.getText());
				// The body carries the location from EApplication, the MD5 of the password and the
				// SMS code exactly as typed.
				body.put("LATITUDE", EApplication.latitude);
				body.put("LONGITUDE", EApplication.longitude);
				body.put("LOGIN_ACCOUNT", uname);
				body.put("LOGIN_PWD", MD5.StrMD5(upassword));
				body.put("SMS_CODE", verifCode);

                Reqhead reqhead = new Reqhead(CmdType.REGISTER);
				Map<String,Object> bodyReqhead = new HashMap<String,Object>();
				bodyReqhead.put("body",body);
				bodyReqhead.put("reqhead",reqhead);
                String jsonStr = "";
            	try {
            		jsonStr = GsonUtils.objectToJson(bodyReqhead);
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            	// The reply goes to isNetSuccess, which reads it as UserInfoRsp because num is 2.
            	RegisterTaskHandler handler = new RegisterTaskHandler(RegisterActivity.this);
            	handler.setMethod("post");//get or post
            	handler.setJsonParams(jsonStr);
            	handler.setUrl("https://api.example/ewash/sysetting/ssoController/sso");
            	handler.setListener(this);
            	requestData(Constants.PROGRESS_CIRCLE, "注册中", handler);
			}
			break;
		}
	}

    @Override
    protected void onDestroy() {
        // Stops the countdown so the timer thread no longer posts to this activity once it is
        // destroyed.
        timerCancel();
        super.onDestroy();
    }
}
