/*
 * Lists payment methods by reusing HomeMyListItem, binding only the left icon and the title into
 * each row; right-hand content, style and dividers are not touched.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.HomeMyListItem;

import java.util.List;

/**
 * 支付方式
 */
public class PayMethodAdapter extends CommonAdapter<HomeMyListItem> {
	/**
	 * 上下文
	 */
	private Context mContext;

	private boolean bool = false;

	public PayMethodAdapter(Context context, List<HomeMyListItem> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.mContext = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder helper, HomeMyListItem item, int position) {
		// Unlike HomeMyAdapter, nothing else in the row changes per item, so any other views keep
		// what the layout defines.
		helper.setImageResource(R.id.iv_home_left, item.getLeftDrawable());
		helper.setText(R.id.tv_home_left, item.getTitle());
	}

	public boolean getRefresh() {
		return bool;
	}

	public void setRefresh(boolean bool) {
		this.bool = bool;
	}

}
