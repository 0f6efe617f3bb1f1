/*
 * Renders one consumption record per row: area name, washer id, start time, washer type, charge,
 * expected working minutes and a payment result chosen from isPayment.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.ConsumptionRecord;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumptionRecordAdapter extends CommonAdapter<ConsumptionRecord>{
	
	public ConsumptionRecordAdapter(Context context,List<ConsumptionRecord> mDatas, int itemLayoutId){
		super(context, mDatas, itemLayoutId);
	}

	@SuppressLint("NewApi")
	@Override
	public void convert(ViewHolder helper, ConsumptionRecord item, int position) {
		helper.setText(R.id.tv_title, item.getWashAreaName());
		helper.setText(R.id.tv_washer_number, item.getWasherId());
		helper.setText(R.id.tv_change_start_washing_time, item.getStartWashingTime());
		helper.setText(R.id.btn_use_washer, item.getWasherTypeName());
		// Prefixing an empty string turns the charge value into text before it is passed to
		// setText.
		helper.setText(R.id.tv_washer_charge, "" + item.getCharge());
		helper.setText(R.id.tv_change_washing_time, item.getExpectedWorkingTime() + "分钟");
		// Only isPayment equal to 1 shows the success text; 0 or any other value falls into the
		// failure text.
		if (item.getIsPayment() == 1){
			helper.setText(R.id.tv_change_payment, "充值成功");
		} else {
			helper.setText(R.id.tv_change_payment, "充值失败");
		}
	}
}
