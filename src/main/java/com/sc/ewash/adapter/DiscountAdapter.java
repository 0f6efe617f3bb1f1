/*
 * Binds each recharge offer to one text line by filling the a_discount_item_text format with the
 * recharge amount and then the gift amount.
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.DiscountSub;

import java.util.List;

/**
 * 充值赠送列表适配器
 */
public class DiscountAdapter extends CommonAdapter<DiscountSub> {

	public DiscountAdapter(Context context, List<DiscountSub> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, DiscountSub item, int position) {
		helper.setText(R.id.id_discount_text, String.format(mContext.getResources().getString(R.string.a_discount_item_text), item.getRechargeAmount(), item.getGiftAmount()));
	}
}
