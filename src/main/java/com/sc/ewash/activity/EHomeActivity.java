package com.sc.ewash.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.ClientInfo;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.bean.MessageInfoRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.download.UpdateManager;
import com.sc.ewash.fragment.AddressFragment;
import com.sc.ewash.fragment.HomeFragment;
import com.sc.ewash.fragment.MyFragment;
import com.sc.ewash.fragment.RechargeFragment;
import com.sc.ewash.fragment.WasherFragment;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.MessageManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.manager.WashAreaManager;
import com.sc.ewash.manager.WashDetailManager;
import com.sc.ewash.net.HttpAsyncTaskManager;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.CheckUpdateTaskHandler;
import com.sc.ewash.net.handler.MessageInfoTaskHandler;
import com.sc.ewash.service.EMessageNotification;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.utils.DeviceUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EHomeActivity extends FragmentActivity implements View.OnClickListener,
		TaskHandler.OnNetSuccessListener {
	IntentFilter messageIntentFilter;
	IntentFilter washIntentFilter;
	IntentFilter homeUiUpdateIntentFilter;
	int showWasherFragment = Constants.NOT_SHOW_FRAGMENT; // 控制洗衣页显示的Fragment 1：直接显示WasherFragment 其他：显示AddressFragment
	HomeWashManager homeWashManager;
	WashDetailManager wdaManager;
	WashAreaManager waManager;
	ImageView myImage;

	private BroadcastReceiver messageIntentReceiver = new MessageIntentReceiver(this);
	private BroadcastReceiver washIntentReceiver = new WashIntentReceiver(this);
    private BroadcastReceiver homeUiUpdateIntentReceiver = new HomeUiUpdateReceiver(this);
	private MessageManager messageManager; // 消息
	
	private UserInfo userInfo;
	
	private EMessageNotification nmService;
	// tab
	private MyOnClick myOnClick;
	private View homeLayout; // 首页触发控件
	private View myLayout; // 我的触发控件
	private View rechargeLayout; // 充值触发控件
	private View washingLayout; // 洗衣中触发控件

	private TextView homeText; // 首页
	private TextView myText; // 我的
	private TextView rechargeText; // 充值
	private TextView washText; // 洗衣

	private ImageView homeImage;
	private ImageView washImage;
	private ImageView rechargeImage;
	private Fragment homeFragment; // 首页Fragment
	private Fragment rechargeFragment; // 充值Fragment
	private Fragment addressFragment; // 地址Fragment
	private Fragment myFragment; // 我的Fragment
	private Fragment washFragment; // 洗衣Fragment
	private FragmentManager fManager; // FragmentManger

	FragmentTransaction transaction;
	private EApplication application; // EApplication的实例
	
	private ImageView guideView; // 指导页

    private int num = 1;  //初始化num=1
	/**
	 * 初始化控件
	 */
	private void initViews() {
		washingLayout = findViewById(R.id.washing_tab);
		homeLayout = findViewById(R.id.home_tab);
		rechargeLayout = findViewById(R.id.recharge_tab);
		myLayout = findViewById(R.id.my_tab);

		homeText = (TextView) findViewById(R.id.home_text);
		rechargeText = (TextView) findViewById(R.id.recharge_text);
		washText = (TextView) findViewById(R.id.wash_text);
		myText = (TextView) findViewById(R.id.my_text);

		homeImage = (ImageView) findViewById(R.id.home_image);
		washImage = (ImageView) findViewById(R.id.wash_iamge);
		rechargeImage = (ImageView) findViewById(R.id.recharge_image);
		myImage = (ImageView) findViewById(R.id.my_angency_image);
		
		//注册广播
		initReceiver();
		initWashReceiver();	
		initHomeUiUpdateReceiver();
		
		guideView = (ImageView) findViewById(R.id.guide_image);
	}
	
	/**
	 * 初始化广播
	 */
	private void initReceiver(){
		// 初始化IntentFilter
		messageIntentFilter = new IntentFilter();
		// 添加action
		messageIntentFilter.addAction("com.message.state");
		// 注册广播
		registerReceiver(messageIntentReceiver, messageIntentFilter);
	}
	
	/**
	 * 初始化广播
	 */
	private void initWashReceiver(){
		// 初始化IntentFilter
		washIntentFilter = new IntentFilter();
		// 添加action
		washIntentFilter.addAction("com.wash.state");
		// 注册广播
		registerReceiver(washIntentReceiver, washIntentFilter);
	}
	
	/**
	 * 初始化广播
	 */
	private void initHomeUiUpdateReceiver(){
		// 初始化IntentFilter
		homeUiUpdateIntentFilter = new IntentFilter();
		// 添加action
		homeUiUpdateIntentFilter.addAction("com.homeUiUpdate.state");
		// 注册广播
		registerReceiver(homeUiUpdateIntentReceiver, homeUiUpdateIntentFilter);
	}
	
	/**
	 * 初始化实例
	 */
	private void initDatas() {
		userInfo = EApplication.userInfo;
		fManager = getSupportFragmentManager();
		myOnClick = new MyOnClick(this);
		nmService = new EMessageNotification(this);
		// 注册广播
		registerMessageReceiver();
		messageManager = new MessageManager(this); 
		
		homeWashManager = new HomeWashManager(this);
		wdaManager = new WashDetailManager(this);
		waManager = new WashAreaManager(this);
		if(userInfo != null && userInfo.getLoginAccount() != null && !userInfo.getLoginAccount().equals("")){
			queryMessageInfo();
		}
	}

	/**
	 * 初始化监听事件
	 */
	private void initListeners() {
		// 绑定控件触发监听
		guideView.setOnClickListener(this);
		
		washingLayout.setOnClickListener(myOnClick);
		homeLayout.setOnClickListener(myOnClick);
		rechargeLayout.setOnClickListener(myOnClick);
		myLayout.setOnClickListener(myOnClick);
		// 设置默认的选中状态
		iconChange(R.id.home_tab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 去除title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置竖屏模式
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 加载Layout
		setContentView(R.layout.ehome_test);
		
		// 初始化UI控件
		initViews();
		// 初始化实例
		initDatas();
		// 初始化监听器
		initListeners();
	
		application = (EApplication) this.getApplicationContext();
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// 注销
		unregisterReceiver(mMessageReceiver);
		unregisterReceiver(messageIntentReceiver);
        unregisterReceiver(washIntentReceiver);
        unregisterReceiver(homeUiUpdateIntentReceiver);
		super.onDestroy();
	}

	/********************************************************** tab start ****************************************************************/
	/**
	 * 清除所有的选中状态
	 */
	public void clearChioce() {
		// 首页
		homeImage.setImageResource(R.drawable.start);
		homeText.setTextColor(this.getResources().getColor(R.color.gray));

		// 洗衣
		washImage.setImageResource(R.drawable.start_disappear);
		rechargeText.setTextColor(this.getResources().getColor(R.color.gray));

		// 充值
		rechargeImage.setImageResource(R.drawable.recharge_disappear);
		washText.setTextColor(this.getResources().getColor(R.color.gray));

		// 我的
		if(EApplication.unReadMsgCount > 0){
			myImage.setImageResource(R.drawable.my_unsee_disappear);
		}else{
			myImage.setImageResource(R.drawable.my_disappear);
		}
		myText.setTextColor(this.getResources().getColor(R.color.gray));
	}
	
	/**
	 * 隐藏Fragment
	 * @param transaction
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (rechargeFragment != null) {
			transaction.hide(rechargeFragment);
		}
		if (addressFragment != null) {
			transaction.hide(addressFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
		if (washFragment != null) {
			transaction.hide(washFragment);
		}
	}
	
	/**
	 * 点击图标选择相应的fragment
	 * 
	 * @param id
	 *            传入需要显示的fragment的ID
	 */
	@SuppressLint("NewApi")
	public void iconChange(int id) {
		choise = id;
		transaction = fManager.beginTransaction(); // 开启事务
		clearChioce(); // 将所有的图标设置淡色
		hideFragments(transaction); // 隐藏所有Fragments

		switch (id) {
		case R.id.washing_tab: // 洗衣
			if(EApplication.SHOW_GUIDE_PAGE == 0){
				guideView.setBackground(getResources().getDrawable(R.drawable.guide_washing));
				guideView.setVisibility(View.VISIBLE);
				EApplication.SHOW_GUIDE_PAGE = 1;
			}
			
			washImage.setImageResource(R.drawable.start_pressed);
			washText.setTextColor(this.getResources().getColor(R.color.pink));
			if(showWasherFragment == Constants.SHOW_FRAGMENT){
				if (washFragment == null) {
					washFragment = new WasherFragment();
					transaction.add(R.id.fragment, washFragment);
				} else {
					transaction.show(washFragment);
				}
			}else{
				if (addressFragment == null) {
					washFragment = new WasherFragment();
					transaction.add(R.id.fragment, washFragment);    				    	
			    	transaction.hide(washFragment);  //隐藏

					addressFragment = new AddressFragment();
					transaction.add(R.id.fragment, addressFragment);
				} else {
					transaction.show(addressFragment);
				}		
			}
			break;

		case R.id.home_tab: // 首页
			
			homeImage.setImageResource(R.drawable.start_pressed_disappear);
			homeText.setTextColor(this.getResources().getColor(R.color.pink));
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.fragment, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
			break;
		case R.id.recharge_tab: // 充值
			
			rechargeImage.setImageResource(R.drawable.recharge_pressed_disappear);
			rechargeText.setTextColor(this.getResources().getColor(R.color.pink));
			if (rechargeFragment == null) {
				rechargeFragment = new RechargeFragment();
				transaction.add(R.id.fragment, rechargeFragment);
			} else {
				transaction.show(rechargeFragment);
			}
			break;
		case R.id.my_tab: // 我的
			if(EApplication.unReadMsgCount > 0){
				myImage.setImageResource(R.drawable.my_pressed_unsee_disappear);
			}else{
				myImage.setImageResource(R.drawable.my_pressed_disappear);
			}
			myText.setTextColor(this.getResources().getColor(R.color.pink));
			if (myFragment == null) {
				myFragment = new MyFragment();
				transaction.add(R.id.fragment, myFragment);
			} else {
				transaction.show(myFragment);
			}
			break;
		case Constants.ADDRESS_FRAGMENT_LAYOUT_ID: // 直接显示洗衣Fragment
			if(EApplication.SHOW_GUIDE_PAGE == 1){
				guideView.setBackground(getResources().getDrawable(R.drawable.guide_wash));
				guideView.setVisibility(View.VISIBLE);
				EApplication.SHOW_GUIDE_PAGE = 2;
			}
			
			washImage.setImageResource(R.drawable.start_pressed);
			washText.setTextColor(this.getResources().getColor(R.color.pink));
			if (washFragment == null) {
				washFragment = new WasherFragment();
				transaction.add(R.id.fragment, washFragment);
			} else {
				transaction.show(washFragment);
			}
			break;
		default:
			break;
		}
		transaction.commit();
	}
	
	/********************************************************** tab end ****************************************************************/
	
	/********************************************************** eWash  method start ****************************************************************/
	/**
	 * 检测版本
	 */
	private void checkUpdate(){
		try {
			num = 1;
			// 请求头
			Reqhead reqhead = new Reqhead(CmdType.CHECK_FOR_UPDATE);
			// 请求body
			Map<String, Object> body = DeviceUtils.getUserDeviceInfo(EHomeActivity.this);
			body.put("OS_TYPE", Constants.OS_TYPE);
			
			// 最终请求数据
			Map<String, Object> bean = new HashMap<String, Object>();
			bean.put("body", body);
			bean.put("reqhead", reqhead);
			// 需要发送的json
			String jsonString = GsonUtils.objectToJson(bean);

			// 异步
			CheckUpdateTaskHandler handler = new CheckUpdateTaskHandler(
					EHomeActivity.this);
			// post、get方法
			handler.setMethod("post");
			// 设置发送的json
			handler.setJsonParams(jsonString);
			// 设置访问的地址
			handler.setUrl("http://app.example/ewash/sysetting/ssoController/sso");
			// 设置访问服务器回调的监听
			handler.setListener(this);
			// 访问服务器
			requestData(2, getResources().getString(R.string.checkUpdating), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void queryMessageInfo() {
		try {
			num = 2;
			// 查询数据库中存的最大的消息ID
			long msgId = messageManager.getMsgMaxJpushId("=");
			long msgIdAfter = messageManager.getMsgMaxJpushId(">");
			// 请求body
			Map<String, Object> body = new HashMap<String, Object>();
			body.put("PROMOTION_MSG_ID", msgId);
			body.put("MSG_ID", msgIdAfter);
			body.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
			body.put("LAST_TIME", EApplication.userInfo.getLastTime());
			body.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());

			// 请求头
			Reqhead reqhead = new Reqhead(MenuType.MESSAGE, CmdType.QUERY_DATA_LIST);

			// 最终请求数据
			Map<String, Object> bean = new HashMap<String, Object>();
			bean.put("body", body);
			bean.put("reqhead", reqhead);
			// 需要发送的json
			String jsonString = GsonUtils.objectToJson(bean);

			// 异步
			MessageInfoTaskHandler handler = new MessageInfoTaskHandler(this);
			// post、get方法
			handler.setMethod("post");
			// 设置发送的json
			handler.setJsonParams(jsonString);
			// 设置访问的地址
			handler.setUrl("http://app.example/ewash/mi/mainController/main");
			// 设置访问服务器回调的监听
			handler.setListener(this);
			// 访问服务器
			requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.messageInformationQuerying), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理消息并且推送
	 * @param msg
	 */
	final void msgInfoNotification(MessageInfo msg) {
		// 处理消息
		msg.setStatus(1);
		msg.setIsRead(Constants.UN_READ);
		if (EApplication.userInfo != null) {
			msg.setIdentify(EApplication.userInfo
					.getLoginAccount());
		}
		
		// 保存到数据库
		String condition = " identify = " + DatabaseUtils.sqlEscapeString(String.valueOf(msg.getIdentify())) + " and type="+msg.getType() + " and jpushMsgId="+DatabaseUtils.sqlEscapeString(String.valueOf(msg.getJpushMsgId()));
		boolean duplicate = messageManager.getCount(condition) > 0;
		if(!duplicate){
			// 插入到数据库
			messageManager.insert(msg);
		}
	
		// 分别处理消息推送
		switch (msg.getType()) {
		// 下线通知
		case Constants.MESSAGE_LOGIN: {
			nmService.sendLoginMsgNotification(2, msg);
			UserManager.saveUserStatus(EHomeActivity.this, false);
            /*
             * 跳转到登录页面
             */
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("OFFLINE_NOTICE", 1);
            startActivity(intent);

            application.finishAll();
			break;
		}

		// 升级通知
		case Constants.MESSAGE_UPDATE_VERSION: {
			nmService.sendUpdateVersionNotification(3, msg);
			break;
		}

        case Constants.MESSAGE_SYSTEM: {
            nmService.sendNotification(4, msg);
            break;
        }

        case Constants.MESSAGE_COMPLAINT_SUGGESTION: {
            nmService.sendNotification(5, msg);
            break;
        }

        case Constants.MESSAGE_RECHARGE: {
            nmService.sendNotification(6, msg);
            break;
        }

        //奖励通知
        case Constants.MESSAGE_INVITE_FRIENDS: {
            nmService.sendNotification(7, msg);
            if (EApplication.userInfo == null) {
                break;
            }
            EApplication.userInfo.setBalance(EUtils.getDouble(msg.getBalance()));
            EApplication.userInfo.setInvitationNumber(EApplication.userInfo.getInvitationNumber() + 1);
            //本地缓存
            UserManager.saveUserCache(EHomeActivity.this, EApplication.userInfo);
            //我的界面更新
            Intent intent = new Intent();
            intent.putExtra("updateMyList", 1);
            intent.setAction("com.userInfo.state");
            sendBroadcast(intent);
            break;
        }

		// 日常的消息通知
		default:
			break;
		}
		
		//发送广播
		Intent intent = new Intent();
		// 设置action
		intent.setAction("com.message.state");
		// 发送广播
		sendBroadcast(intent);
		
		if (!duplicate)
		EApplication.unReadMsgCount ++;
	}
	
	/**
	 *  刷新
	 */
	final void refresh(){
		iconChange(R.id.home_tab);
		((HomeFragment)homeFragment).nativeListViewDatas();
	}
	
	public  void insertMsg(List<MessageInfo> msgList){
		for (MessageInfo msg : msgList) {
			msg.setIdentify(EApplication.userInfo.getLoginAccount());
			msg.setStatus(1);
			messageManager.insert(msg);
		}
	}
	
	/**
	 * 计算洗衣的本地开始时间和预计结束时间
	 * @param washerDetail
	 */
	@SuppressLint("SimpleDateFormat")
	public static WasherDetail clientHomeWasherDetail (WasherDetail washerDetail){
		try {
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String startWashingTime = washerDetail.getStartWashingTime(); 
			String sysTime = washerDetail.getSysTime(); 
			
			Date d1 = dfs.parse(startWashingTime);
			Date d2 = dfs.parse(sysTime);
			
			 // 毫秒ms
		    long diff = d2.getTime() - d1.getTime();
			int washEdted = (int) (diff / (60 * 1000));  
			
			int leftTime = washerDetail.getExpectedWorkingTime() - washEdted;
			
			//预算结束时间 = 系统时间 + 剩余洗衣时间
			washerDetail.setLocalStartTime(DateUtils.getCurrentTime());
			Calendar calendarAppointmentTime = Calendar.getInstance();
			calendarAppointmentTime.add(Calendar.MINUTE, leftTime);    //加上剩余洗衣时间
			Date appointmentEndTime = new Date(calendarAppointmentTime.getTimeInMillis());
			washerDetail.setLocalEndTime(dfs.format(appointmentEndTime));
			
		} catch (Exception e) {

		}
		
		return washerDetail;
	}
	
	@Override
	public void isErrorSuccess(Object object) {
		
	}

	@Override
	public void isNetSuccess(Object object) {
		//检测版本
		if(object != null && num == 1){
			ClientInfo clientInfo = (ClientInfo)object;
			if(clientInfo != null){
				//检测版本是否正确
		        new UpdateManager(this,clientInfo);
			}
		}

		//查询消息数量
		if(num == 2){
			List<MessageInfo> msgList = new ArrayList<MessageInfo>();
			MessageInfoRsp msgInfoRsp = (MessageInfoRsp)object;
			msgList = msgInfoRsp.getBody().getMessages();

			if(msgList != null && msgList.size() > 0){
				for (int i = 0; i < msgList.size(); i++) {
					String condition = " identify = " + DatabaseUtils.sqlEscapeString(String.valueOf(EApplication.userInfo.getLoginAccount())) + " and jpushMsgId="+DatabaseUtils.sqlEscapeString(String.valueOf(msgList.get(i).getJpushMsgId())) + " and type="+msgList.get(i).getType();

					//数据库中已有该ID的数据
					if(messageManager.getCount(condition) > 0){
						msgList.remove(i);
						i--;
					}
				}
			}

			if(msgList != null && msgList.size() > 0){
				insertMsg(msgList);
			}

			//查询数据库中没有读的消息数
			String unReadCondition = " identify = " + DatabaseUtils.sqlEscapeString(String.valueOf(EApplication.userInfo.getLoginAccount())) + " and status=1 and isRead = 0";
			EApplication.unReadMsgCount = messageManager.getCount(unReadCondition);

			//发送广播
			Intent intent = new Intent();
			// 设置action
			intent.setAction("com.message.state");
			// 发送广播
			sendBroadcast(intent);

			//检测版本
			checkUpdate();
		}
	}
	/********************************************************** eWash  method end ****************************************************************/
	
	/**
	 * 提示用户再点击一次退出应用程序
	 */
	private long exitTime = 0;
	int choise;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
	            if ((System.currentTimeMillis() - exitTime) > 2000) {
	                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
	                        .show();
	                exitTime = System.currentTimeMillis();
	            } else {
	                application.finishAll();
	                System.exit(0);
	            }
	           return true;
	        } else {
	            return super.onKeyDown(keyCode, event);
	        }
	}
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
			case R.id.guide_image:{
				guideView.setVisibility(View.GONE);
               break;
            } 
		}
	}
	
	  /**
     * *********************************************jpush 推送消息使用start*******************************************************
     */
    public static boolean isForeground = true;
    public static final String MESSAGE_RECEIVED_ACTION = "com.sc.ewash.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        mMessageReceiver = new MessageReceiver(this);
        registerReceiver(mMessageReceiver, filter);
    }
	
	/**
	 * *********************************************jpush 推送消息使用end*******************************************************
	 */
	
	/**
	 * 打开Activity触发的事情
	 */
	@Override
	protected void onResume() {  
		super.onResume();  
		
	}
	
	/**
	 * 关闭Activity触发的事情
	 */
	@Override
	protected void onPause() {  
		super.onPause();  

	}
	
	/*
	 * 程序被后台运行
	 */
	@Override
	protected void onUserLeaveHint() {
	    super.onUserLeaveHint();  
	}  
	
	/********************** 异步调用 start *****************************************/
	/**
	 * 初始化异步Task，并且访问数据
	 * 
	 * @param type
	 *            进度对话框类型
	 * @param text
	 *            对话框显示文字
	 * @param handler
	 *            TaskHandler
	 */
	public void requestData(int type, String text, TaskHandler<?> handler) {
		HttpAsyncTaskManager asyncTask = new HttpAsyncTaskManager(EHomeActivity.this, handler);
		asyncTask.setProgressMsg(text);
		asyncTask.setProgressType(type);
		asyncTask.request();
	}
	/********************** 异步调用 end *****************************************/
	
}
