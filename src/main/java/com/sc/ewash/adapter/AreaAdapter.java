/*
 * Binds each wash area in the list to a row, showing only the area's name in the tv_title view of
 * the item layout passed to the constructor.
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.Area;

import java.util.List;

/**
 * 洗衣区域适配器
 */
public class AreaAdapter extends CommonAdapter<Area> {

	public AreaAdapter(Context context, List<Area> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, Area item, int position) {
		helper.setText(R.id.tv_title, item.getAreaName());
	}
}
