/*
 * Fills the home and personal-center list rows with an icon, a title and right-hand text, and
 * hides the divider under the last row so the list ends without a trailing line.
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

/**
 * 首页和个人中心列表适配器
 */
public class HomeMyAdapter extends CommonAdapter<HomeMyListItem> {

	public HomeMyAdapter(Context context, List<HomeMyListItem> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, HomeMyListItem item, int position) {

		// getCount is the list size, so with 5 items only position 4 satisfies position + 1 == 5
		// and loses its divider.
		if ((position + 1) == getCount()) {
			helper.getView(R.id.line_fg_my).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.line_fg_my).setVisibility(View.VISIBLE);
		}

		helper.setImageResource(R.id.iv_home_left, item.getLeftDrawable());
		helper.setText(R.id.tv_home_left, item.getTitle());

		// A non-null style takes precedence over rightContent and goes straight to
		// TextView.setText instead of the helper's setText.
		if (item.getStyle() != null) {
			TextView textView = helper.getView(R.id.tv_home_right);
			textView.setText(item.getStyle());  
		} else {
			helper.setText(R.id.tv_home_right, item.getRightContent());
		}
	}

}
