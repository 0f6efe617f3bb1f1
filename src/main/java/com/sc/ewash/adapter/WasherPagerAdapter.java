/*
 * Pages over a list of prebuilt views held by the caller, one per washer. Each view is added to
 * the container when its page is created and removed when it is destroyed, and the view itself
 * serves as the page key.
 */
package com.sc.ewash.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页洗衣进度的ViewPager适配器：每台洗衣机一页
 */
public class WasherPagerAdapter extends PagerAdapter {
	private List<View> views;

	public WasherPagerAdapter(Activity activity, List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works as the key test because instantiateItem returns the view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so a list entry must not already be attached elsewhere.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
