/*
 * Recharges the signed-in user's account through Alipay or WeChat. The user types an amount and
 * taps a payment icon. onClick checks the amount, sets PAY_TYPE and calls getOrder, which posts an
 * order request. isNetSuccess then passes the returned order body to PayAli or PayWeiXin and
 * closes the screen. rechargeSuccessCallback posts a completed recharge; its reply updates the
 * cached balance, broadcasts a refresh and finishes. Both requests report to the same listener,
 * which tells the replies apart only by num, so num must be set before each request is sent.
 */
package com.sc.ewash.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.activity.pay.alipay.PayAli;
import com.sc.ewash.activity.pay.weixin.PayWeiXin;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.RechargeRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.RechargeTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.a;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 账户充值
 */
@SuppressLint("InflateParams")
public class ImmediateRechargeActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, OnNetSuccessListener {
	private TextView titleView;
	private LinearLayout friendsLayout, titleBackLayout, iRLayout;
	private CleanableEditText amounts;
	/**
	 * Payment channel chosen in onClick: 1 for Alipay and 2 for WeChat. It is static, so every
	 * instance shares it, and both getOrder and isNetSuccess read it.
	 */
	private static int PAY_TYPE;
	private ImageView zhifubaoImg, weixinImg;
	ImageView backImage;
	// 当前请求类型：1 充值成功回调，2 获取支付订单
	private int num = 1;
	/**
	 * Keeps the tapped Alipay icon so that isNetSuccess can pass it to PayAli.pay once the order
	 * arrives.
	 */
	private View view;

	/***************** TextWatcher domain start **********************/
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A lone typed dot becomes "0." with the cursor at the end, so the amount can parse, for
		// example as 0.5. The setText call runs this method again with "0.", which does not match,
		// so it does not loop.
		if (s.toString().equals(".")) {
			amounts.setText("0.");
			amounts.setSelection(amounts.length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/***************** TextWatcher domain end **********************/

	/**
	 * @desc 获取价格订单
	 * @param amount
	 *            充值金额
	 */
	public void getOrder(Double amount) {
		try {
			// Set before sending, so that isNetSuccess treats the reply as an order and not as a
			// balance update.
			num = 2;
			Map<String, Object> map = new HashMap<String, Object>();
			if (PAY_TYPE == 2) {
				// 微信支付金额以分为单位
				int newAmount = (int) Math.round(amount * 100);
				// WeChat takes whole fen. For 12.34, 12.34 * 100 rounds to 1234. Rounding before
				// the cast stops a product such as 0.29 * 100 = 28.999… from truncating to 28.
				// Alipay gets the decimal amount unchanged.
				map.put("PRICE", newAmount);
			} else {
				map.put("PRICE", amount);
			}
			map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
			map.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());
			map.put("PAY_TYPE", PAY_TYPE);
			map.put("OPTION_TYPE", 2);
			Reqhead reqhead = new Reqhead(MenuType.RECHARGE, CmdType.RECHARGE);
			Map<String, Object> reqbody = new HashMap<String, Object>();
			// Every request uses this envelope: the field map under "body" and the menu/command
			// header under "reqhead", turned into JSON by Gson.
			reqbody.put("body", map);
			reqbody.put("reqhead", reqhead);
			String params = GsonUtils.objectToJson(reqbody);
			RechargeTaskHandler rechargeTaskHandler = new RechargeTaskHandler(
					ImmediateRechargeActivity.this);
			rechargeTaskHandler.setMethod("post");
			rechargeTaskHandler.setJsonParams(params);
			rechargeTaskHandler.setUrl("https://api.example/ewash/mi/mainController/main");
			rechargeTaskHandler.setListener(ImmediateRechargeActivity.this);
			requestData(2, getResources().getString(R.string.recharge),
					rechargeTaskHandler);
		} catch (Exception e) {
			// Any failure while building the request is only printed, no request is sent, and an
			// icon disabled in onClick stays disabled.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On a back-key press the screen calls onDestroy itself. Returning false leaves the key
		// event unconsumed.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				onDestroy();
				break;
			}
		}
		return false;
	}

	@Override
	public int initContentView() {
		return R.layout.e_recharge_immediate_recharge;
	}

	@Override
	public void initDatas() {
		titleView.setText("账户充值");

	}

	@Override
	public void initListener() {
		iRLayout.setLongClickable(true);
		// The gesture listener is attached to the whole page layout.
		iRLayout.setOnTouchListener(new EGestureListener(this));
		weixinImg.setOnClickListener(this);
		amounts.addTextChangedListener(ImmediateRechargeActivity.this);
		titleBackLayout.setOnClickListener(this);
		zhifubaoImg.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按下效果
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.arrow_left);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage
							.setBackgroundResource(R.drawable.pressed_left_arrow);
				}
				// Returning false only swaps the arrow image, so the click listener on title_back
				// still fires.
				return false;
			}
		});
		friendsLayout.setOnClickListener(this);

	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.titleView);
		friendsLayout = (LinearLayout) findViewById(R.id.friends_layout);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_back);
		iRLayout = (LinearLayout) findViewById(R.id.immediate_recharge_layout);
		backImage = (ImageView) findViewById(R.id.backView);
		zhifubaoImg = (ImageView) findViewById(R.id.zhifubao);
		weixinImg = (ImageView) findViewById(R.id.weixin);
		amounts = (CleanableEditText) findViewById(R.id.amounts);
	}

	@Override
	public void isNetSuccess(Object result) {
		// A null reply is ignored. num decides whether this is the balance reply (1) or the order
		// reply (2).
		if (result != null) {
			RechargeRsp rechargeRsp = (RechargeRsp) result;
			// 充值金额成功请求成功后	
			if (num == 1) {
				// The new balance from the reply replaces the shared userInfo balance. It is saved
				// to the local cache, and then the "com.userInfo.state" broadcast tells listening
				// screens to redraw it.
				EApplication.userInfo.setBalance(rechargeRsp.getBody()
						.getBalance());
				// 更新本地账户余额
				UserManager
						.saveUserCache(ImmediateRechargeActivity.this,
								EApplication.userInfo);
				// 更新用户余额UI
				Intent intent1 = new Intent();
				intent1.setAction("com.userInfo.state");
				sendBroadcast(intent1);
				Toast.makeText(ImmediateRechargeActivity.this,
						getResources().getString(R.string.recharge_success),
						Toast.LENGTH_SHORT).show();
				finish();

			} else {
				// 获取支付订单请求成功后
				if (num == 2) {
					// 支付宝支付订单逻辑
					if (PAY_TYPE == 1) {
						// 付款
						new PayAli(this, rechargeRsp.getBody(), 2).pay(view);
						// The screen closes as soon as the Alipay payment starts, and the icon
						// disabled in onClick is enabled again.
						finish();
						zhifubaoImg.setClickable(true);
					} else if (PAY_TYPE == 2) {
						// 微信支付
						a msgApi = WXAPIFactory.createWXAPI(this, null);
						PayWeiXin payWeiXin = new PayWeiXin(this,
								rechargeRsp.getBody(), 1, msgApi);
						// The payment request goes out only when both checks on msgApi pass.
						// Otherwise a hint is shown and the screen stays open. Either way the
						// WeChat icon is enabled again.
						boolean isPaySupported = msgApi.a()
								&& msgApi.b();
						if (!isPaySupported) {
							Toast.makeText(ImmediateRechargeActivity.this,
									getResources().getString(R.string.wei_xin_install_hint),
									Toast.LENGTH_SHORT).show();
						} else {							
							payWeiXin.sendPayReq();
							finish();
						}
						weixinImg
								.setClickable(true);
					}
				}
			}
		}

	}

	@Override
	public void isErrorSuccess(Object result) {
		// A failed request enables both payment icons again so the user can retry.
		weixinImg.setClickable(true);
		zhifubaoImg.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weixin:
			PAY_TYPE = 2;
			// Only an amount accepted by ValidateUtils leads to an order. Disabling the icon first
			// blocks a second tap while the request runs.
			if (ValidateUtils.viewValidate(this, 2, new int[] { 1, 1 },
					amounts)) {
				weixinImg.setClickable(false);
				getOrder(EUtils.getDouble(EUtils.getStr(amounts.getText())));
			}
			break;
		case R.id.friends_layout:
			startActivity(new Intent(ImmediateRechargeActivity.this,
					InviteFriendsPayActivity.class));
			break;
		case R.id.title_back:
			onDestroy();
			break;
		case R.id.zhifubao:
			// Stored before the request so the Alipay branch of isNetSuccess has the view to pass
			// on.
			view = v;
			PAY_TYPE = 1;
			if (ValidateUtils.viewValidate(this, 2, new int[] { 1, 1 },
					amounts)) {
				zhifubaoImg.setClickable(false);
				getOrder(EUtils.getDouble(EUtils.getStr(amounts.getText())));
			}
			break;

		default:
			break;
		}

	}

	/**
	 * @desc 充值成功后服务器回调
	 * @param detailsId
	 *            充值明细ID
	 * @param payType
	 *            支付类型
	 */
	public void rechargeSuccessCallback(String detailsId, int payType) {
		try {
			// Routes the reply to the balance-update branch. The channel sent here is the caller's
			// payType, not the static PAY_TYPE.
			num = 1;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("DETAILS_ID", detailsId);
			map.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());
			map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
			map.put("OPTION_TYPE", 2);
			map.put("PAY_TYPE", payType);
			Reqhead reqhead = new Reqhead(MenuType.RECHARGE, CmdType.RECHARGE_SUCCESS);
			Map<String, Object> reqbody = new HashMap<String, Object>();
			reqbody.put("body", map);
			reqbody.put("reqhead", reqhead);
			String params = GsonUtils.objectToJson(reqbody);
			RechargeTaskHandler rechargeTaskHandler = new RechargeTaskHandler(
					ImmediateRechargeActivity.this);
			rechargeTaskHandler.setMethod("post");
			rechargeTaskHandler.setJsonParams(params);
			rechargeTaskHandler.setUrl("https://api.example/ewash/mi/mainController/main");
			rechargeTaskHandler.setListener(ImmediateRechargeActivity.this);
			requestData(2, getResources().getString(R.string.recharge),
					rechargeTaskHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
