/*
 * Opens the detail screen for a tapped row, passing the Washer at that position in the fragment's
 * list as the "washer" extra; a position outside the list's range opens nothing.
 */
package com.sc.ewash.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sc.ewash.activity.wash.WashDetailActivity;

class WasherItemClickListener implements AdapterView.OnItemClickListener {

	final WasherFragment fragment;

	WasherItemClickListener(WasherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 if (position < fragment.wDatas.size()&& fragment.wDatas.size() != 0) {
			 Intent intent = new Intent(fragment.activity, WashDetailActivity.class);
			 intent.putExtra("washer", fragment.wDatas.get(position));
			 fragment.startActivity(intent);
		 }
	}
	

}
