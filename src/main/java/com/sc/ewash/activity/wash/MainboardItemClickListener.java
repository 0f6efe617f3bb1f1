/*
 * Item listener for the washing-type dialog in SearchWashDetailActivity. It closes the dialog,
 * marks the activity's washerPay as laundry, and starts ConfirmpaymentActivity with washerPay and
 * the chosen mainboard as extras.
 */
package com.sc.ewash.activity.wash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.utils.Constants;

import java.util.List;

/**
 * 在对话框中选中洗衣类别后进入确认支付
 */
class MainboardItemClickListener implements AdapterView.OnItemClickListener {
	final SearchWashDetailActivity activity;
	final List<WashMainboard> mainboards;
	final AlertDialog dialog;

	MainboardItemClickListener(SearchWashDetailActivity activity, List<WashMainboard> mainboards, AlertDialog dialog) {
		this.activity = activity;
		this.mainboards = mainboards;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// 洗衣类别是洗衣程序：按洗衣计价
		activity.washerPay.setWasherType(String.valueOf(Constants.WASH_LAUNDRY));
		Bundle bundle = new Bundle();
		// washerPay is the activity's own object, changed in place, so the laundry type stays on
		// it after the dialog closes.
		bundle.putSerializable("washerPay", activity.washerPay);
		// position indexes the same list the dialog displays, so that list must not change while
		// the dialog is open.
		bundle.putSerializable("washMainboard", mainboards.get(position));
		Intent intent = new Intent(activity, ConfirmpaymentActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
