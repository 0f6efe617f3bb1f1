/*
 * Base class for screens. onCreate hides the title bar, sets the layout from initContentView and
 * registers the activity with the application, then calls initView, initDatas and initListener in
 * that order, so subclasses can fill views they have already looked up. onDestroy unregisters the
 * activity.
 */
package com.sc.ewash.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.net.HttpAsyncTaskManager;
import com.sc.ewash.net.TaskHandler;

public abstract class BaseActivity extends Activity {
	// 请求的管理类
	private HttpAsyncTaskManager httpManager = null;

	private EApplication application;

	private Object lock = new Object();

	/**
	 * 初始化布局 相关内容
	 */
	public abstract void initView();

	/**
	 * 初始化 相关资源
	 */
	public abstract void initDatas();

	/**
	 * 初始化 界面中的很多点击事件和其他事件监听的创建
	 */
	public abstract void initListener();

	/**
	 * 设置程序布局资源
	 * 
	 * @return 布局资源ID
	 */
	public abstract int initContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(initContentView());
		application = (EApplication) getApplicationContext();
		application.addActivity(this);
		initView();
		initDatas();
		initListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		application.removeActivity(this);
	}

	/**
	 * Each call builds a new manager around the given handler, replacing the previous reference,
	 * and starts its request. The progress message and progress type are set before request() so
	 * the manager has them when it starts.
	 */
	public void requestData(int progressType, String msg, TaskHandler handler) {
		synchronized (lock) {
			httpManager = new HttpAsyncTaskManager(this, handler);
			httpManager.setProgressMsg(msg);
			httpManager.setProgressType(progressType);
			httpManager.request();
		}
	}

	protected void finishAll() {
		super.onDestroy();
		application.finishAll();
	}
}
