/*
 * Settings screen with three actions: open ModifyPasswordActivity, clear data through ClearManager
 * and show a toast, or log out. Logging out saves the logged-out status, which WelcomeActivity
 * checks on the next start, opens login and closes every activity through finishAll.
 */
package com.sc.ewash.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.manager.ClearManager;
import com.sc.ewash.manager.UserManager;

/**
 * 参数设置：修改密码、清除搜索记录、退出登录
 */
public class ParameterSettingActivity extends BaseActivity implements OnClickListener {
	private TextView titleView;
	private LinearLayout titleBackLayout;
	private TextView updatePasswordView, emptyCacheView, exitLoginView;

	@Override
	public int initContentView() {
		return R.layout.activity_parameter_setting;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.desc_title);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		updatePasswordView = (TextView) findViewById(R.id.setup_update_password);
		emptyCacheView = (TextView) findViewById(R.id.setup_empty_cache);
		exitLoginView = (TextView) findViewById(R.id.setup_exit_login);
	}

	@Override
	public void initDatas() {
		titleView.setText(getResources().getString(R.string.home_para_set));
	}

	@Override
	public void initListener() {
		titleBackLayout.setOnClickListener(this);
		updatePasswordView.setOnClickListener(this);
		emptyCacheView.setOnClickListener(this);
		exitLoginView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_layout:
			onDestroy();
			break;
		case R.id.setup_update_password:
			startActivity(new Intent(this, ModifyPasswordActivity.class));
			break;
		case R.id.setup_empty_cache:
			// clearData runs on the UI thread, and the toast appears after it returns.
			new ClearManager(this).clearData();
			Toast.makeText(this, getResources().getString(R.string.clear_cache_msg), Toast.LENGTH_SHORT).show();
			break;
		case R.id.setup_exit_login:
			// 与下线通知相同：登录状态置为未登录，回到登录页
			UserManager.saveUserStatus(this, false);
			startActivity(new Intent(this, LoginActivity.class));
			// The login screen is started before finishAll, so it is the screen that remains.
			finishAll();
			break;
		}
	}
}
