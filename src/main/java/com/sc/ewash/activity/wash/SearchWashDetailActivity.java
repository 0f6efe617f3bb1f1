/*
 * Lists the washers passed in the intent, under a title built from the first washer's area, room
 * kind, building and floor. The list adapter reports back through a Handler bound to this
 * activity. Message 1 opens a bottom popup showing a phone number. Message 2 posts a status check
 * for the selected washer. When the check returns, isNetSuccess keeps the washer payment data and
 * shows that washer's mainboard types in a dialog whose item clicks go to
 * MainboardItemClickListener.
 */
package com.sc.ewash.activity.wash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.listener.WashDetailTouchListener;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.WasherMainboardAdapter;
import com.sc.ewash.adapter.WasherSearchDetailAdapter;
import com.sc.ewash.bean.CaptureRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.bean.pay.WasherPay;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.CaptureTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchWashDetailActivity extends BaseActivity implements View.OnClickListener, OnNetSuccessListener,Handler.Callback {
	private TextView titleText;
	private List<WasherDetail> washerDetails;
	private WasherDetail washerDetail;
	private WasherMainboardAdapter mainboardAdapter;
	private WasherSearchDetailAdapter washerDetailAdapter;
	private ListView listView;
	/**
	 * Replaced by each successful status check, so it always holds the washer from the latest
	 * response.
	 */
	WasherPay washerPay;
	private Handler handler;
	private LinearLayout backLayout;
	ImageView backIcon;
	
	@Override
	public int initContentView() {
		return R.layout.activity_searchwasherdetail;
	}

	@Override
	public void initView() {
		backLayout = (LinearLayout) findViewById(R.id.id_back);
		backIcon = (ImageView) findViewById(R.id.id_back_icon);
		titleText = (TextView) findViewById(R.id.id_title);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.a_title_text_textSize));
		listView = (ListView) findViewById(R.id.id_washerlist);
	}

	@Override
	public void initListener() {
		listView.setOnTouchListener(new WashDetailTouchListener(this));
		backLayout.setOnClickListener(this);
		backLayout.setOnTouchListener(new WashDetailLayoutTouchListener(this));
	}
	
	@SuppressLint("NewApi")
	@Override
	public void initDatas() {
		// Requires a non-empty list under "washersDetails"; a missing extra or an empty list
		// throws here. Only the first element drives the title.
		washerDetails = (List<WasherDetail>) this.getIntent().getSerializableExtra("washersDetails");
		washerDetail = washerDetails.get(0);
		// A dorm value of 0 selects c_room_text; any other value selects o_room_text.
		String roomNumText =EUtils.getInteger(washerDetail.getDorm())==0? getString(R.string.c_room_text):getString(R.string.o_room_text);
		titleText.setText(new StringBuilder().append(washerDetail.getWashAreaName()).append(roomNumText)
				.append(washerDetail.getBuilding()).append(getString(R.string.building_text))
				.append(washerDetail.getFloors()).append(getResources().getString(R.string.search_floor)).toString());
		// Created on the UI thread, so messages the adapter sends are delivered to handleMessage
		// on that thread.
		handler = new Handler(this);
		washerDetailAdapter = new WasherSearchDetailAdapter(this, handler, washerDetails, R.layout.activity_merchantcampus_listview_items);
		listView.setAdapter(washerDetailAdapter);
		listView.setVerticalScrollBarEnabled(false);
	}
	
	/**
	 * Sends WASHER_ID with the CHECK_WASHER start flag under a WASHER / CHECK_WASHER_STATUS
	 * header. The reply arrives in isNetSuccess as a CaptureRsp. Any exception while building the
	 * request is only printed.
	 */
	public void loadWasherDetail(String washerId){
		try {
			Map<String,Object> bodyMap = new HashMap<String, Object>();
			bodyMap.put("WASHER_ID", washerId);
			bodyMap.put("CHECK_WASHER", Constants.CHECK_WASHER_START);
			Reqhead reqhead = new Reqhead(MenuType.WASHER, CmdType.CHECK_WASHER_STATUS);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("body", bodyMap);
			map.put("reqhead", reqhead);
			String jsonParams = GsonUtils.objectToJson(map);
			CaptureTaskHandler taskHandle = new CaptureTaskHandler(this);
			taskHandle.setMethod("post");
			taskHandle.setJsonParams(jsonParams);
			taskHandle.setUrl("http://laundry.example/ewash/mi/mainController/main");
			taskHandle.setListener(this);
			requestData(Constants.PROGRESS_CIRCLE,getResources().getString(R.string.e_text_capture), taskHandle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void isErrorSuccess(Object data) {

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void isNetSuccess(Object data) {
		List<WashMainboard> mainboards;
		if(data != null) {
			CaptureRsp rsp = (CaptureRsp) data;
			washerPay = rsp.getBody().getWasher();
			mainboards = rsp.getBody().getWashMainboards();
			// With no mainboards, only a toast is shown and no dialog opens, but washerPay has
			// already been replaced.
			if(mainboards == null || mainboards.size() == 0) {
				Toast.makeText(this, "\u8be5\u6d17\u8863\u673a\u6ca1\u6709\u6dfb\u52a0\u6d17\u8863\u7c7b\u578b", 2).show();
				return ;
			}
			// Dialog content is a LinearLayout wrapping a new ListView created for this response.
			// That ListView hides the activity's own listView field inside this method.
			LinearLayout typeLayout = new LinearLayout(this);
			ViewGroup.LayoutParams llParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			typeLayout.setLayoutParams(llParams);
			
			ListView listView = new ListView(this);
		    listView.setFadingEdgeLength(0);
			mainboardAdapter = new WasherMainboardAdapter(this, mainboards, R.layout.activity_typemainboard_items);
			listView.setAdapter(mainboardAdapter);
			
			llParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout linear = new LinearLayout(this);
			linear.setLayoutParams(llParams);
			
			typeLayout.addView(listView);
			
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.dialog_custom_title, null);
			
			AlertDialog dialog = new AlertDialog.Builder(this).setCustomTitle(v)
					.setView(typeLayout).create();
			// Touches outside the dialog do not dismiss it; the dialog and the mainboard list are
			// both handed to the item listener.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			
			listView.setOnItemClickListener(new MainboardItemClickListener(this, mainboards, dialog));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_back:
				this.finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		switch(msg.what){
			case 1:
				// Message 1 carries the number under "mPhone". The popup spans the display width,
				// is 400 px tall and is anchored to the bottom. It is focusable, so it receives
				// key input.
				String mPhone = bundle.getString("mPhone");
				PopupWindow popupWindow =    
				new PopupWindow(this);    
				LayoutInflater inflater = LayoutInflater.from(this);
			    View view = inflater.inflate(R.layout.main_menu_popup, null);
			    Button button = (Button) view.findViewById(R.id.id_phone1);
			    button.setText(mPhone);
			    
			    popupWindow.setContentView(view);
			    popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.main_menu_popup_bg));
			    popupWindow.setFocusable(true);
			    int width = this.getWindowManager().getDefaultDisplay().getWidth();
			    popupWindow.setWidth(width);
			    popupWindow.setHeight(400); 
			    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			    button.setOnClickListener(new PhoneButtonClickListener(this, mPhone));
				break;
			case 2:
				// Message 2 carries "selIndex", an index into washerDetails; a value outside the
				// list throws.
				loadWasherDetail(washerDetails.get(bundle.getInt("selIndex")).getWasherId());
				break;
		}
		// Returning false lets Handler also run its own handleMessage, which a plain Handler
		// leaves empty.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


}
