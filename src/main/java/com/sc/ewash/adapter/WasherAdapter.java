/*
 * Shows one row per floor with a "楼" suffix on the floor number, and inside it a usage bar and two
 * counters comparing working washers to the floor's total. Each bind clears and rebuilds the row's
 * inner layInfo container, so the item layout's static views stay and only that block is replaced.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.Washer;
import com.sc.ewash.view.SpringProgressView;

import java.util.List;

/**
 * 洗衣机适配器
 */
public class WasherAdapter extends CommonAdapter<Washer> {

	/**
	 * 上下文
	 */
	private Context context;
	private int size;
	public WasherAdapter(Context context, List<Washer> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
	}

	@SuppressLint("NewApi")
	@Override
	public void convert(ViewHolder helper, Washer item, int position) {
		helper.setText(R.id.tv_title, item.getFloors()+"楼");
		helper.getView(R.id.line_fg_my).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		createView(helper,item);
	}

	@SuppressLint("NewApi")
	public void createView(ViewHolder helper,Washer item) {
		
		LinearLayout linearLayout = helper.getView(R.id.layInfo);
		// Clearing first stops a recycled row from stacking one inflated block per bind.
		linearLayout.removeAllViews();
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		// Inflating with a null parent drops the XML's layout params, so explicit MATCH_PARENT
		// width and WRAP_CONTENT height are given when adding.
		View view = inflater.inflate(R.layout.layout_item_washer, null);
		linearLayout.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		SpringProgressView springProgressView = (SpringProgressView) view.findViewById(R.id.spring_progress_view);

		int sum = item.getTotalCount();

		int count = item.getWorkCount();
		// Total sets the bar's maximum and working count its fill; 3 working out of 8 fills three
		// eighths and shows "3" and "8".
		springProgressView.setMaxCount(sum);
		springProgressView.setCurrentCount(count);
		TextView tvCountUse = (TextView) view.findViewById(R.id.tv_count_use);
		tvCountUse.setText(count + "");
		
		TextView tvCountAll = (TextView) view.findViewById(R.id.tv_count_all);
		tvCountAll.setText(sum + "");
	
	}
 

}
