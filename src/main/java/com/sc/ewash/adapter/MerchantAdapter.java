/*
 * Shows each merchant's name in a row and hides the divider on the last row, so the list ends
 * without a trailing line.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.Merchant;

import java.util.List;

/**
 * 商家列表适配器
 */
public class MerchantAdapter extends CommonAdapter<Merchant> {
    private boolean bool=false;
	public MerchantAdapter(Context context, List<Merchant> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// Assigns the context to the inherited mContext field after the superclass constructor has
		// run.
		this.mContext = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder helper, Merchant item, int position) {

		helper.setText(R.id.txt_merchant_list_name, item.merchantName);

		// Visibility is set in both branches because rows are reused; a recycled last row must get
		// its divider back.
		if ((position + 1) == getCount()) {
			helper.getView(R.id.line_merchant_list).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.line_merchant_list).setVisibility(View.VISIBLE);
		}
	
	}

	public boolean getRefresh() {
		return bool;
	}

	public void setRefresh(boolean bool) {
		this.bool = bool;
	}

}
