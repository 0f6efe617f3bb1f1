/*
 * Shows a washer's MAC address and the list of wash types (mainboards) passed in the intent.
 * Tapping a type starts ConfirmpaymentActivity with the washer and the chosen mainboard, then
 * finishes this screen. Back from the payment screen therefore skips this one.
 */
package com.sc.ewash.activity.wash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.adapter.WashMainboardAdapter;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.bean.pay.WasherPay;

import java.util.List;

public class WashTypeMainboardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView titleText;
	private TextView macAddressText;
	private ListView listView;
	private WashMainboardAdapter mainboardAdapter;
	private List<WashMainboard> mainboards;
	private LinearLayout backLayout;
	ImageView backIcon;
	private WasherPay washerPay;
	
	@Override
	public int initContentView() {
		return R.layout.activity_typemainboard;
	}

	@Override
	public void initView() {
		backLayout = (LinearLayout) findViewById(R.id.id_back);
		macAddressText = (TextView) findViewById(R.id.id_macaddress);
		backIcon = (ImageView) findViewById(R.id.id_back_icon);
		titleText = (TextView) findViewById(R.id.id_title);
		listView = (ListView) findViewById(R.id.id_typelist);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initListener() {
		backLayout.setOnClickListener(this);
		// The back layout has both a click listener that finishes the activity and a
		// TypeTouchListener built with this activity.
		backLayout.setOnTouchListener(new TypeTouchListener(this));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initDatas() {
		// "washerPay" must be present, because getMacAddress is called on it at once;
		// "washMainboards" must be present too, because onItemClick indexes it.
		washerPay = (WasherPay) getIntent().getSerializableExtra("washerPay");
		macAddressText.setText(washerPay.getMacAddress());
		mainboards = (List<WashMainboard>) getIntent().getSerializableExtra("washMainboards");
		// Fixed literal title rather than a string resource.
		titleText.setText("选择洗衣类别");
		mainboardAdapter = new WashMainboardAdapter(this, mainboards, R.layout.activity_mainboardist_items);
		listView.setAdapter(mainboardAdapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.id_back:
			this.finish();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("washerPay", washerPay);
		// The position indexes mainboards directly, since the adapter was built on this same list
		// and the list has no header views.
		bundle.putSerializable("washMainboard", mainboards.get(position));
		Intent intent = new Intent(this,ConfirmpaymentActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing after the start removes this screen from the back stack, so the payment screen
		// returns to the previous one.
		finish();
	}
	
	

}
