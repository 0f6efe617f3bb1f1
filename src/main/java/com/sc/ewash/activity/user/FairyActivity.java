/*
 * Lets the user choose the home-screen sprite (1 boy, 2 girl). A tap sends an update request with
 * the choice and the user's ids, and the choice waits in eSpirit until the reply arrives. Only on
 * success is it written to the in-memory user, saved to the user cache, shown with the check mark
 * and broadcast as com.fairy.state. On failure a toast appears and the previous choice stays
 * checked.
 */
package com.sc.ewash.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.UserInfoTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的精灵：选择首页的精灵图片（1 男孩，2 女孩），保存为用户资料并通知首页重画
 */
public class FairyActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {
	private TextView titleView;
	private LinearLayout titleBackLayout, boyLayout, girlLayout;
	private ImageView boyCheck, girlCheck;
	/**
	 * Choice waiting for the server reply; a second tap before the reply arrives overwrites it.
	 */
	private int eSpirit;

	@Override
	public int initContentView() {
		return R.layout.activity_fairy;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.desc_title);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		boyLayout = (LinearLayout) findViewById(R.id.fairy_boy_layout);
		girlLayout = (LinearLayout) findViewById(R.id.fairy_girl_layout);
		boyCheck = (ImageView) findViewById(R.id.fairy_boy_check);
		girlCheck = (ImageView) findViewById(R.id.fairy_girl_check);
	}

	@Override
	public void initDatas() {
		titleView.setText(getResources().getString(R.string.my_list_recomm));
		showCheck();
	}

	@Override
	public void initListener() {
		titleBackLayout.setOnClickListener(this);
		boyLayout.setOnClickListener(this);
		girlLayout.setOnClickListener(this);
	}

	/** 标出当前的精灵，1以外都是女孩 */
	private void showCheck() {
		boolean boy = EApplication.userInfo.geteSpirit() == 1;
		boyCheck.setVisibility(boy ? View.VISIBLE : View.INVISIBLE);
		girlCheck.setVisibility(boy ? View.INVISIBLE : View.VISIBLE);
	}

	private void saveSpirit(int spirit) {
		// Stored first because the reply callbacks do not receive the requested value.
		eSpirit = spirit;
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("E_SPIRIT", spirit);
		body.put("USER_DETAILS_ID", EApplication.userInfo.getUserDetailsId());
		body.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("body", body);
		params.put("reqhead", new Reqhead(CmdType.UPDATE_USER_DATA));
		// If serialization fails, the stack trace is printed and the request is still sent, with
		// an empty JSON string.
		String json = "";
		try {
			json = GsonUtils.objectToJson(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs with a circular progress and the loading text; the reply goes to isNetSuccess or
		// isErrorSuccess through setListener.
		UserInfoTaskHandler handler = new UserInfoTaskHandler(this);
		handler.setMethod("post");
		handler.setJsonParams(json);
		handler.setUrl("http://ewash.example/ewash/sysetting/ssoController/sso");
		handler.setListener(this);
		requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.app_loading_string), handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_layout:
			onDestroy();
			break;
		case R.id.fairy_boy_layout:
			saveSpirit(1);
			break;
		case R.id.fairy_girl_layout:
			saveSpirit(2);
			break;
		}
	}

	@Override
	public void isNetSuccess(Object result) {
		// Memory is updated first and then persisted, so the cache and EApplication.userInfo
		// agree; showCheck then reads the new value.
		EApplication.userInfo.seteSpirit(eSpirit);
		UserManager.saveUserCache(this, EApplication.userInfo);
		showCheck();
		// Tells other screens that the sprite changed.
		sendBroadcast(new Intent("com.fairy.state"));
		Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void isErrorSuccess(Object result) {
		// Nothing was changed locally, so the old check mark stays.
		Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
	}
}
