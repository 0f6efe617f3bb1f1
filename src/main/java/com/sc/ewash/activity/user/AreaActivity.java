/*
 * Lets the user pick a province and then a city, or take the area of a location fix, and returns
 * the choice to the caller as the result extras provinceName, cityName and areaCode. initView
 * starts an AMap location request whose first fix fills the location row and then stops updates,
 * and initDatas sends the province query. Province and city queries share one request shape and
 * one response callback, and the num field tells isNetSuccess which of the two answered. The
 * showType field tracks whether the province or the city list is shown; the back control and a
 * right slip on the city list use it to step back.
 */
package com.sc.ewash.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.AMapLocationListener;
import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.AreaAdapter;
import com.sc.ewash.bean.Area;
import com.sc.ewash.bean.AreaRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.listener.EGestureListener.OnSlippingCallbackListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.AreaTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaActivity extends BaseActivity implements OnClickListener, AMapLocationListener, OnNetSuccessListener, Runnable {

	/**
	 * Code of the province last tapped. It is returned as areaCode only when that province has no
	 * cities, because a city tap returns the city's own code.
	 */
	public String areaCode = "";
	/**
	 * Twelve-character code built from the location fix in onLocationChanged. It stays empty until
	 * a fix arrives, and is returned as it is if the location row is tapped before then.
	 */
	public String locationCode = "";
	public String cityName = "";
	public String provinceName = "";
	private TextView title;
	private TextView provinceView;
	private TextView cityView;
	private ListView listView;
	ListView cListView;
	private LinearLayout locationLayout;
	private AreaAdapter mAdapter;
	private LinearLayout titleBack;
	ImageView imageView;
	private LinearLayout mainLayout;
	LinearLayout areaLayout;

	// 定位管理器
	private LocationManagerProxy aMapLocManager = null;
	private Handler handler = new Handler();

	/**
	 * Requests AMap location data from the "lbs" provider with this activity as listener, then
	 * posts this Runnable to run after 12000 ms.
	 */
	private void registerLocationService() {
		aMapLocManager = LocationManagerProxy.getInstance(this);
		aMapLocManager.requestLocationData("lbs", -1, 10, this);
		handler.postDelayed(this, 12000);
	}

	/**
	 * Removes this listener, destroys the manager and drops the reference. After a fix has already
	 * stopped updates, the call from onDestroy finds null and only sets null again.
	 */
	private void stopLocation() {
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
			aMapLocManager.destroy();
		}
		aMapLocManager = null;
	}

	List<Area> areas = null;
	List<Area> citys = null;

	private AreaAdapter cAdapter;

	/**
	 * Holds 1 while a province query is outstanding and 2 for a city query. isNetSuccess reads it
	 * when a response arrives, so the latest request sent decides how any result is handled.
	 */
	private int num = 1;

	/**
	 * 获取省份信息
	 */
	public void getAreaDatas(int typeCode) {
		// Sends {"body":{"TYPE_CODE":typeCode},"reqhead":...} as a POST. If Gson serialization
		// throws, str stays empty and the request still goes out with that empty string.
		num = 1;
		Map<String, Object> body = new HashMap<String, Object>();
		Reqhead head = new Reqhead(CmdType.QUERY_AREA_LIST);
		body.put("TYPE_CODE", typeCode);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("body", body);
		params.put("reqhead", head);
		String str = "";
		try {
			str = GsonUtils.objectToJson(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This local variable shadows the Handler field and is the network task. Its listener is
		// this activity, so results arrive in isNetSuccess or isErrorSuccess.
		AreaTaskHandler handler = new AreaTaskHandler(AreaActivity.this);
		handler.setMethod("post");
		handler.setJsonParams(str);
		handler.setUrl("http://server.example/ewash/sysetting/ssoController/sso");
		handler.setListener(AreaActivity.this);
		requestData(Constants.PROGRESS_CIRCLE, this.getResources().getString(
				R.string.please_wait), handler);
	}

	public void getCityDatas(int typeCode, String areaCode) {
		// Sends the same request as getAreaDatas with AREA_CODE added, and sets num to 2 so the
		// response fills the city list.
		num = 2;
		Map<String, Object> body = new HashMap<String, Object>();
		Reqhead head = new Reqhead(CmdType.QUERY_AREA_LIST);
		body.put("TYPE_CODE", typeCode);
		body.put("AREA_CODE", areaCode);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("body", body);
		params.put("reqhead", head);
		String str = "";
		try {
			str = GsonUtils.objectToJson(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AreaTaskHandler handler = new AreaTaskHandler(AreaActivity.this);
		handler.setMethod("post");
		handler.setJsonParams(str);
		handler.setUrl("http://server.example/ewash/sysetting/ssoController/sso");
		handler.setListener(AreaActivity.this);
		requestData(Constants.PROGRESS_CIRCLE, this.getResources().getString(
				R.string.please_wait), handler);
	}

	@Override
	public int initContentView() {
		return R.layout.activity_select_city;
	}

	/**
	 * Needs initView to have run first, because it uses title, listView and cListView. Both
	 * adapters wrap the lists that isNetSuccess fills later, so those lists must be updated in
	 * place and never replaced.
	 */
	@Override
	public void initDatas() {
		title.setText("选择地区");
		areas = new ArrayList<Area>();
		mAdapter = new AreaAdapter(AreaActivity.this, areas,
				R.layout.list_select_city_item);
		listView.setAdapter(mAdapter);

		citys = new ArrayList<Area>();
		cAdapter = new AreaAdapter(AreaActivity.this, citys,
				R.layout.list_select_city_item);
		cListView.setAdapter(cAdapter);

		getAreaDatas(1);
	};

	@Override
	public void initListener() {
		mainLayout.setOnTouchListener(new EGestureListener(this));
		listView.setOnTouchListener(new EGestureListener(this));
		// A right slip on the city list goes back to the province view, the same as the back
		// control in onClick.
		cListView.setOnTouchListener(new EGestureListener(this,
				new OnSlippingCallbackListener() {

					@Override
					public void rightSlipping() {
						areaLayout.setVisibility(View.VISIBLE);
						cListView.setVisibility(View.GONE);
						showType = 1;
					}
				}));

		titleBack.setOnClickListener(this);
		locationLayout.setOnClickListener(this);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// showType is set before the city response arrives, so pressing back while it
				// loads only resets the views and does not close the activity.
				showType = 2;
				provinceName = areas.get(position).getAreaName();
				areaCode = areas.get(position).getAreaCode();
				getCityDatas(2, areaCode);
			}
		});
		cListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent();
				intent.putExtra("provinceName", provinceName);
				intent.putExtra("cityName", citys.get(position).getAreaName());
				intent.putExtra("areaCode", citys.get(position).getAreaCode());
				setResult(Activity.RESULT_OK, intent);
				AreaActivity.this.finish();
			}
		});
		// Swaps the back icon between its pressed and normal drawables. Returning false leaves the
		// event unconsumed, so the click listener on the same layout still fires.
		titleBack.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					imageView.setBackgroundResource(R.drawable.back);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					imageView.setBackgroundResource(R.drawable.back_press);
				}
				return false;
			}
		});
	}

	@Override
	public void initView() {
		mainLayout = (LinearLayout) findViewById(R.id.area_select);
		areaLayout = (LinearLayout) findViewById(R.id.area_all);
		locationLayout = (LinearLayout) findViewById(R.id.location_view_layout);
		title = (TextView) findViewById(R.id.common_title);
		provinceView = (TextView) findViewById(R.id.common_province);
		cityView = (TextView) findViewById(R.id.common_city);
		listView = (ListView) findViewById(R.id.list_selectcity);
		cListView = (ListView) findViewById(R.id.list_selectcity_c);
		titleBack = (LinearLayout) findViewById(R.id.common_title_layout);
		imageView = (ImageView) findViewById(R.id.common_back_image);
		registerLocationService();
	}

	/**
	 * A province response is appended without clearing, which relies on getAreaDatas being sent
	 * only once, from initDatas. For a city response, a null or empty list ends the activity with
	 * the province alone (cityName "" and the province's areaCode). Otherwise the city list
	 * replaces the province view.
	 */
	@Override
	public void isNetSuccess(Object result) {
		if (result != null) {
			if (num == 1) {
				AreaRsp ar = (AreaRsp) result;
				areas.addAll(ar.getBody().getAreas());
				mAdapter.notifyDataSetChanged();
			} else if (num == 2) {
				AreaRsp ar = (AreaRsp) result;
				List<Area> list = ar.getBody().getAreas();
				if (list == null || list.size() == 0) {
					Intent intent = new Intent();
					intent.putExtra("provinceName", provinceName);
					intent.putExtra("cityName", "");
					intent.putExtra("areaCode", areaCode);
					setResult(Activity.RESULT_OK, intent);
					AreaActivity.this.finish();
				} else {
					citys.clear();
					areaLayout.setVisibility(View.GONE);
					cListView.setVisibility(View.VISIBLE);
					citys.addAll(ar.getBody().getAreas());
					cAdapter.notifyDataSetChanged();
				}
			}

		}
	}

	/**
	 * Errors are ignored, so the views and lists stay as they were.
	 */
	@Override
	public void isErrorSuccess(Object result) {

	}

	/**
	 * Holds 1 while the province view is showing and 2 once a province has been tapped.
	 */
	int showType = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_layout:
			if (showType == 1) {
				AreaActivity.this.finish();
			} else {
				areaLayout.setVisibility(View.VISIBLE);
				cListView.setVisibility(View.GONE);
				showType = 1;
			}
			break;
		case R.id.location_view_layout:
			Intent intent = new Intent();
			// The location fix's own names and area code; a tapped province never changes them.
			intent.putExtra("provinceName", provinceView.getText() + "");
			intent.putExtra("cityName", cityName);
			intent.putExtra("areaCode", locationCode);
			setResult(Activity.RESULT_OK, intent);
			AreaActivity.this.finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopLocation();

	}

	/**
	 * Only the first non-null fix is used. It fills locationCode, cityName and the two text views,
	 * then stops location updates; for example, an AdCode of "440106" is cut to "4401" before
	 * padding.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			// Keeps the first 4 characters of getAdCode() and pads with zeros to 12, e.g. "4401" becomes
			// "440100000000". The length is always 4 here, so exactly 8 zeros are added. getAdCode() must
			// have at least 4 characters or substring throws.
			String str = location.getAdCode().substring(0, 4);
			int len = str.length();
			if (len < 12) {
				int j = 12 - len;
				for (int i = 0; i < j; i++) {
					str += "0";
				}
			}
			locationCode = str;
			cityName = location.getCity();
			provinceView.setText(location.getProvince());
			cityView.setText(cityName);
			stopLocation();// 销毁定位
		}
	}

	/**
	 * Empty; only the AMapLocation overload above does any work.
	 */
	@Override
	public void onLocationChanged(Location arg0) {
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	/**
	 * Runs on the main thread 12 seconds after registerLocationService and does nothing.
	 */
	@Override
	public void run() {
	}

}
