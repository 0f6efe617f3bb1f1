/*
 * Shows laundry addresses from a local store, filtered by the search box, and fills that store
 * from the server when it is empty or on pull-to-refresh. initDatas loads the stored rows with an
 * empty filter and, if none come back, getWasherAddressDatas posts a query tagged num = 1.
 * isNetSuccess then puts the server entries into wAddress, addClientWasherAddress expands them
 * into one stored row per building, and getClientSchoolAreaAddress reloads the list from the
 * store. wAddress is both the adapter's backing list and the holder of the server reply, so it is
 * refilled in place. initViews must run before initDatas and initListener.
 */
package com.sc.ewash.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.adapter.WasherAddressAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.SearchInfo;
import com.sc.ewash.bean.washer.WasherAddress;
import com.sc.ewash.bean.washer.WasherAddressRsp;
import com.sc.ewash.fragment.base.BaseFragment;
import com.sc.ewash.manager.SearchInfoManager;
import com.sc.ewash.manager.WasherAddressManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.WasherAddressHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.view.CleanableEditText;
import com.sc.ewash.view.CleanableEditText.OnTextChangedListener;
import com.sc.ewash.view.PullToRefreshLayout;
import com.sc.ewash.view.PullToRefreshLayout.OnRefreshListener;
import com.sc.ewash.view.base.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：地址搜索
 */
public class AddressFragment extends BaseFragment implements OnClickListener, OnNetSuccessListener, OnTextChangedListener, OnRefreshListener {
	/**
	 * Set from onAttach before super.onAttach runs, and used as the context for the adapter and
	 * the network handler.
	 */
	public Activity activity;
	/**
	 * 地址搜索结果集合
	 */
	private List<WasherAddress> wAddress;
	/**
	 * Wraps wAddress directly, so each change to that list needs notifyDataSetChanged before the
	 * list view shows it.
	 */
	private WasherAddressAdapter wAdapter;
	/**
	 * 下拉刷新布局
	 */
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * 地址搜索结果显示列表
	 */
	private PullableListView listView;
	/**
	 * 搜索框
	 */
	private CleanableEditText searchTitle;
	/**
	 * Local store of the expanded address rows; the list view is refreshed from here, not from the
	 * server reply.
	 */
	private WasherAddressManager wdManager;
	/**
	 * Holds the search history: initDatas reads its last wash-type entry and textChanged adds to
	 * it.
	 */
	private SearchInfoManager searchInfoManager;
	/** 头部的布局 */
	private LinearLayout titlBackLayout;
	/** 头部的x布局 */
	private LinearLayout optionLayout;
	/** 历史搜索栏 */
	private LinearLayout historySearch;
	/** 二维码扫描区 */
	private ImageView scanImage;
	/** 历史搜索栏最近搜索框的文本内容 */
	private TextView searchHistoryText;
	/**
	 * 当前请求的标识
	 */
	private int num = 1;

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public int initContentView() {
		return R.layout.fragment_address;
	}

	@Override
	public void initDatas() {
		wdManager = new WasherAddressManager(getActivity());
		searchInfoManager = new SearchInfoManager(getActivity());
		// Shows the most recent wash-type search in the history bar, if its name passes
		// EUtils.checkNull.
		SearchInfo info = searchInfoManager.findLastSearchInfo(Constants.SEARCH_TYPE_WASH);
		if (EUtils.checkNull(info.getSearchName())) {
			searchHistoryText.setText(info.getSearchName());
		}
		wAddress = new ArrayList<WasherAddress>();
		wAdapter = new WasherAddressAdapter(activity, wAddress, R.layout.listview_washer_address_item);
		listView.setAdapter(wAdapter);
		// Fills the list from the local store first; the server is queried only when this returns
		// no rows.
		getClientSchoolAreaAddress("");
		if (null == wAddress || wAddress.size() == 0) {
			getWasherAddressDatas();
		}
	}

	@Override
	public void initListener() {
		pullToRefreshLayout.setOnRefreshListener(this);

		titlBackLayout.setOnClickListener(this);
		optionLayout.setOnClickListener(this);
		historySearch.setOnClickListener(this);
		scanImage.setOnClickListener(this);
		listView.setLoading(false);
		searchTitle.setOnTextChangedListener(this);
	}

	@Override
	public void initViews(View view) {
		pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipeLayout);
		listView = (PullableListView) view.findViewById(R.id.listView);
		searchTitle = (CleanableEditText) view.findViewById(R.id.searchKey);
		optionLayout = (LinearLayout) view.findViewById(R.id.optionLayout);
		historySearch = (LinearLayout) view.findViewById(R.id.historySearch);
		titlBackLayout = (LinearLayout) view.findViewById(R.id.titlBackLayout);
		scanImage = (ImageView) view.findViewById(R.id.scanImage);
		searchHistoryText = (TextView) view.findViewById(R.id.searchHistoryWord);
	}

	@Override
	public void textChanged(View view) {
		// Runs on each text change, so typing a word stores one history entry per change that
		// passes the check; the list is filtered with the current text whether or not it was
		// stored.
		if (EUtils.checkNull(EUtils.getStr(searchTitle.getText()))) {
			SearchInfo info = new SearchInfo();
			info.setSearchName("" + searchTitle.getText());
			info.setSearchType(Constants.SEARCH_TYPE_WASH);
			info.setIdentify(EApplication.userInfo.getLoginAccount());
			info.setSearchTime(DateUtils.getCurrentTime());
			searchInfoManager.insert(info);
			searchHistoryText.setText("" + searchTitle.getText());
		}
		getClientSchoolAreaAddress("" + searchTitle.getText());
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Stored rows are deleted before the new request so the reply's rows are not added
		// alongside the old ones.
		wdManager.deleteWasherAddress();
		getWasherAddressDatas();
		// Reported as finished at once, before the reply arrives; the list changes later in
		// isNetSuccess.
		pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	/**
	 * 添加洗衣机地址数据到本地
	 */
	public void addClientWasherAddress() {
		// Each server entry holds parallel comma-separated lists where building i pairs with dorm
		// i and washAreaId i, so dorm and washAreaId need at least as many entries as building.
		// For example building "3,5", dorm "1,2" and washAreaId "11,12" store two rows: 男生宿舍3栋
		// with area 11 and 女生宿舍5栋 with area 12.
		if (null != wAddress && wAddress.size() > 0) {
			int index = 0;
			for (WasherAddress address : wAddress) {
				if (EUtils.checkNull(address.getBuilding())) {
					String[] building = address.getBuilding().split(",");
					String[] dorm = address.getDorm().split(",");
					String[] washId = address.getWashAreaId().split(",");
					if (null != building && building.length > 0) {
						for (int buildingCount = 0; buildingCount < building.length; buildingCount++) {
							WasherAddress addr = new WasherAddress();
							addr.setWashAreaId(washId[buildingCount]);
							// schoolAreaId is the entry's position in the reply as text, e.g. "0"
							// for the first; index also counts entries skipped by the check above,
							// so positions stay aligned with the reply.
							addr.setSchoolAreaId(index + "");
							addr.setSchoolAreaName(address.getWashAreaName());
							addr.setIdentify(EApplication.userInfo.getLoginAccount());
							// Only the value "1" gives the 男生宿舍 prefix; any other dorm value gives
							// 女生宿舍.
							if (dorm[buildingCount].equals("1")) {
								addr.setBuilding("男生宿舍" + building[buildingCount] + "栋");
							} else {
								addr.setBuilding("女生宿舍" + building[buildingCount] + "栋");
							}
							wdManager.insert(addr);
						}
					}
				}
				index++;
			}
		}
	}

	/**
	 * 批量查询洗衣机地址信息
	 */
	public void getClientSchoolAreaAddress(String name) {
		// Clears and refills the list object the adapter holds instead of assigning a new one, so
		// the adapter sees the change.
		wAddress.clear();
		List<WasherAddress> list = wdManager.findWasherAddressList(name);
		wAddress.addAll(list);
		wAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.historySearch:
			// Only a history word that passes the check is used as the filter; otherwise the click
			// does nothing.
			if (EUtils.checkNull(EUtils.getStr(searchHistoryText.getText()))) {
				getClientSchoolAreaAddress("" + searchHistoryText.getText());
			}
			break;
		case R.id.titlBackLayout:
			// Resets the list to the same empty filter initDatas uses.
			getClientSchoolAreaAddress("");
			break;
		case R.id.scanImage:
		// The scan icon and the option area both open the scanner in laundry mode.
		case R.id.optionLayout:
			Intent i = new Intent(activity, CaptureActivity.class);
			i.putExtra("WASH_TYPE", Constants.WASH_LAUNDRY);
			startActivity(i);
			break;
		}

	}

	@Override
	public void isNetSuccess(Object obj) {
		// A null reply is ignored, and only the request tagged 1 is handled.
		if (null != obj) {
			switch (num) {
			case 1:
				wAddress.clear();
				WasherAddressRsp rsp = (WasherAddressRsp) obj;
				// The raw server entries sit in wAddress only until the two calls below; the
				// adapter is not notified until getClientSchoolAreaAddress reloads the stored
				// rows.
				wAddress.addAll(rsp.getBody().getWashAreaNameList());
				addClientWasherAddress();
				getClientSchoolAreaAddress("");
				break;
			}
		}
	}

	@Override
	public void isErrorSuccess(Object obj) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获得洗衣房各地址信息（校区和学生宿舍楼号等）
	 */
	public void getWasherAddressDatas() {
		// Tags the reply for isNetSuccess before the request goes out.
		num = 1;
		try {
			Map<String, Object> bodyMap = new HashMap<String, Object>();
			// The body carries only the merchant id under the key CREATE; it and the request head
			// are wrapped as body and reqhead in one JSON object.
			bodyMap.put("CREATE", EApplication.userInfo.getMerchantId());
			Reqhead reqhead = new Reqhead(MenuType.WASHER, CmdType.QUERY_WASH_ADDRESS);
			Map<String, Object> mapAll = new HashMap<String, Object>();
			mapAll.put("body", bodyMap);
			mapAll.put("reqhead", reqhead);
			// 将map转换成json字符串
			String json = GsonUtils.objectToJson(mapAll);
			WasherAddressHandler handler = new WasherAddressHandler(activity);
			handler.setMethod("post");
			handler.setJsonParams(json);
			handler.setUrl("http://laundry.example/ewash/mi/mainController/main");
			// Replies come back to this fragment as the listener; requestData shows the circular
			// progress with the wait text.
			handler.setListener(AddressFragment.this);
			requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.date_wait), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
