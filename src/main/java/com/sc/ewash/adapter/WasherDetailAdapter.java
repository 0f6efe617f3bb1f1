/*
 * Fills each list row with one washer's details and keeps the row's progress ring moving while
 * that washer runs. convert writes the fixed texts and picks which ring is visible. It then styles
 * the status label and button by washer status. For a working washer it draws progress once
 * through updateProgress, then starts a Timer whose ticks are posted to the handler to redraw it.
 * updateProgress turns the washer's local end time and expected working time into the ring's max
 * and progress. The Timer is stored in the ring's tag so the next bind of the same row view can
 * cancel it.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.OrderManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.manager.WasherManager;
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
 * CommonAdapter calls convert once per row with the row's view holder, its WasherDetail and its
 * index; mContext used below is the context held by that base class.
 */
public class WasherDetailAdapter extends CommonAdapter<WasherDetail> {

	/**
	 * Every updateProgress call shares this formatter, whether it comes from convert or from a
	 * timer tick. Both the local end time and DateUtils.getCurrentTime() must be in this pattern,
	 * or the parse fails.
	 */
	@SuppressLint("SimpleDateFormat")
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Context context;
	/**
	 * Receives the timer ticks, so updateProgress runs on this handler's thread and not on the
	 * Timer thread.
	 */
	Handler handler;
	WasherManager washerManager;
	OrderManager orderManager;
	UserManager userManager; 
	/**
	 * Loaded once in the constructor and filled with the washer's dry charge for every row.
	 */
	private String dryChargeFormat = "";
	/**
	 * Takes two values, washing time then drying time, and is filled only for free and broken
	 * washers.
	 */
	private String washingDryingFormat = "";
	
	public WasherDetailAdapter(Context p_context,Handler p_handler,List<WasherDetail> p_lstData, int p_layoutId) {
		super(p_context,p_lstData, p_layoutId);
		context = p_context;
		handler = p_handler;
		washerManager = new WasherManager(p_context);
		orderManager = new OrderManager(p_context);
		userManager = new UserManager(p_context);
		dryChargeFormat =  p_context.getResources().getString(R.string.dry_charge_format);
		washingDryingFormat = p_context.getResources().getString(R.string.washing_drying_format);
	}

	@SuppressLint({ "NewApi", "ResourceAsColor", "HandlerLeak" })
	@Override
	public void convert(ViewHolder p_viewHolder, final WasherDetail p_Mode, final int position) {
		// These lines sit before the try block below, so a null MAC address or status throws out
		// of convert instead of being swallowed.
		p_viewHolder.setText(R.id.adapter_washer_deatil_macAddress, p_Mode.getMacAddress().toString());
		p_viewHolder.setText(R.id.adapter_washer_deatil_washMainboardName, p_Mode.getWashMainboardNames());
		p_viewHolder.setText(R.id.layout_washInfo_dry_recharge,String.format(dryChargeFormat,p_Mode.getDryCharge()));
		final TextView public_washer_detail_statusDesc = (TextView)p_viewHolder.getView(R.id.adapter_washer_deatil_status_category_textView);
		final Button publicwasher_deatil_start = (Button)p_viewHolder.getView(R.id.adapter_washer_deatil_status_category_button);
		final RoundProgressView roundProgressView_morbid = (RoundProgressView)p_viewHolder.getView(R.id.layout_profress_morbid_layout_roundProfressView);
		final RoundProgressView roundProgressView = (RoundProgressView)p_viewHolder.getView(R.id.layout_progress_worknow_layout_roundProfressView);
				
		// A row bound again stops the timer of its earlier bind, which would go on drawing the
		// washer it showed before into this ring.
		if (roundProgressView.getTag() instanceof Timer)
			((Timer) roundProgressView.getTag()).cancel();
		// Short-circuit evaluation means the expected time is read only for a working washer. A
		// working washer with expected time 0 shows the other ring, though its timer is still
		// started below.
		if ((p_Mode.getWasherStatus().intValue() == Constants.WORK) && (p_Mode.getExpectedWorkingTime().intValue() > 0)) {
			roundProgressView.setVisibility(View.VISIBLE);
			roundProgressView_morbid.setVisibility(View.GONE);
		} else {
			roundProgressView.setVisibility(View.GONE);
			roundProgressView_morbid.setVisibility(View.VISIBLE);
		}
		
		// Any exception inside the status branches is caught and dropped, so the row keeps
		// whatever was set before it.
		try {
			//工作状态
			if(p_Mode.getWasherStatus().intValue() == Constants.WORK){
				public_washer_detail_statusDesc.setText(mContext.getResources().getString(R.string.str_adapter_publicwasher_businessText));
				publicwasher_deatil_start.setTextColor(context.getResources().getColor(R.color.order_pay_status_color));
				publicwasher_deatil_start.setText(String.format(mContext.getResources().getString(R.string.format_adapter_publicwasher_butotn_isusing), EUtils.getStr(p_Mode.getWashMainboardName())));
				publicwasher_deatil_start.setBackground(context.getResources().getDrawable(R.drawable.style_adapter_washer_button_isusing));
				publicwasher_deatil_start.setClickable(true);
				
				//强制刷新
				updateProgress(p_Mode,roundProgressView);

				//定时刷新时间和进度条
				final Runnable runable = new Runnable() {
					@Override
					public void run() {
						updateProgress(p_Mode, roundProgressView);
					}
				};
				//定时刷新时间和进度条
				final Timer opTimer = new Timer();  
				// The cancel check at the top of the next bind of this view finds this Timer
				// through the ring's tag.
				roundProgressView.setTag(opTimer);
		        // A TimerTask runs on the Timer's own thread, so the view update is posted to the
		        // handler instead of being done here. The first run is at 0 ms, then every 5000
		        // ms. Each bind in status 1 starts a separate Timer, kept on the row's ring.
		        opTimer.schedule(new TimerTask() { 
		            public void run() { 
		            	handler.post(runable);
		            } 
		        }, 0, 5*1000);
		        
			}else if(p_Mode.getWasherStatus().intValue() == Constants.FREE){
				public_washer_detail_statusDesc.setText(mContext.getResources().getString(R.string.str_adapter_publicwasher_idleText));
				publicwasher_deatil_start.setText(mContext.getResources().getString(
						R.string.str_adapter_publicwasher_button_startwash));
				publicwasher_deatil_start.setBackground(context.getResources().getDrawable(R.drawable.style_adapter_washer_button_unusing));
				publicwasher_deatil_start.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
							
					}
				});
				publicwasher_deatil_start.setClickable(true);
				p_viewHolder.setText(R.id.layout_washInfo_washing_dry_time,String.format(washingDryingFormat,EUtils.getInteger(p_Mode.getWashingTime()),EUtils.getInteger(p_Mode.getDryingTime())));
				publicwasher_deatil_start.setTextColor(context.getResources().getColorStateList(R.drawable.select_textcolor_btn_start_washing));
			}else if(p_Mode.getWasherStatus().intValue() == Constants.FAULT){
				public_washer_detail_statusDesc.setText(mContext.getResources().getString(R.string.str_adapter_publicwasher_idleText));
				publicwasher_deatil_start.setTextColor(Color.RED);
				publicwasher_deatil_start.setText(mContext.getResources().getString(R.string.title_adapter_public_washer_item_button_broken));
				publicwasher_deatil_start.setBackground(context.getResources().getDrawable(R.drawable.style_adapter_washer_button_broken));
				publicwasher_deatil_start.setClickable(false);
				p_viewHolder.setText(R.id.layout_washInfo_washing_dry_time,String.format(washingDryingFormat,EUtils.getInteger(p_Mode.getWashingTime()),EUtils.getInteger(p_Mode.getDryingTime())));
			}
			
		} catch (Exception e) {
		}

	}
	//强制刷新本地时间
	public void updateProgress(WasherDetail p_Mode,RoundProgressView roundProfressView_worknow) {
		// Minutes left until the local end time, rounded up; stays 0 when either time value is
		// missing.
		int remainTimeInt = 0 ;
		//先更新时间在更新进度条
		if((p_Mode.getLocalEndTime() != null) && !"".equals(p_Mode.getLocalEndTime()) && (p_Mode.getExpectedWorkingTime() != null) && !"".equals(p_Mode.getExpectedWorkingTime())){
			//更新时间
			String washEndTime = p_Mode.getLocalEndTime();
			// The current time is taken as a string in the same pattern, so both sides are
			// compared at one-second precision.
			String endTime = DateUtils.getCurrentTime();
			try {
				Date d1 = dateFormat.parse(washEndTime);
				Date d2 = dateFormat.parse(endTime);
				// 毫秒ms  
			    long diff= d1.getTime() - d2.getTime();  
			    // Example: end 12:10:30 and now 12:00:00 give a diff of 630000 ms, which is 10.5
			    // minutes, rounded up to 11. Once the end time has passed, the result is 0 or
			    // negative.
			    remainTimeInt = (int)Math.ceil( diff/(60*1000.0)  );
			    
				// Elapsed minutes are expected minus remaining; with 40 expected and 11 left this
				// is 29.
				int  progresss = p_Mode.getExpectedWorkingTime().intValue()-remainTimeInt;
				
				roundProfressView_worknow.setMax(p_Mode.getExpectedWorkingTime().intValue());
				// Lower clamp: an end time further off than the expected duration, such as 45 left
				// of 40, would give -5 and is shown as 0.
				if (progresss < 0) {
					progresss = 0;
				}
				// Upper clamp: 3 minutes past the end gives 40 - (-3) = 43, which is capped at the
				// max of 40, so the ring stays full.
				roundProfressView_worknow.setProgress((progresss > p_Mode.getExpectedWorkingTime().intValue() ) ? p_Mode.getExpectedWorkingTime().intValue() : progresss );// //根据当前时间获取余下时间 -- 更新进度条
			} catch (ParseException e) {
				// On a time string that does not parse, only the stack trace is printed, and the
				// ring keeps its earlier max and progress.
				e.printStackTrace();
			}
		}else{
					// Without an end time or expected time the ring is emptied to max 0 and
					// progress 0.
					roundProfressView_worknow.setMax(0);
					roundProfressView_worknow.setProgress(0);
		}
	}
}
