/*
 * Start screen that stores the screen size in both EApplication and Constants, restores the cached
 * user when the saved login status is true, and opens the home screen or login before finishing
 * itself.
 */
package com.sc.ewash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.utils.Constants;

/**
 * 启动页：记录屏幕宽高，恢复已登录用户，已登录进入首页，否则进入登录页
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 屏幕宽高
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		EApplication.width = Constants.SCREEN_WIDTH = metrics.widthPixels;
		EApplication.height = Constants.SCREEN_HEIGHT = metrics.heightPixels;
		// 恢复登录状态
		Class<?> next = LoginActivity.class;
		// Both a true saved status and a readable cached user are needed for the home screen; a
		// true status without a cache still goes to login.
		if (UserManager.getUserStatus(this)) {
			UserInfo userInfo = UserManager.getUserCache(this);
			if (userInfo != null) {
				EApplication.userInfo = userInfo;
				next = EHomeActivity.class;
			}
		}
		startActivity(new Intent(this, next));
		// Finishing removes this screen from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}
}
