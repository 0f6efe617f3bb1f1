/*
 * Adds nothing to WashMainboardAdapter; the dialog list gets its own type while its rows are bound
 * the same way.
 */
package com.sc.ewash.adapter;

import android.content.Context;

import com.sc.ewash.bean.WashMainboard;

import java.util.List;

/**
 * 洗衣机详情对话框中的洗衣类别列表，行与 WashMainboardAdapter 相同
 */
public class WasherMainboardAdapter extends WashMainboardAdapter {

	public WasherMainboardAdapter(Context context, List<WashMainboard> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}
}
