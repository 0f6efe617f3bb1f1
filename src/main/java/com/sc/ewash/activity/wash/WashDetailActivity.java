/*
 * Lists the washers of one floor, grouped by type, from a Washer passed in the intent. Two
 * broadcasts keep the list current: com.startWasher.state marks one washer as working, and
 * com.washDetail.state carries a full WasherDetail. Both go through updateWasher, which edits
 * matching entries in place and refreshes the adapter. The adapter reports a tap on "use" as a
 * Handler message with what 2; that runs the shared CaptureActivity.checkWasher, and a success
 * reply goes to toPayment as laundry.
 */
package com.sc.ewash.activity.wash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.WashSubDataAdapter;
import com.sc.ewash.bean.CaptureRsp;
import com.sc.ewash.bean.washer.SubData;
import com.sc.ewash.bean.washer.Washer;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.CaptureTaskHandler;
import com.sc.ewash.utils.Constants;

/**
 * 一层洗衣房的洗衣机：按类型分组列出，空闲的洗衣机可点"使用"，检查后进入支付
 */
public class WashDetailActivity extends BaseActivity implements View.OnClickListener,
		OnNetSuccessListener, Handler.Callback {
	private TextView titleText;
	private LinearLayout backLayout;
	private ListView listView;
	private Washer washer;
	private WashSubDataAdapter adapter;

	/** 洗衣机状态推送（MessageReceiver 发出）：更新对应洗衣机 */
	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.startWasher.state".equals(intent.getAction())) {
				// The start broadcast carries only an id, so a minimal detail with WORK status is
				// built. Its end time and working time are null, which leaves the stored values
				// unchanged.
				WasherDetail started = new WasherDetail();
				started.setWasherId(intent.getStringExtra("washerId"));
				started.setWasherStatus(Constants.WORK);
				updateWasher(started);
			} else {
				updateWasher((WasherDetail) intent.getSerializableExtra("washerDetail"));
			}
		}
	};

	@Override
	public int initContentView() {
		return R.layout.activity_wash_detail;
	}

	@Override
	public void initView() {
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.sub_data_list);
	}

	@Override
	public void initDatas() {
		washer = (Washer) getIntent().getSerializableExtra("washer");
		titleText.setText(washer.getFloors() + "楼");
		// Handler(this) delivers the adapter's messages to handleMessage. The adapter shares the
		// sub-data lists, so the in-place edits in updateWasher appear after notifyDataSetChanged.
		adapter = new WashSubDataAdapter(this, new Handler(this), washer.getSubData(),
				R.layout.layout_washer_type_item);
		listView.setAdapter(adapter);
		IntentFilter filter = new IntentFilter("com.washDetail.state");
		filter.addAction("com.startWasher.state");
		// From TIRAMISU onward the export flag is passed; RECEIVER_NOT_EXPORTED accepts only
		// broadcasts sent by this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(stateReceiver, filter);
		}
	}

	@Override
	public void initListener() {
		backLayout.setOnClickListener(this);
	}

	private void updateWasher(WasherDetail state) {
		for (SubData subData : washer.getSubData()) {
			for (WasherDetail detail : subData.getTypes()) {
				// Entries are matched by id, and entries with a null id never match. Every
				// matching entry is updated, so a duplicate id under another type changes too. A
				// null end time or working time on the incoming state keeps the existing value.
				if (detail.getWasherId() != null && detail.getWasherId().equals(state.getWasherId())) {
					detail.setWasherStatus(state.getWasherStatus());
					if (state.getLocalEndTime() != null) {
						detail.setLocalEndTime(state.getLocalEndTime());
					}
					if (state.getExpectedWorkingTime() != null) {
						detail.setExpectedWorkingTime(state.getExpectedWorkingTime());
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// what=2: WashDetailAdapter 中空闲洗衣机的"使用"
		if (msg.what == 2) {
			CaptureActivity.checkWasher(this, new CaptureTaskHandler(this),
					msg.getData().getString("washerId"));
		}
		// Returns true for every message, so each one counts as handled.
		return true;
	}

	@Override
	public void isNetSuccess(Object obj) {
		// The result is ignored: unlike the scanner, this screen stays open after payment starts,
		// and for a busy washer it only shows the toast.
		CaptureActivity.toPayment(this, (CaptureRsp) obj, Constants.WASH_LAUNDRY);
	}

	@Override
	public void isErrorSuccess(Object obj) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_layout) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Paired with the registration in initDatas and done before super.onDestroy.
		unregisterReceiver(stateReceiver);
		super.onDestroy();
	}
}
