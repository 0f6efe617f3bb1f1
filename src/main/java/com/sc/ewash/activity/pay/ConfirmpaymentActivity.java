/*
 * Shows one washer or dryer order and lets the user pay by balance, Alipay or WeChat. initDatas
 * reads the WasherPay from the intent, lets an optional WashMainboard override its charge and
 * washing time, and builds the payment method list. The pay button then routes by the checked
 * radio button. Balance pay posts the hashed login password in one request. Online pay first
 * requests an order and hands the reply body to PayAli or PayWeiXin, and paySuccessCallback
 * reports the result. Every reply arrives in isNetSuccess, which uses the num field, set by the
 * last request sent, to decide how to read it.
 */
package com.sc.ewash.activity.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.activity.pay.alipay.PayAli;
import com.sc.ewash.activity.pay.weixin.PayWeiXin;
import com.sc.ewash.adapter.PayMethodAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.HomeMyListItem;
import com.sc.ewash.bean.RechargeRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.bean.pay.PayRsp;
import com.sc.ewash.bean.pay.WasherPay;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.PayTaskHandler;
import com.sc.ewash.net.handler.RechargeTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.view.CleanableEditText;
import com.sc.ewash.view.EwashDialog;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmpaymentActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {
	private RadioGroup radioGroup;
	private RadioButton blanceRadio;
	private RadioButton zhifubaoRadio;
	private TextView title;
	private TextView name;
	private TextView no;
	private TextView money;
	private TextView time;
	private TextView type;
	private Button payBut;
	private LinearLayout titleBackLayout;
	ImageView backImage;
	/**
	 * Set from the launching intent in initDatas and read by every later method without a null
	 * check, so the intent must carry a washerPay extra.
	 */
	private WasherPay washerPay = null;
	EwashDialog mDialog;
	Context mContext;

	private ListView mListViewMy;
	private PayMethodAdapter maAdapterMy;
	private List<HomeMyListItem> homeMyListItemMy;
	/**
	 * Selects the reply handling in isNetSuccess: 1 for balance pay, 2 for the payment result
	 * report, 3 for order creation. Each request method overwrites it before sending, so it only
	 * describes the most recent request.
	 */
	private int num = 1;

	@Override
	public int initContentView() {
		return R.layout.activity_confirmpayment;
	}

	@SuppressLint("NewApi")
	@Override
	public void initDatas() {
		mContext = this;
		Intent intent = getIntent();
		washerPay = (WasherPay) intent.getSerializableExtra("washerPay");
		WashMainboard mainboard = (WashMainboard) intent.getSerializableExtra("washMainboard");
		// When a mainboard is passed, its charge and expected washing time replace the values in
		// washerPay. Every later display and request then uses the replaced values.
		if (mainboard != null) {
			washerPay.setCharge(String.valueOf(mainboard.getCharge()));
			washerPay.setExpectedWashingTime(mainboard.getExpectedWashingTime());
		}

		name.setText(washerPay.getAreaName());
		no.setText(washerPay.getWasherId());
		type.setText(washerPay.getTypeName());

		// Washer type 1 shows the washing charge and time; any other value shows the drying charge
		// and time. The same test picks CHARGE or the price in the requests below.
		if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
			money.setText(washerPay.getCharge() + "元");
			time.setText(washerPay.getExpectedWashingTime() + "分钟");
		} else {
			money.setText(washerPay.getDryCharge() + "元");
			time.setText(washerPay.getExpectedDryingTime() + "分钟");
		}

		title.setText("确认支付");

		homeMyListItemMy = new ArrayList<HomeMyListItem>();
		getDatasMy();
		maAdapterMy = new PayMethodAdapter(this, homeMyListItemMy, R.layout.item_paymethod);
		mListViewMy.setAdapter(maAdapterMy);
		
	}

	/**
	 * Balance pay is offered only when the user's merchant equals the machine's merchant.
	 * Otherwise the balance radio and its divider are hidden and Alipay is preselected. Alipay and
	 * WeChat are always appended, so the list holds three or two items. They are added to
	 * homeMyListItemMy, which the adapter is built on afterwards.
	 */
	private List<HomeMyListItem> getDatasMy() {
		List<HomeMyListItem> list = new ArrayList<HomeMyListItem>();
		
		if (EApplication.userInfo.getMerchantId().equals(washerPay.getMerchantId())) {
			HomeMyListItem item = new HomeMyListItem();
			item.setLeftDrawable(R.drawable.my_icon_yuezhifu);
			item.setTitle("余额支付");
			list.add(item);
			blanceRadio.setVisibility(View.VISIBLE);
			findViewById(R.id.view1).setVisibility(View.VISIBLE);
		} else{
			findViewById(R.id.view1).setVisibility(View.GONE);
			blanceRadio.setVisibility(View.GONE);
			zhifubaoRadio.setChecked(true);
		}

		
		HomeMyListItem item = new HomeMyListItem();
		item.setLeftDrawable(R.drawable.my_icon_zhifubao);
		item.setTitle("支付宝支付");
		list.add(item);
		
		HomeMyListItem wxItem = new HomeMyListItem();
		wxItem.setLeftDrawable(R.drawable.my_icon_weixin);
		wxItem.setTitle("微信支付");
		list.add(wxItem);
		
		homeMyListItemMy.addAll(list);
		return list;
	}

	@Override
	public void initListener() {

		titleBackLayout.setOnClickListener(this);
		// Swaps the back icon on press and release. It returns false so the event is not consumed
		// and the click still reaches onClick.
		titleBackLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.item_back);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.ic_back_pressed);
				}
				return false;
			}
		});
		payBut.setOnClickListener(this);
	}

	@Override
	public void initView() {
		titleBackLayout = (LinearLayout) findViewById(R.id.titleBack_layout);
		backImage = (ImageView) findViewById(R.id.backImage);
		radioGroup = (RadioGroup) findViewById(R.id.confirm_payment_radiogroup);
		blanceRadio = (RadioButton) findViewById(R.id.blance_radiobut);
		zhifubaoRadio = (RadioButton) findViewById(R.id.yuzhifubao_radiobut);
		title = (TextView) findViewById(R.id.title);
		mListViewMy = (ListView) findViewById(R.id.payMethod_listView);
		name = (TextView) findViewById(R.id.pay_name);
		no = (TextView) findViewById(R.id.pay_no);
		type = (TextView) findViewById(R.id.pay_type);
		time = (TextView) findViewById(R.id.pay_time);
		money = (TextView) findViewById(R.id.pay_money);
		payBut = (Button) findViewById(R.id.btn_pay);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay:
			// The button stays disabled until a dialog cancel, a network reply, an error or an
			// unrecognised selection re-enables it. This blocks repeated taps while a request is
			// pending.
			payBut.setClickable(false);
			int id = radioGroup.getCheckedRadioButtonId();

			switch (id) {
			case R.id.blance_radiobut:
				createCustomDialog();
				break;
			case R.id.yuzhifubao_radiobut:
				// Kept for PayAli.pay, which runs when the order reply arrives in case 3.
				this.view = v;
				PAY_TYPE = 1;
				if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
					getOrder(EUtils.getDouble(washerPay.getCharge()), 1);
				} else {
					getOrder(EUtils.getDouble(washerPay.getDryCharge()), 1);
				}
				break;
			case R.id.weixin_radiobut:
				PAY_TYPE = 2;
				if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
					getOrder(EUtils.getDouble(washerPay.getCharge()), 2);
				} else {
					getOrder(EUtils.getDouble(washerPay.getDryCharge()), 2);
				}
				break;
			default:
				// No known payment radio is checked, so nothing is sent and the button is enabled
				// again here.
				payBut.setClickable(true);
				break;
			}
			break;
		case R.id.titleBack_layout:
			finish();
			break;
		default:
			break;
		}
	}

	// 登陆弹出余额支付Dialog
	public EwashDialog createCustomDialog() {
		// 余额支付密码对话框布局
		EwashDialog.Builder builder = new EwashDialog.Builder(this, R.layout.custom_dialog_layout);
		builder.setTitle("提示信息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				payBut.setClickable(true);
			}
		}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				CleanableEditText loginPwd = (CleanableEditText) mDialog.findViewById(R.id.dialog_loginPwd);

				// An empty password only shows a toast and sends nothing. Otherwise the text is
				// hashed with MD5.StrMD5 before it goes to loginPay.
				if (!EUtils.checkNull(EUtils.getStr(loginPwd.getText()))) {
					Toast.makeText(mContext, "登录密码不能为空!", Toast.LENGTH_SHORT).show();
				} else {
					loginPay(MD5.StrMD5(EUtils.getStr(loginPwd.getText())));
				}
			}
		});

		mDialog = builder.create();
		// Cancelling the dialog re-enables the pay button, the same as the Cancel button does.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				payBut.setClickable(true);
			}
		});
		mDialog.show();
		return mDialog;
	}

	public void loginPay(String pwd) {
		/***
		 * 余额支付步骤一 验证登录密码 余额支付
		 */
		num = 1;
		// A single request both checks the password and pays from the balance. Its PayRsp reply is
		// handled by case 1 in isNetSuccess.
		Map<String, Object> map = new HashMap<String, Object>();
		// 商户ID
		map.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());
		// 洗衣费用
		if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
			map.put("CHARGE", washerPay.getCharge());
		} else {
			map.put("CHARGE", washerPay.getDryCharge());
		}
		// 洗衣/烘干ID
		map.put("WASHER_ID", washerPay.getWasherId());
		// 洗衣类型
		map.put("WASHING_TYPE", washerPay.getWasherType());
		// 账户ID
		map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
		// 登录账号
		map.put("LOGIN_ACCOUNT", EApplication.userInfo.getLoginAccount());
		// 机器MAC地址
		map.put("MAC_ADDRESS", washerPay.getMacAddress());
		// 预计洗衣时间
		map.put("EXPECTED_WASHING_TIME", washerPay.getExpectedWashingTime());
		// 预计烘干时间
		map.put("EXPECTED_DRYING_TIME", washerPay.getExpectedDryingTime());
		// 登录密码
		map.put("LOGIN_PWD", pwd);
		// 用户详情ID
		map.put("USER_DETAILS_ID", EApplication.userInfo.getUserDetailsId());
		map.put("TYPE", 1);

		Reqhead reqhead = new Reqhead(MenuType.WASHER, CmdType.ADD_DATA);
		Map<String, Object> reqMap = new HashMap<String, Object>();

		reqMap.put("body", map);
		// reqhead表示请求头
		reqMap.put("reqhead", reqhead);
		// 请求对象转为json字符串
		String jsonString = "";
		try {
			jsonString = GsonUtils.objectToJson(reqMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		PayTaskHandler task = new PayTaskHandler(this);
		task.setMethod("post");
		task.setJsonParams(jsonString);
		task.setUrl("https://api.example/ewash/mi/mainController/main");
		task.setListener(this);
		requestData(Constants.PROGRESS_CIRCLE, "验证中...", task);
	}

	/**
	 * Static, so it is shared by every instance of this screen. onClick sets it before getOrder,
	 * and case 3 reads it to choose Alipay (1) or WeChat (2).
	 */
	private static int PAY_TYPE;
	private View view;

	public void getOrder(Double amount, int payType) {
		// 获取订单
		try {
			num = 3;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("WASHER_ID", washerPay.getWasherId());
			map.put("WASHING_TYPE", washerPay.getWasherType());
			map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
			map.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());
			map.put("PAY_TYPE", payType);
			// 支付金额，微信支付时乘以100取整
			if (payType == 2) {
				// WeChat takes the price as an integer count of hundredths. For example, 3.99 *
				// 100 gives 399.00000000000006, and Math.round turns it into 399. Other pay types
				// send the double unchanged.
				map.put("PRICE", (int) Math.round(amount * 100));
			} else {
				map.put("PRICE", amount);
			}
			map.put("OPTION_TYPE", 1);

			Reqhead reqhead = new Reqhead(MenuType.RECHARGE, CmdType.RECHARGE);
			Map<String, Object> reqMap = new HashMap<String, Object>();
			reqMap.put("body", map);
			reqMap.put("reqhead", reqhead);
			// 请求对象转为json字符串
			String jsonString = GsonUtils.objectToJson(reqMap);
			RechargeTaskHandler task = new RechargeTaskHandler(this);
			task.setMethod("post");
			task.setJsonParams(jsonString);
			task.setUrl("https://api.example/ewash/mi/mainController/main");
			task.setListener(this);
			requestData(2, getResources().getString(R.string.orderStatus), task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付回调
	 */
	public void paySuccessCallback(String detailsId, int payType) {
		/***
		 * 支付步骤二
		 */
		num = 2;
		try {
			// Reports a finished online payment together with the detail record ID. The PayRsp
			// reply is handled by case 2 in isNetSuccess.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());

			if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
				map.put("CHARGE", washerPay.getCharge());
			} else {
				map.put("CHARGE", washerPay.getDryCharge());
			}

			map.put("DETAILS_ID", detailsId);// 详情记录ID
			map.put("WASHER_ID", washerPay.getWasherId());
			map.put("WASHING_TYPE", washerPay.getWasherType());
			map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
			map.put("MAC_ADDRESS", washerPay.getMacAddress());
			map.put("PAY_TYPE", payType);
			map.put("OPTION_TYPE", 1);

			Reqhead reqhead = new Reqhead(MenuType.RECHARGE, CmdType.RECHARGE_SUCCESS);
			Map<String, Object> reqMap = new HashMap<String, Object>();
			reqMap.put("body", map);
			reqMap.put("reqhead", reqhead);
			// 请求对象转为json字符串
			String jsonString = GsonUtils.objectToJson(reqMap);

			PayTaskHandler task = new PayTaskHandler(this);
			task.setMethod("post");
			task.setJsonParams(jsonString);
			task.setUrl("https://api.example/ewash/mi/mainController/main");
			task.setListener(this);
			requestData(2, "验证中...", task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置正在洗衣信息
	 */
	public void setWasherDetails(PayRsp payRsp) {
		// Builds a WasherDetail from washerPay's charges and area plus the reply's timing and
		// phone. It then finishes this screen and opens PaySuccessActivity with the amount, a
		// label chosen by washer type, the end time and the detail bundle.
		WasherDetail washerDetail = new WasherDetail();
		washerDetail.setCharge(washerPay.getCharge());
		washerDetail.setDryCharge(washerPay.getDryCharge());
		washerDetail.setWasherId(washerPay.getWasherId());
		washerDetail.setWashAreaName(washerPay.getAreaName());
		washerDetail.setStartWashingTime(payRsp.getBody().getStartWashingTime());
		washerDetail.setEndWashingTime(payRsp.getBody().getEndWashingTime());
		washerDetail.setSysTime(payRsp.getBody().getSysTime());
		washerDetail.setExpectedWorkingTime(payRsp.getBody().getExpectedWorkingTime());
		washerDetail.setMphone(payRsp.getBody().getMphone());

		finish();
		Bundle bundle = new Bundle();
		bundle.putSerializable("washerDetail", washerDetail);
		Intent intent = new Intent(this, PaySuccessActivity.class);
		if (EUtils.getInteger(washerPay.getWasherType()) == 1) {
			intent.putExtra("money", washerPay.getCharge());
			intent.putExtra("washType", "洗衣");
		} else {
			intent.putExtra("money", washerPay.getDryCharge());
			intent.putExtra("washType", "脱水");
		}
		intent.putExtra("time", washerDetail.getEndWashingTime());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void isNetSuccess(Object data) {
		// A null reply skips all handling, but the button is still re-enabled below.
		if (data != null) {
			switch (num) {
			case 1:
				// Balance pay succeeded. The returned balance is stored in the shared user info
				// and cached, the password dialog is closed, and com.userInfo.state is broadcast
				// so receivers can refresh.
				PayRsp payRsp = (PayRsp) data;
				setWasherDetails(payRsp);

				// 更新余额
				EApplication.userInfo.setBalance(EUtils.getDouble(payRsp.getBody().getBalance()));
				// 缓存用户登录信息
				UserManager.saveUserCache(this, EApplication.userInfo);
				mDialog.dismiss();

				Intent intent = new Intent();
				intent.setAction("com.userInfo.state");
				sendBroadcast(intent);
				break;
			case 2:
				PayRsp payRsp1 = (PayRsp) data;

				// If the server reports no status change, the order is treated as invalid: a toast
				// is shown, and the balance is still refreshed, cached and broadcast.
				if (payRsp1.getBody().isStatusChange()) {
					setWasherDetails(payRsp1);
				} else {
					Toast.makeText(this, getResources().getString(R.string.orderInvalid), Toast.LENGTH_LONG).show();
					// 更新余额
					EApplication.userInfo.setBalance(EUtils.getDouble(payRsp1.getBody().getBalance()));
					// 缓存用户登录信息
					UserManager.saveUserCache(this, EApplication.userInfo);
					Intent intent1 = new Intent();
					intent1.setAction("com.userInfo.state");
					sendBroadcast(intent1);
				}
				break;
			case 3:
				RechargeRsp rechargeRsp = (RechargeRsp) data;
				if (PAY_TYPE == 2) {
					// 微信支付
					a msgApi = WXAPIFactory.createWXAPI(this, null);
					PayWeiXin payWeiXin = new PayWeiXin(this, rechargeRsp.getBody(), 1, msgApi);
					// The WeChat payment request is sent only when both calls on msgApi return
					// true; otherwise a toast is shown instead.
					boolean isPaySupported = msgApi.a() && msgApi.b();
					if (!isPaySupported) {
						Toast.makeText(this, getResources().getString(R.string.surport), Toast.LENGTH_SHORT).show();
					} else {
						payWeiXin.sendPayReq();
					}
				} else if (PAY_TYPE == 1) {
					// 支付宝支付
					PayAli pay = new PayAli(this, rechargeRsp.getBody(), 1);
					// Uses the view stored in onClick when Alipay was selected.
					pay.pay(view);
				}

				break;
			default:
				break;
			}
		}
		// Runs after every non-error reply, including case 1 and the status-changed case 2, which
		// have already finished the screen.
		payBut.setClickable(true);
	}

	@Override
	public void isErrorSuccess(Object data) {
		// A failed request only re-enables the button. num keeps its value until the next request
		// sets it.
		payBut.setClickable(true);
	}
}
