/*
 * Base fragment that inflates a subclass-chosen layout and then runs the subclass's view, data and
 * listener setup hooks in a fixed order, logging every lifecycle callback under one tag. The
 * activity captured in onAttach is handed to each HTTP task manager that requestData builds, so
 * requestData must only run after attachment.
 */
package com.sc.ewash.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sc.ewash.net.HttpAsyncTaskManager;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.utils.LogUtils;

public abstract class BaseFragment extends Fragment {

	/**
	 * 所有异步任务管理对象
	 */
	private HttpAsyncTaskManager httpManager = null;

	/**
	 * Set in onAttach and passed to every HttpAsyncTaskManager; it stays null until the fragment
	 * is attached.
	 */
	private Activity activity;
	/**
	 * 同步异步任务锁
	 */
	private Object lock = new Object();

	private static final String TAG = "BaseFragment";

	// 定义布局
	public abstract int initContentView();

	// 定义控件
	public abstract void initViews(View v);

	// 定义数据
	public abstract void initDatas();

	// 定义监听器
	public abstract void initListener();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.i(TAG, "onActivityCreated...");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		LogUtils.i(TAG, "onAttach...");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i(TAG, "onCreate...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.i(TAG, "onCreateView...");
		// attachToRoot is false because the container only supplies layout params; the fragment
		// framework adds the returned view itself.
		View view = inflater.inflate(initContentView(), container, false);
		// Views are bound before initDatas and initListener, so those hooks can rely on fields set
		// in initViews.
		initViews(view);
		initDatas();
		initListener();
		return view;
	}

	@Override
	public void onDestroy() {
		LogUtils.i(TAG, "onDestroy...");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		LogUtils.i(TAG, "onDestroyView...");
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		LogUtils.i(TAG, "onPause...");
		super.onPause();
	}

	@Override
	public void onResume() {
		LogUtils.i(TAG, "onResume...");
		super.onResume();
	}

	@Override
	public void onStart() {
		LogUtils.i(TAG, "onStart...");
		super.onStart();
	}

	@Override
	public void onStop() {
		LogUtils.i(TAG, "onStop...");
		super.onStop();
	}

	/**
	 * (功能说明)提交数据请求
	 * 
	 * @param progressType
	 * @param progressMsg
	 * @param handler
	 */
	public void requestData(int progressType, String progressMsg,
			TaskHandler handler) {
		// The lock keeps two concurrent calls from interleaving their create, configure and
		// request steps on the shared httpManager field.
		synchronized (lock) {
			// A new manager replaces the previous one on every call, and the field keeps only the
			// latest.
			httpManager = new HttpAsyncTaskManager(activity, handler);
			httpManager.setProgressMsg(progressMsg);
			httpManager.setProgressType(progressType);
			httpManager.request();
		}
	}
}
