/*
 * Shows a dialog-style activity, 9/10 of the screen wide, with three invite choices: an SMS
 * invitation screen, or a share request built with the WeChat SDK classes. That request carries
 * flag 0 for the weixin row and 1 for the weixin_timeline row. Any choice, and any touch the child
 * views leave unconsumed, finishes the activity.
 */
package com.sc.ewash.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.utils.ImageUtils;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.h;
import com.tencent.mm.sdk.modelmsg.n;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.a;

public class SharePopupWindow extends BaseActivity implements OnClickListener {

	private LinearLayout duanxin;
	private LinearLayout weixin;
	private LinearLayout weixin_timeline;

	
	private a api=null;
	
	@Override
	public int initContentView() {
		return R.layout.popupwindow;
	}

	@Override
	public void initDatas() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		
		Display d = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = this.getWindow().getAttributes();
		getWindow().setGravity(Gravity.CENTER);
		// For example, a 1080-pixel-wide display gives a 972-pixel window; integer division rounds
		// down.
		p.width = d.getWidth() * 9 / 10;
		this.getWindow().setAttributes(p);
	}

	@Override
	public void initListener() {
		// These views come from initView, which must have run before this method.
		duanxin.setOnClickListener(this);
		weixin.setOnClickListener(this);
		weixin_timeline.setOnClickListener(this);
	}

	@Override
	public void initView() {
		duanxin = (LinearLayout) findViewById(R.id.duanxin);
		weixin = (LinearLayout) findViewById(R.id.weixin);
		weixin_timeline = (LinearLayout) findViewById(R.id.weixin_timeline);
	}

	@Override
	public void onClick(View v) {
		// finish() does not stop this method, so the chosen screen is still started or the share
		// request still sent after the activity is marked to close.
		this.finish();
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.duanxin:
			//发送短信 邀请好友
			intent.setClass(this, InviteFriendsActivity.class);
			startActivity(intent);
			break;
		case R.id.weixin:
			//分享给微信好友
			shareWeiXin(0);
			break;
		case R.id.weixin_timeline:
			//分享到微信朋友圈
			shareWeiXin(1);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event that reaches the activity closes it at once, since it arrives here only
		// when no child view consumed it.
		finish();
		return true;
	}
	
	/**
	 * 微信分享
	 * */
	public void shareWeiXin(int flag){
		// 检查微信是否可用
		boolean isPaySupported = api.a()
				&& api.b();
		// When the combined api.a() and api.b() check fails, only a toast is shown and nothing is
		// sent.
		if (!isPaySupported) {
			Toast.makeText(this, this.getResources().getString(R.string.weixin_not_install), Toast.LENGTH_SHORT).show();
		} else {
			n webpage = new n();
			// The shared link carries the current user's merchant and account ids as query
			// parameters.
			webpage.a_3 = "http://ewash.example/ewash/share.jsp?MERCHANT_ID=" + EApplication.userInfo.getMerchantId() + "&ACCOUNT_ID=" + EApplication.userInfo.getAccountId();
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.b = "示例科技提醒您：";
			msg.c = "您的手机好友"+EApplication.userInfo.getLoginAccount()+"邀请您加入示例洗衣";
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
			// The app logo bitmap is turned into bytes by ImageUtils and set on the message.
			msg.d = ImageUtils.Bitmap2Bytes(thumb);
			h req = new h();
			req.a_3 = String.valueOf(System.currentTimeMillis());
			req.c = msg;
			req.d = flag;
			api.a(req);
		}
	}
}
