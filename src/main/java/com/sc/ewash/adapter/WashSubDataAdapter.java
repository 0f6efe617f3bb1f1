package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.SubData;
import com.sc.ewash.utils.DensityUtils;

import java.util.List;

/**
 * 洗衣机类型列表
 */
@SuppressWarnings("deprecation")
public class WashSubDataAdapter extends CommonAdapter<SubData> {
	
	private Context context;
	private Handler handler;
	private String id = "";
	public WashSubDataAdapter(Context context,Handler handler, List<SubData> mDatas,int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
		this.handler = handler;
	}

	@SuppressLint("NewApi")
	@Override
	public void convert(ViewHolder helper, SubData item, int position) {
		helper.setText(R.id.tv_title, item.getTypeName()+"");
		ListView listView = helper.getView(R.id.mListView);
		ViewGroup.LayoutParams lp=listView.getLayoutParams();
		// The first group hides its title bar.
		if(position == 0){
			helper.getView(R.id.title_layout).setVisibility(View.GONE);
		}else{
			helper.getView(R.id.title_layout).setVisibility(View.VISIBLE);
		}
		// 按子项数量设置内嵌列表高度
		int height = (int)(103 * DensityUtils.scale(context));
		// Zero types gives height 0. One type gives 103 × scale, the same as the general formula.
		// Example: scale 2.0 with 3 types gives 618.
		if(item.getTypes().size() == 1)
			lp.height=height;
		else
			lp.height= height * item.getTypes().size() ;
		listView.setLayoutParams(lp);
		// An inner adapter is built when the row shows another group, and shares the outer
		// handler. Its "selIndex" is therefore the position within this group only. The same group
		// binds its rows again, so their progress timers are cancelled rather than left running.
		if (listView.getTag() == item.getTypes()) {
			((WashDetailAdapter) listView.getAdapter()).notifyDataSetChanged();
		} else {
			listView.setTag(item.getTypes());
			listView.setAdapter(new WashDetailAdapter(context,handler,item.getTypes(),R.layout.layout_washer_item));
		}
		
	}
	
}
