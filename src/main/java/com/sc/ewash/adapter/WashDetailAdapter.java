/*
 * Binds one washer row: number, wash and dry charges, and a status-dependent button and progress
 * ring. For a working washer a Timer fires every five seconds and posts to progressHandler, which
 * recomputes remaining minutes through progressCalculation on the thread that ran convert. The
 * Timer is kept in the ring's tag so the next bind of that view cancels it. The handler passed in
 * gets message 2 (selIndex, washerId) on a tap on a free washer, and message 0 with the washer id
 * when the ring reaches the expected time or the status leaves WORK.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.view.RoundProgressView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 洗衣机详情
 */
public class WashDetailAdapter extends CommonAdapter<WasherDetail>{

	/**
	 * Used for colors and drawables; status strings come from the inherited mContext.
	 */
	private Context context;
	
	Handler handler;
	/**
	 * Parses both the stored end time and the current time, so both strings must follow this
	 * pattern.
	 */
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public WashDetailAdapter(Context context,Handler handler, List<WasherDetail> mDatas, int itemLayoutId){
		super(context, mDatas, itemLayoutId);
		this.context = context;
		this.handler = handler; 
	}
	
	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public void convert(ViewHolder helper, final WasherDetail item, final int position) {
		helper.setText(R.id.tv_washer_number, item.getWasherId()+"");
		helper.setText(R.id.tv_washer_charge, item.getCharge() + "元/次");
		helper.setText(R.id.tv_dry_charge, item.getDryCharge() + "元/次");
		TextView machineStatus = helper.getView(R.id.tv_washer_status);
		if ((position + 1) == getCount()) {
			helper.getView(R.id.line_fg_my).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.line_fg_my).setVisibility(View.VISIBLE);
			helper.getView(R.id.line_fg_my).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		final Button useWasher = helper.getView(R.id.btn_use_washer);
		// A row bound again stops the progress timer of its earlier bind.
		RoundProgressView boundRing = helper.getView(R.id.roundProgress);
		if (boundRing.getTag() instanceof Timer)
			((Timer) boundRing.getTag()).cancel();
		if (item.getWasherStatus() == Constants.WORK){
			machineStatus.setText(mContext.getResources().getString(R.string.machine_wash_txt));
			final TextView washingTime = helper.getView(R.id.tv_washing_time);
			
			final RoundProgressView roundProgressView = helper.getView(R.id.roundProgress);
			// The ring is reset first, so a ParseException in progressCalculation leaves zeros
			// instead of the previous washer's progress.
			roundProgressView.setMax(0);
			roundProgressView.setProgress(0);
			
			useWasher.setTextColor(context.getResources().getColor(R.color.white));
			useWasher.setText("工作中");
			useWasher.setBackground(context.getResources().getDrawable(R.drawable.btn_washing));
			// A view that showed a free washer keeps its "使用" listener otherwise.
			useWasher.setOnClickListener(null);
			useWasher.setClickable(true);
			// Fills the ring at once instead of waiting for the first timer tick.
			progressCalculation(item, roundProgressView, washingTime);
			
			// The no-argument Handler binds to the calling thread's looper, so view updates run
			// there rather than on the Timer thread, which only posts message 3.
			final Handler progressHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 3:
						progressCalculation(item, roundProgressView, washingTime);
						break;
					}
				}
			};
			
			// 每5秒刷新进度, 完成或状态改变后停止
			final Timer timer = new Timer();
			roundProgressView.setTag(timer);
			// Starts at once and repeats every 5000 ms, reading the ring's progress before this
			// tick's message 3 is handled. With 40 expected minutes and progress 40, it sends
			// message 0 and cancels itself.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					progressHandler.sendEmptyMessage(3);
					if (item == null || item.getExpectedWorkingTime() == null
							|| item.getWasherStatus() == null) {
						if (timer != null)
							timer.cancel();
					} else {
						if (roundProgressView.getProgress() >= item.getExpectedWorkingTime()
										.intValue()
								|| item.getWasherStatus() != Constants.WORK) {
							if (timer != null) {
								Message message = Message.obtain();
								message.what = 0;
								message.obj = item.getWasherId();
								handler.sendMessage(message);
								timer.cancel();
							}
						}
					}
				}
			}, 0, 5 * 1000);
		} else if (item.getWasherStatus() == Constants.FREE){
			machineStatus.setText(mContext.getResources().getString(R.string.machine_free_txt));
			
			final RoundProgressView roundProgressView = helper.getView(R.id.roundProgress);
			roundProgressView.setMax(0);
			roundProgressView.setProgress(0);
			
			useWasher.setText("使用");
			useWasher.setBackground(context.getResources().getDrawable(R.drawable.btn_wash));
			// position is the index within this adapter's own list and is sent as selIndex,
			// together with the washer id, in message 2.
			useWasher.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("selIndex", position);
					bundle.putString("washerId", item.getWasherId());
					msg.setData(bundle);
					msg.what = 2;
					handler.sendMessage(msg);
				}
			});
			useWasher.setClickable(true);
			helper.setText(R.id.tv_washing_time, 
					"洗衣" + EUtils.getInteger(item.getWashingTime()) 
					+ "分钟,脱水" +  EUtils.getInteger(item.getDryingTime()) + "分钟");
			
		} else if (item.getWasherStatus() == Constants.FAULT){
			machineStatus.setText(mContext.getResources().getString(R.string.machine_free_txt));
			
			final RoundProgressView roundProgressView = helper.getView(R.id.roundProgress);
			roundProgressView.setMax(0);
			roundProgressView.setProgress(0);
			
			useWasher.setTextColor(Color.RED);
			useWasher.setText("故障");
			useWasher.setBackground(context.getResources().getDrawable(R.drawable.btn_eq_fault));
			useWasher.setClickable(false);
			helper.setText(R.id.tv_washing_time, 
					"洗衣" + EUtils.getInteger(item.getWashingTime()) 
					+ "分钟,脱水" +  EUtils.getInteger(item.getDryingTime()) + "分钟");
			
		}
		
	}
	
	/**
	 * Derives remaining minutes as ceil((end − now) / 60000 ms) and progress as expected minus
	 * that. End 10:30:00, now 10:27:30 and 40 expected give 2.5 → 3 minutes and progress 37. Now
	 * 10:32:00 gives −2 → progress 42, capped at 40. A ParseException is only logged and leaves
	 * the views as they were.
	 */
	public void progressCalculation(final WasherDetail item,
			RoundProgressView roundProgressView, TextView washingTime) {
		int progress;
		if (item.getLocalEndTime() == null
				|| "".equals(item.getLocalEndTime())
				|| item.getExpectedWorkingTime() == null
				|| "".equals(item.getExpectedWorkingTime())) {
			washingTime.setText("0分钟");
			roundProgressView.setMax(0);
			roundProgressView.setProgress(0);
		} else {
			String localEndTime = item.getLocalEndTime();
			String currentTime = DateUtils.getCurrentTime();
			try {
				Date d1 = df.parse(localEndTime);
				Date d2 = df.parse(currentTime);

				long diff = d1.getTime() - d2.getTime();
				int minute = (int) Math.ceil((double) diff / (1000 * 60)); 
				progress = item.getExpectedWorkingTime() - minute;

				// Only the displayed minutes are clamped; progress was already computed from the
				// unclamped value.
				if (minute < 0) {
					minute = 0;
				}

				washingTime.setText(minute + "分钟");

				roundProgressView.setMax(item.getExpectedWorkingTime());
				
				if (progress < 0) {
					progress = 0;
				}
				if (progress > item.getExpectedWorkingTime()) {
					progress = item.getExpectedWorkingTime();
				}

				roundProgressView.setProgress(progress);
				
			} catch (ParseException e) {
				e.printStackTrace();
			} 
		}
	}

}
