/*
 * Shows each wash-area address's building in a grid cell. Clicking that field broadcasts the area
 * id, then asks the home UI to switch fragments, with both broadcasts sent through the
 * constructor's Context.
 */
package com.sc.ewash.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.WasherAddress;
import com.sc.ewash.utils.Constants;

import java.util.List;

/**
 * Binds each WasherAddress to a grid cell whose building field, on a click, sends two
 * broadcasts.
 */
public class WasherAddressGridViewAdapter extends CommonAdapter<WasherAddress> {

	/**
	 * Kept for the click listener, which sends both broadcasts through it.
	 */
	Context context;
	public WasherAddressGridViewAdapter(Context context, List<WasherAddress> list,
			int layoutId) {
		super(context, list, layoutId);
		this.context=context;
	}

	
	@Override
	public void convert(ViewHolder holder, final WasherAddress address,
			int position) {
		EditText buildingEditText=holder.getView(R.id.washer_gridview_building);
		holder.setText(R.id.washer_gridview_building, address.getBuilding());
		// Cell views may be reused across positions, so the listener is set on every bind and
		// captures this row's address, not one from an earlier bind.
		buildingEditText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The area-id broadcast goes out before the home-UI switch request.
				Intent intent=new Intent();
				intent.putExtra("washAreaId", address.getWashAreaId());
				intent.setAction("com.washData.state");
				context.sendBroadcast(intent);
				Intent intent2=new Intent();
				// Both extras carry fixed values from Constants, not row data.
				intent2.putExtra("homeFragmentLayoutId", Constants.ADDRESS_FRAGMENT_LAYOUT_ID);
				intent2.putExtra("showWasherFragment", Constants.SHOW_FRAGMENT);
				intent2.setAction("com.homeUiUpdate.state");
				context.sendBroadcast(intent2);
			}
		});
	}
}
