/*
 * Runs the profile screen: a list of six rows (account, nickname, birth date, sex, school,
 * location) built from EApplication.userInfo, with taps handled by ItemClickListener and its
 * helper listeners. Each edit changes the shared user model, then updateUserData posts the changed
 * fields with the user's ids. The reply comes back to isNetSuccess, which rewrites the row at
 * index, refreshes the list, caches the user and shows a toast, or to isErrorSuccess, which only
 * shows a failure toast. The area row is edited in AreaActivity and applied in onActivityResult.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.UserDataAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.UserDataItem;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.UserInfoTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDataActivity extends BaseActivity implements
		OnClickListener, OnNetSuccessListener {
	private TextView titleView;
	private ListView mListView;
	private List<UserDataItem> mDatas;
	private Context mContext;
	private LinearLayout titleBackLayout;
	private UserDataAdapter mAdapter;
	ImageView backImage;

	/**
	 * Set to the same object as EApplication.userInfo, so setters called by the listeners change
	 * the app-wide user too.
	 */
	UserInfo user = null;
	/**
	 * Row position of the last tap, set by ItemClickListener; isNetSuccess uses it to pick the row
	 * to refresh.
	 */
	int index;
	DatePickerDialog datePickerDialog;
	int year = 0;
	int month = 0;
	int day = 0;

	/**
	 * 数据预加载
	 * */
	private void getDatas() {
		UserInfo user = EApplication.userInfo;
		List<UserDataItem> list = new ArrayList<UserDataItem>();
		UserDataItem item = new UserDataItem();
		item.setLeftText("账号");
		StringBuffer buffer = new StringBuffer();
		// The account is masked by keeping its first three characters and everything from index 7,
		// so "12345678901" shows as "123****8901"; when EUtils.checkNull rejects it, the row has
		// no right text.
		if (EUtils.checkNull(user.getLoginAccount())) {
			String login = user.getLoginAccount();
			buffer.append(login.substring(0, 3)).append("****")
					.append(login.substring(7, login.length()));
			item.setRightText(buffer.toString());
		}
		buffer.setLength(0);
		list.add(item);
		item = new UserDataItem();
		item.setLeftText("昵称");
		item.setRightText(user.getNikeName());
		list.add(item);
		item = new UserDataItem();
		item.setLeftText("出生日期");
		item.setRightText(user.getDateOfBirth());
		list.add(item);
		item = new UserDataItem();
		item.setLeftText("性别");
		item.setRightText(user.getSex());
		list.add(item);
		item = new UserDataItem();
		item.setLeftText("学校名称");
		item.setRightText(user.getSchoolName());
		list.add(item);
		item = new UserDataItem();
		item.setLeftText("所在地");
		// Here the city is always appended, even when empty, whereas isNetSuccess drops it in that
		// case.
		item.setRightText(user.getProvinceName() + "   " + user.getCityName());
		list.add(item);
		mDatas.addAll(list);
	};

	@Override
	public int initContentView() {
		return R.layout.user_data_activity;
	}

	@Override
	public void initDatas() {
		mListView.setLongClickable(true);
		mListView.setOnTouchListener(new EGestureListener(this));
		user = EApplication.userInfo;
		titleView.setText("我的资料");
		mDatas = new ArrayList<UserDataItem>();
		mAdapter = new UserDataAdapter(this, mDatas,
				R.layout.user_data_activity_item);
		mListView.setAdapter(mAdapter);
		// 数据预加载
		this.getDatas();
		
	}

	@Override
	public void initListener() {
		mContext = this;
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new BackTouchListener(this));
		mListView.setOnItemClickListener(new ItemClickListener(this));
	};

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.title_name);
		mListView = (ListView) findViewById(R.id.mlistView);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		backImage = (ImageView) findViewById(R.id.back);
	}

	@Override
	public void isNetSuccess(Object result) {
		// A null result does nothing: no row refresh, no cache write, no toast.
		if(result!=null){
			UserDataItem item = mDatas.get(index);
			mDatas.remove(index);
			switch (index) {
				case 1:
					item.setRightText(user.getNikeName());
					//通知用户信息已更改
					Intent intent=new Intent();
					// Only a nickname change sends this broadcast.
					intent.setAction("com.userInfo.state");
					sendBroadcast(intent);
					break;
				case 2:
					item.setRightText(user.getDateOfBirth());
					break;
				case 3:
					item.setRightText(user.getSex());
					break;
				case 4:
					item.setRightText(user.getSchoolName());
					break;
				case 5:
					if(user.getCityName()==null || "".equals(user.getCityName())){
						item.setRightText(user.getProvinceName());	
					}else{
						item.setRightText(user.getProvinceName() + "   " + user.getCityName());
					}
					break;
				default:
					break;
			}
			
			// The same row object goes back at the same index with its new text, while row 0 and
			// other positions keep theirs; only this successful path redraws the list and saves
			// the user through UserManager.
			mDatas.add(index, item);
			mAdapter.notifyDataSetChanged();
			// 保存到缓存
			UserManager.saveUserCache(UserDataActivity.this, user);
			Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	@Override
	public void isErrorSuccess(Object errorDate) {
		// On failure the list and cache are left untouched, though the listeners have already
		// changed the user model.
		Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case 1:
				// The area from AreaActivity is written to the model as names plus a numeric id,
				// while the server gets the raw areaCode string from the intent.
				user.setProvinceName(data.getStringExtra("provinceName"));
				user.setCityName(data.getStringExtra("cityName"));
				user.setAreaId(EUtils.getLong(data.getStringExtra("areaCode")));
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("AREA_ID", data.getStringExtra("areaCode"));
				this.updateUserData(params);
				break;
			default:
				break;
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_layout:
			this.finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	
	/**
	 * 修改用户资料
	 * */
	public void updateUserData(Map<String, Object> params){
		// Adds USER_DETAILS_ID and ACCOUNT_ID to the caller's own map, wraps it as body beside a
		// request header for CmdType.UPDATE_USER_DATA, and converts the whole map to JSON for a
		// POST through UserInfoTaskHandler.
		Reqhead reqhead = new Reqhead(CmdType.UPDATE_USER_DATA);
		params.put("USER_DETAILS_ID", user.getUserDetailsId());
		params.put("ACCOUNT_ID", user.getAccountId());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("body", params);
		map.put("reqhead", reqhead);
		String json = "";
		try {
			json = GsonUtils.objectToJson(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		UserInfoTaskHandler taskHandler = new UserInfoTaskHandler(this);
		taskHandler.setMethod("post");
		taskHandler.setJsonParams(json);
		taskHandler.setUrl("http://ewash.example/ewash/sysetting/ssoController/sso");
		// With this activity as listener the reply arrives at isNetSuccess or isErrorSuccess; the
		// handler is passed to BaseActivity.requestData with the progress circle style and loading
		// text.
		taskHandler.setListener(this);
		super.requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.app_loading_string), taskHandler);
	}
	
	
}
