/*
 * Binds each washing-type row with its name, its charge plus 元 and its expected time plus 分钟; for
 * example, charge 3 and time 40 show "3元" and "40分钟".
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.WashMainboard;

import java.util.List;

/**
 * 洗衣类别（主板程序）列表：名称、价格、预计时间
 */
public class WashMainboardAdapter extends CommonAdapter<WashMainboard> {

	public WashMainboardAdapter(Context context, List<WashMainboard> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, WashMainboard item, int position) {
		helper.setText(R.id.tv_mainboard_name, item.getWashMainboardName());
		helper.setText(R.id.tv_mainboard_charge, item.getCharge() + "元");
		helper.setText(R.id.tv_mainboard_time, item.getExpectedWashingTime() + "分钟");
	}
}
