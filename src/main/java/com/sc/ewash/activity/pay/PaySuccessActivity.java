/*
 * Shows a paid wash from the intent extras washerDetail, washType, money and time. It then records
 * that washer as working in the local home-progress store through HomeWashManager and broadcasts
 * com.wash.state so that listeners can refresh.
 */
package com.sc.ewash.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;

import java.text.SimpleDateFormat;

/**
 * @desc 支付成功: 显示已支付的洗衣及结束时间, 并加入首页洗衣进度
 */
public class PaySuccessActivity extends BaseActivity implements OnClickListener {
	private TextView title, washView, moneyView, timeView;
	private View backView;

	@Override
	public int initContentView() {
		return R.layout.activity_pay_success;
	}

	@Override
	public void initView() {
		title = (TextView) findViewById(R.id.title);
		washView = (TextView) findViewById(R.id.pay_success_wash);
		moneyView = (TextView) findViewById(R.id.pay_success_money);
		timeView = (TextView) findViewById(R.id.pay_success_time);
		backView = findViewById(R.id.pay_success_back);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initDatas() {
		Intent intent = getIntent();
		// The washerDetail extra must be present; every later line reads from it.
		WasherDetail washerDetail = (WasherDetail) intent.getSerializableExtra("washerDetail");
		title.setText(getString(R.string.fee_deduction_success));
		washView.setText(washerDetail.getWashAreaName() + " " + washerDetail.getWasherId() + " "
				+ intent.getStringExtra("washType"));
		moneyView.setText(intent.getStringExtra("money") + "元");
		timeView.setText(getString(R.string.pay_success_end_time, intent.getStringExtra("time")));
		// 加入首页洗衣进度 (同 LoginActivity.addHomeWashData)
		washerDetail.setWasherStatus(Constants.WORK);
		// The yyyy-MM-dd HH:mm:ss formatter is handed to clientHomeWasherDetail, and a new
		// instance is made for each call.
		new HomeWashManager(this).insert(EUtils.clientHomeWasherDetail(washerDetail,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
		// Sent after the insert, so a receiver that reads the store finds the new entry.
		sendBroadcast(new Intent("com.wash.state"));
	}

	@Override
	public void initListener() {
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		onDestroy();
	}
}
