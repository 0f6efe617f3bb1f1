/*
 * Shows the laundry rooms of one wash area as a paged, pull-to-refresh list backed by three local
 * tables: rooms, service types and machines. getWasherDatas asks the server for a page, and
 * isNetSuccess stores the reply through addClientWashListData. firstGetClientWashDatas then
 * rebuilds the page from the tables and either attaches a new adapter or notifies the existing
 * one, depending on isRefresh. Pulling down clears the tables and starts again at page 1, while
 * pulling up reads the next page from the database only. Two receivers and the item-click listener
 * in this package read and write wDatas, washAreaId, isRefresh and flag directly.
 */
package com.sc.ewash.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.adapter.WasherAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.washer.SubData;
import com.sc.ewash.bean.washer.Washer;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.bean.washer.WasherRsp;
import com.sc.ewash.fragment.base.BaseFragment;
import com.sc.ewash.manager.WashAreaManager;
import com.sc.ewash.manager.WashDetailManager;
import com.sc.ewash.manager.WashTypeManager;
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.net.handler.WasherTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.view.PullToRefreshLayout;
import com.sc.ewash.view.base.PullableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WasherFragment extends BaseFragment implements View.OnClickListener,
		TaskHandler.OnNetSuccessListener, PullToRefreshLayout.OnRefreshListener {
	private TextView title;
	private LinearLayout backLayout, optionLayout;
	private ImageView scanImage;
	private PullToRefreshLayout pullToRefreshLayout;
	private PullableListView listView;
	private WasherAdapter wAdapter;
	/**
	 * There is a single list instance, created in initDatas and handed to the adapter; every
	 * method clears and refills it in place, so the adapter and the click listener always see the
	 * same list.
	 */
	List<Washer> wDatas;
	//注:以下的页码，从第1页开始
	// 分页的起始页码
	private int pageIndex = 1;
	//控制写入数据库次数
	private int num = 1;
	/**
	 * Assigned in onAttach and used as the Context for receiver registration, the database
	 * managers, intents and the network handler.
	 */
	public Activity activity;
	/**
	 * These access the room, service-type and machine tables respectively; all three are created
	 * in initDatas.
	 */
	private WashAreaManager waManager;
	private WashTypeManager wmmManager;
	private WashDetailManager wdaManager;

	//是否是刷新
	boolean isRefresh = false;
	// 判断标志为了将控制头部刷新的显示与隐藏
	boolean flag = true;
	/**
	 * This is the area filter for both server and database queries; only WDataReceiver sets it,
	 * from its broadcast extra, so it stays null until that broadcast arrives.
	 */
	String washAreaId;
	IntentFilter washListIntentFilter;
	IntentFilter wDataIntentFilter;
	/**
	 * Both receivers are built with this fragment at field initialisation, registered in initViews
	 * and unregistered in onDestroy.
	 */
	private BroadcastReceiver washListIntentReceiver = new WashListReceiver(this);
	private BroadcastReceiver wDataReceiver= new WDataReceiver(this);

	@Override
	public int initContentView() {
		return R.layout.fragment_washer;
	}

	@Override
	public void initViews(View view) {
		title = (TextView) view.findViewById(R.id.title);
		backLayout = (LinearLayout) view.findViewById(R.id.back_layout);
		optionLayout = (LinearLayout) view.findViewById(R.id.option_layout);
		scanImage = (ImageView) view.findViewById(R.id.scanimage);
		pullToRefreshLayout = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_view);
		listView = (PullableListView) view.findViewById(R.id.content_view);
		initWashListReceiver();
		initWDataIntentFilterReceiver();
	}


	private void initWDataIntentFilterReceiver() {
		wDataIntentFilter = new IntentFilter("com.washData.state");
		registerAppReceiver(wDataReceiver, wDataIntentFilter);
	}

	/**
	 * On TIRAMISU and later the RECEIVER_NOT_EXPORTED flag keeps broadcasts sent by other apps
	 * away from these receivers; earlier releases lack that overload, so the two-argument form is
	 * used there.
	 */
	private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(receiver, filter);
		}
	}


	private void initWashListReceiver() {
		washListIntentFilter = new IntentFilter("com.washList.state");
		registerAppReceiver(washListIntentReceiver, washListIntentFilter);
	}


	@Override
	public void initListener() {
		// 设置下拉刷新监听
		pullToRefreshLayout.setOnRefreshListener(this);
		optionLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		scanImage.setOnClickListener(this);
		listView.setOnItemClickListener(new WasherItemClickListener(this));
	}


	@Override
	public void initDatas() {
		title.setText(getResources().getString(R.string.washer));
		wDatas = new ArrayList<Washer>();
		// Each manager is bound to the host activity as its Context, so onAttach must have run
		// first.
		waManager = new WashAreaManager(activity);
		wmmManager = new WashTypeManager(activity);
		wdaManager = new WashDetailManager(activity);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	// 加载洗衣信息
	public void getWasherDatas() {

		try {
			// num picks the branch in isNetSuccess; resetting it marks the pending reply as a
			// washer-list page.
			num = 1;
			Map<String, Object> bodyMap = new HashMap<String, Object>();
			// The current pageIndex is sent as the page number; onRefresh sets it to 1 before
			// calling.
			bodyMap.put("PAGE_NO", pageIndex);
			bodyMap.put("WASH_AREA_ID", washAreaId);
			bodyMap.put("MERCHANT_ID", EApplication.userInfo.getMerchantId());

			Reqhead head = new Reqhead(MenuType.WASHER, CmdType.QUERY_DATA_LIST);
			Map<String, Object> reqMap = new HashMap<String, Object>();

			reqMap.put("body", bodyMap);
			reqMap.put("reqhead", head);

			String result = GsonUtils.objectToJson(reqMap);

			// The handler posts the JSON and reports back through isNetSuccess via
			// setListener(this); requestData is given a circular progress style and a loading
			// message along with it.
			WasherTaskHandler wTaskHandler = new WasherTaskHandler(activity);
			wTaskHandler.setMethod("post");
			wTaskHandler.setJsonParams(result);
			wTaskHandler.setUrl("http://api.example/ewash/mi/mainController/main");
			wTaskHandler.setListener(this);
			requestData(Constants.PROGRESS_CIRCLE, getResources()
					.getString(R.string.get_washer_data), wTaskHandler);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void isNetSuccess(Object object) {
		List<Washer> washers;
		if (object != null) {
			// Only num 1 is handled. The reply's washers are appended and persisted, then
			// firstGetClientWashDatas clears wDatas and rereads it from the tables, so the list
			// shows the stored page rather than the raw reply.
			switch (num) {
			// 加载洗衣信息
			case 1:
				washers = ((WasherRsp) object).getBody().getWashers();
				wDatas.addAll(washers);
				addClientWashListData();
				firstGetClientWashDatas();
				break;
			}
		}
	}

	/**
	 *  添加顾客洗衣店列表数据
	 */
	@SuppressLint("SimpleDateFormat")
	public void addClientWashListData() {
		// Writes every Washer in wDatas to the three tables, tagging each row with the current
		// login account as its identify value.
		List<Washer> wsDatas = wDatas;
		Washer wdata = null;
		SubData wmm = null;
		WasherDetail wDetail = null;
		// One formatter is shared by all machine rows and passed to EUtils.clientHomeWasherDetail,
		// which builds each machine's stored status.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		if (wsDatas != null && wsDatas.size() > 0) {
			for (int i = 0; i < wsDatas.size(); i++) {
				wdata = wsDatas.get(i);
				// 在处理洗衣服务的id时使用
				String waId = wdata.getWashAreaId();
				// 1>.添加洗衣主表数据
				wdata.setIdentify(EApplication.userInfo.getLoginAccount());

				waManager.insert(wdata);
				// Service types copy the room's area id and floors, and machines copy those plus
				// their type id, because firstGetClientWashDatas later queries by exactly those
				// columns.
				if (wdata.getSubData() != null && wdata.getSubData().size() > 0) {
					// 2>.添加洗衣的洗衣服务项表数据
					for (int j = 0; j < wdata.getSubData().size(); j++) {
						wmm = wdata.getSubData().get(j);
						wmm.setIdentify(EApplication.userInfo.getLoginAccount());
						wmm.setWashAreaId(waId);
						wmm.setFloors(wdata.getFloors());

						// 3>. 添加洗衣机表数据
						for (int k = 0; k < wmm.getTypes().size(); k++) {
							wDetail = wmm.getTypes().get(k);
							wDetail.setWasherTypeId(wmm.getTypeId());
							wDetail.setWashAreaId(waId);
							wDetail.setFloors(wdata.getFloors());
							wDetail.setIdentify(EApplication.userInfo.getLoginAccount());

							// 设置洗衣机的状态信息
							wdaManager.insert(EUtils.clientHomeWasherDetail(wDetail,
											formatter));
						}
						wmmManager.insert(wmm);
					}
				}
			}
		}
	}

	/**
	 * 从数据库中取洗衣房分页数据(顾客端)
	 * @return 当前的洗衣房列表
	 */
	public List<Washer> firstGetClientWashDatas() {
		// Clearing first makes this a full replace, so wDatas ends up holding only rows of the
		// current pageIndex page, not earlier pages.
		wDatas.clear();
		SubData wmm;
		List<Washer> washListDatas=new ArrayList<Washer>();
		//1.获取当前页，第一次加载洗衣店
		int pageSize = Constants.PAGESIZE;
		List<Washer> washerListDatas = waManager.selectWashByPage(pageSize,
				pageIndex, false, washAreaId);
		
		//2.获得洗衣房所有信息
		for (int i = 0; i < washerListDatas.size(); i++) {
			Washer wda = washerListDatas.get(i);
			List<SubData> washSubDatas = wmmManager.selectSubDataByArea(wda.getWashAreaId(),
					wda.getFloors());
			// Each service type of the room, matched by area and floors, gets its machines for
			// that area, type and floors, so one room becomes a three-level tree.
			for (int j = 0; j < washSubDatas.size(); j++) {
				wmm = washSubDatas.get(j);
				wmm.getTypes().addAll(wdaManager.selectByAreaIdAndTypeId(wmm.getWashAreaId(),wmm.getTypeId(),wda.getFloors()));
			}
			wda.getSubData().addAll(washSubDatas);
		}
		wDatas.addAll(washerListDatas);

		// 3.显示数据
		if (isRefresh) {
			// 头部刷新数据
			listView.setResultSize(wDatas.size());
			if (!flag) {
				 pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
			wAdapter.notifyDataSetChanged();
		} else {
			// 数据为第一次进入加载时的数据
			wAdapter = new WasherAdapter(activity, wDatas, R.layout.list_item_washer);
			listView.setAdapter(wAdapter);
		}
		return wDatas;
	}

	/**
	 * 在列表底部不断加载数据
	 * @param pullToRefreshLayout
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		
		// 设置底部刷新标志
		isRefresh = false;
		// The page advances before the query, so from page 1 the first pull-up reads page 2;
		// onRefresh is the only place that resets it to 1.
		pageIndex+=1;

		// 设置标志,控制去判断标志的不同来切换数据
		if (EApplication.userInfo != null && EApplication.userInfo.getLoginAccount() != null
				&& !EApplication.userInfo.getLoginAccount().equals("")) {
			loadClientWashDatas();
		}
	}

	/**
	 * 顾客端上拉加载（从数据库分页获取下一页数据）
	 */
	public void loadClientWashDatas() {
		int pageSize=Constants.PAGESIZE;
		List<Washer> washerListDatas = waManager.selectWashByPage(pageSize,
				pageIndex, false, washAreaId);
		// New rows are appended to the pages already shown, and the loop below then revisits every
		// room in wDatas, including those from earlier pages.
		wDatas.addAll(washerListDatas);
		// 循环遍历WashArea
		for (int j = 0; j < wDatas.size(); j++) {
			Washer wdata = wDatas.get(j);
			List<SubData> wsubDatas = wmmManager.selectSubDataByArea(
					wdata.getWashAreaId(), wdata.getFloors());
			for (int i = 0; i < wsubDatas.size(); i++) {
				SubData wmm = wsubDatas.get(i);
				wmm.getTypes().clear();
				// 获得洗衣机
				wmm.getTypes().addAll(
						wdaManager.selectByAreaIdAndTypeId(
								wmm.getWashAreaId(), wmm.getTypeId(),
								wdata.getFloors()));
			}
			// 重置SubData的List容器
			wdata.getSubData().clear();
			// Clearing the room's SubData list first keeps rooms from earlier pages from gaining a
			// second copy of their service types on each pull-up.
			wdata.getSubData().addAll(wsubDatas);
		}
		// The list view receives the new row count, the footer indicator is closed, and then the
		// adapter redraws.
		listView.setResultSize(wDatas.size());
		pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
		wAdapter.notifyDataSetChanged();
	}

	/**
	 * 在列表顶部不断刷新数据
	 * @param pullToRefreshLayout
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		//注：不将pageIndex+1；保证数据的实时性
		pageIndex = 1;
		// 设置头部刷新标志
		isRefresh = true;
		// 第一步：清空数据
		// 第二步：从服务端加载新洗衣信息到数据库
		if (EApplication.userInfo != null
				&& EApplication.userInfo.getLoginAccount() != null
				&& !EApplication.userInfo.getLoginAccount().equals("")) {
			// Order matters: wDatas and the tables are emptied before the request, so the reply is
			// inserted into empty tables and read back alone. The notify right after shows the
			// emptied list until the reply arrives.
			wDatas.clear();
			// 清空WashArea表的所有关联表
			EUtils.clearClientWasherDatas(activity);
			getWasherDatas();
			wAdapter.notifyDataSetChanged();	
		}		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_layout:
		case R.id.scanimage:
			// The option area and the scan icon both open the scanner with the laundry wash type.
			Intent intent = new Intent(activity,CaptureActivity.class);
			intent.putExtra("WASH_TYPE", Constants.WASH_LAUNDRY);
			startActivity(intent);
			break;
		case R.id.back_layout:
			// 设置标志，在隐藏ListView时，隐藏头部视窗
			flag = false;
			// Back does not pop a fragment; it sends a broadcast with the washing tab id and
			// NOT_SHOW_FRAGMENT, after clearing flag.
			Intent i = new Intent();
			i.putExtra("homeFragmentLayoutId", R.id.washing_tab);
			// Broadcast handled by EHomeActivity: the washing tab shows the room list again.
			i.putExtra("showWasherFragment", Constants.NOT_SHOW_FRAGMENT);
			i.setAction("com.homeUiUpdate.state");
			activity.sendBroadcast(i);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Both receivers were registered on this same activity in initViews, so they are
		// unregistered from it before super.onDestroy.
		activity.unregisterReceiver(washListIntentReceiver);
		activity.unregisterReceiver(wDataReceiver);
	
		super.onDestroy();
	}

	@Override
	public void isErrorSuccess(Object object) {
	}


	/**
	 * 刷新洗衣列表点击刷新该页面的数据
	 */
	public void refreshClientWashDatas() {
		// Rebuilds only the current pageIndex page from the database, dropping rows of earlier
		// pages that loadClientWashDatas had appended.
		wDatas.clear();
		int pageSize=Constants.PAGESIZE;
		List<Washer> washerListDatas = waManager.selectWashByPage(pageSize,
				pageIndex, false, washAreaId);
		wDatas.addAll(washerListDatas);
		// 循环遍历WashArea
		for (int j = 0; j < wDatas.size(); j++) {
			Washer wdata = wDatas.get(j);
			List<SubData> wsubDatas = wmmManager.selectSubDataByArea(
					wdata.getWashAreaId(), wdata.getFloors());
			for (int i = 0; i < wsubDatas.size(); i++) {
				SubData wmm = wsubDatas.get(i);
				wmm.getTypes().addAll(
						wdaManager.selectByAreaIdAndTypeId(
								wmm.getWashAreaId(), wmm.getTypeId(),
								wdata.getFloors()));
			}
			wdata.getSubData().addAll(wsubDatas);
		}
		// The adapter is null until a first load has attached it, so a broadcast arriving earlier
		// only fills wDatas.
		if (wAdapter != null) {
			listView.setResultSize(wDatas.size());
			wAdapter.notifyDataSetChanged();
		}	
	}
}
