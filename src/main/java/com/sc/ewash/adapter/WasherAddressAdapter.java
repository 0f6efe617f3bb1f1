/*
 * Shows each school area with its name and a grid of buildings. The comma-separated building and
 * wash-area-id strings are split into paired WasherAddress entries, and a fresh grid adapter is
 * bound over them on every row bind.
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.WasherAddress;
import com.sc.ewash.view.XGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗衣机地址适配器
 */
public class WasherAddressAdapter extends CommonAdapter<WasherAddress> {

	/**
	 * 上下文
	 */
	private Context context;
	public WasherAddressAdapter(Context context, List<WasherAddress> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder helper, WasherAddress item, int position) {
		helper.setText(R.id.textView, item.getSchoolAreaName());
		List<WasherAddress> addresses = new ArrayList<>();
		WasherAddress address = null;
		// 楼栋与洗衣区域ID均以逗号分隔, 按下标一一对应
		if(null!=item.getBuilding()){
			String[] buildings = item.getBuilding().split(",");
			// washAreaId must be non-null and have at least as many entries as building: "A,B"
			// with "11,12" yields A→11 and B→12.
			String[] areaIds = item.getWashAreaId().split(",");
			if(null!=buildings && buildings.length>0){
				for (int i = 0; i < buildings.length; i++) {
					address = new WasherAddress();
					address.setBuilding(buildings[i]);
					address.setWashAreaId(areaIds[i]);
					addresses.add(address);
				}
			}
		}
		
		XGridView gridView = helper.getView(R.id.gridView);
		// A null building leaves the list empty, so the grid gets an adapter with no entries.
		gridView.setAdapter(new WasherAddressGridViewAdapter(context,addresses,R.layout.layout_gridview_item));
		
	}
	
}
