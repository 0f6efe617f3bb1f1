/*
 * Runs the home screen: a text and picture for how long since the user last washed, and a pager
 * with one page per washer record from HomeWashManager showing its remaining minutes and a
 * progress circle on a 0 to 30 scale. onAttach stores the activity, initViews sizes the pager and
 * registers a receiver that redraws the last-wash display, and initDatas draws that display and
 * builds the pages through washProgress. Each page is redrawn every five seconds by a task on one
 * shared Timer, which posts to a Handler so the views change on the thread that built them.
 * onDestroy unregisters the receiver and cancels the timer.
 */
package com.sc.ewash.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.CaptureActivity;
import com.sc.ewash.adapter.WasherPagerAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.fragment.base.BaseFragment;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.utils.DensityUtils;
import com.sc.ewash.view.CircleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：程序主界面
 */
@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment implements OnPageChangeListener, OnClickListener {
	/** 头部的label */
	private TextView title;
	/**
	 * Set in onAttach before super.onAttach; used to register the receiver, inflate pages and
	 * start the scanner.
	 */
	private Activity activity;
	private ImageView arrowLeft, arrowRight;
	/** 头部的x布局 */
	private Button button;
	private ViewPager viewPager;
	private WasherPagerAdapter wAdapter;
	private RelativeLayout viewPagerContainer;
	private Button button2;// 点击扫描二维码按钮
	private ImageView img;// 当前衣服状态（正在洗衣，洗涤完成，等待洗衣）
	private TextView dlwTime;// 距离上次洗衣时间为多长
	private LinearLayout homeFirst;// 没有用户洗过衣服的时候显示
	private Button homeButton;
	/**
	 * Index of the shown page, kept in step with the pager by onPageSelected and the arrow clicks,
	 * and reused when the pages are rebuilt.
	 */
	private int selectPposition = 0;
	/**
	 * Page views built by washProgress; a new list replaces the old one on each call.
	 */
	private List<View> views;
	/** 扫描按钮的标示 (1或2，作为WASH_TYPE传给扫描界面) */
	private int washType = 0;
	/**
	 * Source of the washer records that become pages.
	 */
	private HomeWashManager homeWashManager;
	/**
	 * Number of pages from the last washProgress call; displayArrow uses it to find the last page.
	 */
	int viewSize = 0;
	/** 刷新各页洗衣进度的定时器，每次刷新视图和销毁时取消 */
	private Timer timer;

	IntentFilter fairyIntentFilter;
	/**
	 * onReceive runs on the main thread, so it updates the views directly; it uses the same times
	 * check as initDatas.
	 */
	private BroadcastReceiver fairyIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (EApplication.userInfo.getTimes() != null && !EApplication.userInfo.getTimes().equals("")) {
				notWashData();
			}
		}
	};

	// 注册接收状态变化的广播
	private void initFairyReceiver() {
		// Any broadcast with action com.fairy.state redraws the last-wash text and image, once a wash is known.
		// onDestroy unregisters the receiver.
		fairyIntentFilter = new IntentFilter("com.fairy.state");
		// Needs activity to be set, so onAttach must have run before initViews.
		activity.registerReceiver(fairyIntentReceiver, fairyIntentFilter);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public int initContentView() {
		return R.layout.fragment_home;
	}

	@Override
	@SuppressLint("CutPasteId")
	public void initViews(View view) {
		button2 = (Button) view.findViewById(R.id.scanImage);
		homeButton = (Button) view.findViewById(R.id.home_button);
		img = (ImageView) view.findViewById(R.id.animImage);
		homeFirst = (LinearLayout) view.findViewById(R.id.home_first);
		dlwTime = (TextView) view.findViewById(R.id.dlw_time);
		arrowLeft = (ImageView) view.findViewById(R.id.arrow_left);
		arrowRight = (ImageView) view.findViewById(R.id.arrow_right);
		title = (TextView) view.findViewById(R.id.title_label);
		// Uses the same id as button2, so both fields point at one view whose clicks reach the
		// scanImage case.
		button = (Button) view.findViewById(R.id.scanImage);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager_wash);
		viewPagerContainer = (RelativeLayout) view.findViewById(R.id.viewPagerContainer);
		@SuppressWarnings("deprecation")
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.matrixWidthPx(activity), DensityUtils.matrixHeightPx(activity));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// Keeps up to three pages on each side of the shown one attached while paging.
		viewPager.setOffscreenPageLimit(3);
		int pageMargin = getResources().getDimensionPixelSize(R.dimen.page_margin_width);
		// 设定page的间距,让相邻的两页显示一部分
		viewPager.setPageMargin(pageMargin);
		initFairyReceiver();
	}

	@Override
	public void initDatas() {
		homeWashManager = new HomeWashManager(activity);
		// Nothing is drawn when userInfo is null; a times value guards notWashData, and a
		// non-empty login account guards building the pages.
		if (EApplication.userInfo != null) {
			if (EApplication.userInfo.getTimes() != null && !EApplication.userInfo.getTimes().equals("")) {
				// 判断上次洗衣时间
				notWashData();
			}

			if (EApplication.userInfo.getLoginAccount() != null && !EApplication.userInfo.getLoginAccount().equals("")) {
				// 洗衣进度时间
				washProgress();
			}
		}
	}

	/**
	 * 更改左右箭头的显示
	 */
	public void displayArrow() {
		// The first page hides the left arrow, the last page hides the right, and any page between
		// shows both.
		if (selectPposition == 0) {
			arrowLeft.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
		} else if (selectPposition == viewSize - 1) {
			arrowLeft.setVisibility(View.VISIBLE);
			arrowRight.setVisibility(View.GONE);
		} else if (selectPposition < viewSize - 1) {
			arrowLeft.setVisibility(View.VISIBLE);
			arrowRight.setVisibility(View.VISIBLE);
		} else if (selectPposition == viewSize - 1) {
			arrowLeft.setVisibility(View.VISIBLE);
			arrowRight.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新洗衣进度视图
	 */
	public void nativeListViewDatas() {
		// Rebuilds the pages with fresh records when logged in; unlike initDatas it reads userInfo
		// without a null check.
		if (EApplication.userInfo.getLoginAccount() != null && !EApplication.userInfo.getLoginAccount().equals("")) {
			// 洗衣进度时间
			washProgress();
		}
	}

	/**
	 * 距离上次洗衣时间多久 衣服情况状态图展示
	 */
	public void notWashData() {
		// times is read as a count of hours; dividing it by 24 gives whole days, which pick the
		// image.
		String times = DateUtils.formatStrToDayOrHous(EApplication.userInfo.getTimes());
		dlwTime.setText("距离上次洗衣已" + times);
		if (EApplication.userInfo.geteSpirit() == 1) {
			// Integer division groups the hours into days, e.g. 50 hours gives 2 and
			// img_fairy_clole_03; 0 to 47 hours share the first image and 120 hours or more show
			// e_home_boy_five.
			switch (EApplication.userInfo.getTimes() / 24) {
			case 0:
			case 1:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_04));
				break;
			case 2:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_03));
				break;
			case 3:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_02));
				break;
			case 4:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_01));
				break;
			default:
				img.setImageDrawable(getResources().getDrawable(R.drawable.e_home_boy_five));
				break;
			}
		} else {
			// Any geteSpirit value other than 1 takes this image set with the same day buckets,
			// e.g. 50 hours gives img_fairy_clole_06.
			switch (EApplication.userInfo.getTimes() / 24) {
			case 0:
			case 1:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_08));
				break;
			case 2:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_06));
				break;
			case 3:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_07));
				break;
			case 4:
				img.setImageDrawable(getResources().getDrawable(R.drawable.img_fairy_clole_05));
				break;
			default:
				img.setImageDrawable(getResources().getDrawable(R.drawable.e_home_boy_five));
				break;
			}
		}

	}

	@Override
	public void initListener() {
		button.setOnClickListener(this);
		arrowLeft.setOnClickListener(this);
		arrowRight.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
		button2.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in initViews; canceling the timer stops every page's refresh
		// task.
		activity.unregisterReceiver(fairyIntentReceiver);
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Fired for swipes and for setCurrentItem, so the stored index and the arrows follow both.
		selectPposition = position;
		displayArrow();
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.arrow_left:
			// setCurrentItem moves the pager and, on a page change, also fires onPageSelected,
			// which stores the same index again.
			selectPposition--;
			displayArrow();
			viewPager.setCurrentItem(selectPposition);
			break;
		case R.id.arrow_right:
			selectPposition++;
			displayArrow();
			viewPager.setCurrentItem(selectPposition);
			break;
		case R.id.home_button:
			// This button opens the scanner in laundry mode whatever washType holds.
			i = new Intent(activity, CaptureActivity.class);
			i.putExtra("WASH_TYPE", Constants.WASH_LAUNDRY);
			startActivity(i);
			break;
		case R.id.scanImage:
			i = new Intent(activity, CaptureActivity.class);
			// washType is 1 or 2 only after washProgress has run. While it is still 0, the scanner
			// starts with no WASH_TYPE extra.
			if (washType == Constants.WASH_LAUNDRY) {
				i.putExtra("WASH_TYPE", Constants.WASH_LAUNDRY);
			} else if (washType == Constants.WASH_DRY) {
				i.putExtra("WASH_TYPE", Constants.WASH_DRY);
			}
			startActivity(i);
			break;
		}
	}

	/**
	 * 计算洗衣机已洗多久，大概还需要多久
	 */
	public void progressCalculation(final WasherDetail detail, final CircleView circleView, final TextView timeView) {
		// Needs both an end time and an expected duration; without them the circle is set to 0 and
		// the time text is left as it was.
		if (null != detail.getLocalEndTime() && !"".equals(detail.getLocalEndTime()) && null != detail.getExpectedWorkingTime() && !"".equals(detail.getExpectedWorkingTime())) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String beginStr = detail.getLocalEndTime();
			String endStr = DateUtils.getCurrentTime();
			try {
				Date begin = sdf.parse(beginStr);
				Date end = sdf.parse(endStr);
				// Minutes from now until the stored end time, cut toward zero: an end of 10:30:00
				// with now 10:12:30 gives 17.
				int between = (int) ((begin.getTime() - end.getTime()) / 60000L);// 除以60000转换成分钟
				// The text never shows a negative count; after the end time it reads 0.
				timeView.setText("大约还需要" + (between >= 0 ? between : 0) + "分钟");
				int wash = detail.getExpectedWorkingTime() - between;
				// Maps elapsed minutes onto 0 to 30 steps: with 45 expected and 15 left, wash is
				// 30 and the circle gets 30 * 30 / 45 = 20. After the end time the value passes
				// 30, e.g. 3 minutes late gives 48 * 30 / 45 = 32.
				int circleWash = wash * 30 / detail.getExpectedWorkingTime();
				// A wash that has just begun still shows one step instead of an empty circle.
				if (circleWash == 0)
					circleWash = 1;
				circleView.setCurrentCounts(circleWash);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			circleView.setCurrentCounts(0);
		}
	}

	public void washProgress() {
		// A new page list for each call; the old pages go when the adapter is replaced below.
		views = new ArrayList<View>();
		List<WasherDetail> washerDetailList = homeWashManager.selectHomeWash();
		if (null != washerDetailList && washerDetailList.size() > 0) {
			viewSize = washerDetailList.size();
		} else {
			viewSize = 0;
		}
		// One page or none shows no arrows; with more, the first page shows only the right arrow.
		if (viewSize > 1) {
			arrowLeft.setVisibility(View.GONE);
			arrowRight.setVisibility(View.VISIBLE);
		} else {
			arrowLeft.setVisibility(View.GONE);
			arrowRight.setVisibility(View.GONE);
		}
		// The pages of an earlier call are dropped below, so their progress tasks stop here.
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		for (final WasherDetail detail : washerDetailList) {
			final View view = LayoutInflater.from(activity).inflate(R.layout.item_homefragment_washprogress, null);
			RelativeLayout parentRL = (RelativeLayout) view.findViewById(R.id.parentRL);
			RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			pParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			pParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			final CircleView circleView = (CircleView) view.findViewById(R.id.circleView);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_begingwash_progress);
			// 根据屏幕的比例调整传入图片的长度
			int targetWidth_imgview_needwash = (int) (Constants.SCREEN_HEIGHT / 1280.0f * 400);
			RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(targetWidth_imgview_needwash, targetWidth_imgview_needwash);
			ivParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			imageView.setLayoutParams(ivParams);
			ImageView ivfigure = (ImageView) view.findViewById(R.id.iv_figure);

			int targetWidth_iv_figure_needwash = (int) (Constants.SCREEN_HEIGHT / 1280.0f * 510);
			int targetHeight_iv_figure_needwash = (int) (Constants.SCREEN_HEIGHT / 1280.0f * 660);
			RelativeLayout.LayoutParams ivNeedWashFiguerParams = new RelativeLayout.LayoutParams(targetWidth_iv_figure_needwash, targetHeight_iv_figure_needwash);
			// 顶边距
			int top = (int) (Constants.SCREEN_HEIGHT / 1280.0f * 70);
			ivNeedWashFiguerParams.topMargin = top;
			ivNeedWashFiguerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			ivNeedWashFiguerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			ivfigure.setLayoutParams(ivNeedWashFiguerParams);
			TextView tv_washerid = (TextView) view.findViewById(R.id.tv_washerid);
			tv_washerid.setText(detail.getWasherId() + "");
			TextView tv_washername = (TextView) view.findViewById(R.id.tv_washername);
			tv_washername.setText(detail.getWashAreaName());
			final TextView tv = (TextView) view.findViewById(R.id.tv_shengyu);
			// Draws the page once when it is built; the timer below repeats it.
			progressCalculation(detail, circleView, tv);
			// 定时刷新当前洗衣机的进度
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 1:
						progressCalculation(detail, circleView, tv);
						break;
					}
				}
			};
			// Starts at once and repeats every 5000 ms on the shared timer, stopping itself once
			// the circle count passes 30, which happens after the end time. The count it reads was
			// set by an earlier message, so one more redraw can follow.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(1);
					if (circleView.getCurrentCounts() > 30) {
						cancel();
					}
				}
			}, 0, 5000);
			ImageView img = (ImageView) view.findViewById(R.id.animImage);
			// brave_anim must be an AnimationDrawable for the cast below to work; it starts as
			// soon as the page is built.
			img.setBackgroundDrawable(getResources().getDrawable(R.drawable.brave_anim));
			AnimationDrawable ad = (AnimationDrawable) img.getBackground();
			ad.start();
			views.add(view);
		}
		title.setText(getResources().getString(R.string.mywashwer));

		// The adapter is replaced rather than updated, and the pager goes back to the last
		// selected index.
		wAdapter = new WasherPagerAdapter(activity, views);
		viewPager.setAdapter(wAdapter);
		viewPager.setCurrentItem(selectPposition);
		// With records and a login account the scan button offers laundry mode and the pager
		// shows; otherwise it offers dry mode and the first-use layout shows.
		if (null != washerDetailList && washerDetailList.size() > 0 && EApplication.userInfo.getLoginAccount() != null && !"".equals(EApplication.userInfo.getLoginAccount())) {
			button2.setText("我要洗衣");
			washType = Constants.WASH_LAUNDRY;
			viewPagerContainer.setVisibility(View.VISIBLE);
			homeFirst.setVisibility(View.GONE);
		} else {
			washType = Constants.WASH_DRY;
			button2.setText("我要脱水");
			viewPagerContainer.setVisibility(View.GONE);
			homeFirst.setVisibility(View.VISIBLE);
		}

	}

}
