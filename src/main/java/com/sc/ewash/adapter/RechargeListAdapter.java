/*
 * Binds recharge option rows with an icon, a title and right-hand text, and controls two divider
 * lines so that only the first row lacks a top line and only the last row shows a bottom line.
 */
package com.sc.ewash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.HomeMyListItem;

import java.util.List;

public class RechargeListAdapter extends CommonAdapter<HomeMyListItem> {

	public RechargeListAdapter(Context context, List<HomeMyListItem> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, HomeMyListItem item, int position) {

		// Only the first row hides line_recharge_one; every later row shows it.
		if (position == 0) {
			helper.getView(R.id.line_recharge_one).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.line_recharge_one).setVisibility(View.VISIBLE);
		}

		// line_fg_two appears only on the last row; with a single item, position 0 both hides the
		// top line and shows the bottom one.
		if ((position + 1) == getCount()) {
			helper.getView(R.id.line_fg_two).setVisibility(View.VISIBLE);
		} else {
			helper.getView(R.id.line_fg_two).setVisibility(View.GONE);
		}

		helper.setImageResource(R.id.iv_home_left, item.getLeftDrawable());
		helper.setText(R.id.tv_home_left, item.getTitle());

		// A non-null style wins over rightContent and is passed to TextView.setText as is.
		if (item.getStyle() != null) {
			TextView textView = helper.getView(R.id.tv_home_right);
			textView.setText(item.getStyle());
		} else {
			helper.setText(R.id.tv_home_right, item.getRightContent());
		}
	}

}
