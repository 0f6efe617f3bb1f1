/*
 * Shows the recharge tab as a fixed three-row menu under a title, with the header's option layout
 * hidden. initDatas attaches a RechargeListAdapter to an empty list and then fills it; the click
 * listener maps row positions to the immediate recharge, recharge record and consumption record
 * screens.
 */
package com.sc.ewash.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.recharge.ConsumptionRecordActivity;
import com.sc.ewash.activity.recharge.ImmediateRechargeActivity;
import com.sc.ewash.activity.recharge.RechargeRecordActivity;
import com.sc.ewash.adapter.RechargeListAdapter;
import com.sc.ewash.bean.HomeMyListItem;
import com.sc.ewash.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the host activity in onAttach, and the adapter and the intents use it.
 */
@SuppressLint("InflateParams")
public class RechargeFragment  extends BaseFragment {
	private TextView title;
	private LinearLayout optionLayout;
	private ListView mListViewMy;
	public Activity activity;
	private List<HomeMyListItem> homeMyListItemMy;
	private RechargeListAdapter maAdapterMy;
	/**
	 * Appends three rows to homeMyListItemMy, so initDatas must create that list first; the row
	 * order sets the positions the click listener switches on.
	 */
	private List<HomeMyListItem> getDatasMy(){
		List<HomeMyListItem> dataSource = new ArrayList<HomeMyListItem>();
		HomeMyListItem myListOrder = new HomeMyListItem();
		myListOrder.setLeftDrawable(R.drawable.recharge_immediate);
		myListOrder.setTitle(getResources().getString(R.string.recharge_immediate));
		dataSource.add(myListOrder);
		
		HomeMyListItem myFairy = new HomeMyListItem();
		myFairy.setLeftDrawable(R.drawable.recharge_record);
		myFairy.setTitle(getResources().getString(R.string.recharge_record));
		dataSource.add(myFairy);
		
		HomeMyListItem parameterSetting = new HomeMyListItem();
		parameterSetting.setLeftDrawable(R.drawable.consumption_record);
		parameterSetting.setTitle(getResources().getString(R.string.consumption_record));
		dataSource.add(parameterSetting);
		
		homeMyListItemMy.addAll(dataSource);
		return dataSource;
	}

	/**
	 * 初始化布局
	 */
	@Override
	public int initContentView() {
		return R.layout.view_recharge;
	}

	@Override
	public void initDatas() {
		// The adapter shares this list, so the rows getDatasMy adds afterward show up in the list
		// view.
		homeMyListItemMy = new ArrayList<HomeMyListItem>();
		maAdapterMy = new RechargeListAdapter(activity, homeMyListItemMy, R.layout.view_recharge_item);
		mListViewMy.setAdapter(maAdapterMy);
		getDatasMy();
	}

	@Override
	public void initListener() {
		// The title is set here, so it appears only once initListener has run.
		title.setText(getResources().getString(R.string.recharge_counter));
		mListViewMy.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 opens immediate recharge, 1 the recharge record and 2 the consumption
				// record, following the order in getDatasMy; other positions are ignored.
				switch (position) {
					case 0:
						Intent intent1 = new Intent(activity,ImmediateRechargeActivity.class);
						startActivity(intent1);
						break;
					case 1:
						Intent intent2 = new Intent(activity,RechargeRecordActivity.class);
						startActivity(intent2);
						break;
					case 2:
						Intent intent3 = new Intent(activity,ConsumptionRecordActivity.class);
						startActivity(intent3);
						break;
	
					default:
						break;
				}
			}
		});
	}

	/**
	 * 初始化布局
	 */
	@Override
	public void initViews(View view) {
		title = (TextView) view.findViewById(R.id.title);
		optionLayout = (LinearLayout) view.findViewById(R.id.rel);
		mListViewMy = (ListView) view.findViewById(R.id.my_list_my);
		// Hides the option layout so only the title and the list are shown.
		optionLayout.setVisibility(View.GONE);
	}
	@Override
	public void onAttach(Activity activity) {
		// The activity is stored before super.onAttach, as in MyFragment.
		this.activity = activity;
		super.onAttach(activity);
	}
	@Override
	public void onDestroy() {
		// Nothing extra to release: no receivers or requests are registered here.
		super.onDestroy();
	}
}
