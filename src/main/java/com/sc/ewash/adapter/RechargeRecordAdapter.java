/*
 * Shows recharge history rows with the amount, the recharge type name and the recharge time, each
 * read from the record and written into its own TextView.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.RechargeRecord;

import java.util.List;

/**
 * 充值记录适配器
 */
public class RechargeRecordAdapter extends CommonAdapter<RechargeRecord> {

	/**
	 * 上下文
	 */
	private Context mContext;

	private boolean bool = false;

	public RechargeRecordAdapter(Context context, List<RechargeRecord> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.mContext = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder helper, RechargeRecord item, int position) {
		// The recharge time is written into the view with id tv_change_washing_time, so the item
		// layout must contain all three of these ids.
		TextView rechargeAmount = helper.getView(R.id.tv_change_recharge_pay);
		TextView rechargetype = helper.getView(R.id.tv_change_recharge_type);
		TextView rechargeTime = helper.getView(R.id.tv_change_washing_time);
		rechargeAmount.setText(item.getRechargeAmount());
		rechargetype.setText(item.getTypeName());
		rechargeTime.setText(item.getRechargeTime());

	}

	public boolean getRefresh() {
		return bool;
	}

	public void setRefresh(boolean bool) {
		this.bool = bool;
	}

}
