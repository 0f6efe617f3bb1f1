/*
 * Shows user profile rows as a left label and a right value, using a fixed placeholder when the
 * value is not accepted.
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.UserDataItem;
import com.sc.ewash.utils.EUtils;

import java.util.List;

public class UserDataAdapter extends CommonAdapter<UserDataItem>{
	
	public UserDataAdapter(Context context,List<UserDataItem> mDatas, int itemLayoutId){
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, UserDataItem item, int position) {
		helper.setText(R.id.left_text, item.getLeftText());
		// The right text is shown only when EUtils.checkNull returns true for it; otherwise the
		// row shows "未设置".
		if (EUtils.checkNull(item.getRightText())){
			helper.setText(R.id.right_text, item.getRightText());
		}else{
			helper.setText(R.id.right_text, "未设置");
		}
	}
	
}
