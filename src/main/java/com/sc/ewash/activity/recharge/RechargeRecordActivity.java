/*
 * Shows the user's recharge history as a list that loads one page at a time. initDatas binds an
 * empty list to the adapter and requests page 1. onLoadMore moves pageIndex forward and requests
 * the next page. isNetSuccess appends the returned rows and ends the load-more state, and
 * isErrorSuccess moves pageIndex back after a failed later page. onRefresh does nothing. The query
 * button closes the screen and asks the home screen to switch tabs.
 */
package com.sc.ewash.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.RechargeRecordAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.RechargeRecord;
import com.sc.ewash.bean.RechargeRecordRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.RechargeRecordTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.view.PullToRefreshLayout;
import com.sc.ewash.view.PullToRefreshLayout.OnRefreshListener;
import com.sc.ewash.view.base.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 充值记录
 */
@SuppressLint("InflateParams")
public class RechargeRecordActivity extends BaseActivity implements
		View.OnClickListener, OnNetSuccessListener,
		PullToRefreshLayout.OnRefreshListener {
	public TextView titleView;
	private LinearLayout titleBackLayout;
	ImageView backImage;
	// 充值记录分页索引
	private int pageIndex = 1;
	// 充值记录数据
	private List<RechargeRecord> mDatas;
	// 充值记录列表视图
	private PullableListView mListView;
	/**
	 * Draws mDatas; it must be notified after each change to the list.
	 */
	private RechargeRecordAdapter mAdapter;
	// 下拉刷新上拉加载更多 布局
	private PullToRefreshLayout pullToRefreshLayout;
	private Button queryBalance;

	/**
	 * @desc 请求充值记录数据
	 */
	private void getRechargeRecordData() {
		// The body carries the account and the current pageIndex, so callers must set pageIndex
		// before calling.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
		map.put("PAGE_NO", pageIndex);

		Reqhead reqhead = new Reqhead(MenuType.RECHARGE, CmdType.QUERY_DATA_LIST);

		Map<String, Object> reqbody = new HashMap<String, Object>();
		reqbody.put("body", map);
		reqbody.put("reqhead", reqhead);
		String params = "";
		try {
			params = GsonUtils.objectToJson(reqbody);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RechargeRecordTaskHandler rechargeRecordhandler = new RechargeRecordTaskHandler(
				this);
		rechargeRecordhandler.setMethod("post");
		rechargeRecordhandler.setJsonParams(params);
		rechargeRecordhandler.setUrl("https://api.example/ewash/mi/mainController/main");
		rechargeRecordhandler.setListener(this);
		requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.loading),
				rechargeRecordhandler);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				onDestroy();
				break;
			}
		}
		return false;
	}

	@Override
	public int initContentView() {
		return R.layout.e_recharge_record_list;
	}

	@Override
	public void initDatas() {
		mListView.setRefresh(false);
		titleView.setText("充值记录");

		// 充值记录数据初始化
		mDatas = new ArrayList<RechargeRecord>();
		// The adapter holds the same list object that isNetSuccess clears and fills.
		mAdapter = new RechargeRecordAdapter(this, mDatas,
				R.layout.e_recharge_record_list_item);
		mListView.setAdapter(mAdapter);
		// The first request runs with pageIndex still 1.
		getRechargeRecordData();
	}

	@Override
	public void initListener() {
		mListView.setLongClickable(true);
		// The gesture listener is attached to the list itself.
		mListView.setOnTouchListener(new EGestureListener(this));
		queryBalance.setOnClickListener(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		// Two title-bar views lead back, and onClick treats both ids the same way.
		findViewById(R.id.title_back_recharge_record).setOnClickListener(this);
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按下效果
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.arrow_left);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage
							.setBackgroundResource(R.drawable.pressed_left_arrow);
				}
				return false;
			}
		});

	}

	@Override
	public void initView() {
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		mListView = (PullableListView) findViewById(R.id.RechargeRecord_list_view);
		titleView = (TextView) findViewById(R.id.title);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_back);
		backImage = (ImageView) findViewById(R.id.backView);
		queryBalance = (Button) findViewById(R.id.query_btn);
	}

	@Override
	public void isNetSuccess(Object result) {
		if (result != null) {
			// Page 1 clears old rows. Later pages keep them and end the load-more state with
			// SUCCEED.
			if (pageIndex == 1) {
				mDatas.clear();
			} else {
				pullToRefreshLayout
						.loadmoreFinish(PullToRefreshLayout.SUCCEED);
			}
			RechargeRecordRsp rechargeRecordRsp = (RechargeRecordRsp) result;
			// A reply without a record list adds nothing and does not notify the adapter.
			if (rechargeRecordRsp.getBody().getRechargeAccounts() != null) {
				mDatas.addAll(rechargeRecordRsp.getBody().getRechargeAccounts());
				// The list view receives the total number of rows loaded so far, not the size of
				// this page.
				mListView.setResultSize(mDatas.size());
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void isErrorSuccess(Object result) {
		// A failed later page is asked for again on the next pull up.
		if (pageIndex > 1) {
			// For example, if page 3 fails the index returns to 2, so the next pull up sends
			// PAGE_NO 3 again. A failed first page changes nothing.
			pageIndex--;
			pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.query_btn:
			// The screen closes, then the broadcast carries the washing tab id so the home screen
			// switches to that tab.
			onDestroy();
			Intent intent1 = new Intent();
			intent1.putExtra("homeFragmentLayoutId", R.id.washing_tab);
			intent1.setAction("com.homeUiUpdate.state");
			sendBroadcast(intent1);
			break;
		case R.id.title_back_recharge_record:
		case R.id.title_back:
			onDestroy();
			break;
		}

	}

	/**
	 * Left empty; only pulling up to load more changes the list.
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 加载更多
		pageIndex++;
		// The index is increased before the request, so after page 1 a pull up sends PAGE_NO 2.
		getRechargeRecordData();
	}

}
