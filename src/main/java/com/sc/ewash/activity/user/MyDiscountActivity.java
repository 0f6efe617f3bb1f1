/*
 * Shows the user's register and recommend gift amounts and a list of discount rows loaded from the
 * server. initDatas binds the adapter to an empty list and then calls loadDiscounts. loadDiscounts
 * posts a JSON request built from the cached user's merchant and area IDs, with this activity as
 * listener. isNetSuccess fills the two amount texts, appends the response rows to the same list
 * the adapter holds and refreshes it. isErrorSuccess shows zero for both amounts.
 */
package com.sc.ewash.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.DiscountAdapter;
import com.sc.ewash.bean.Discount;
import com.sc.ewash.bean.DiscountRsp;
import com.sc.ewash.bean.DiscountSub;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.DiscountTaskHandler;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDiscountActivity extends BaseActivity implements View.OnClickListener,OnNetSuccessListener {
	private TextView titleText;
	private TextView registerGiftText;
	private TextView recommendGiftText;
	private ListView listView;
	private List<DiscountSub> discountSubs;
	private DiscountAdapter adapter;
	/**
	 * Selects the branch in isNetSuccess; only 1 is handled, and it is set just before the request
	 * is sent.
	 */
	private int requestType = 1; 
	/**
	 * Loaded from resources as format patterns in initDatas, then overwritten in place with the
	 * formatted text once a result or error arrives.
	 */
	private String registerGiftFormat = null;
	private String recommendGiftFormat = null;
	
	@Override
	public int initContentView() {
		return R.layout.activity_mydiscount;
	}
	
	@Override
	public void initView() {
		registerGiftText = (TextView) findViewById(R.id.id_registergift);
		recommendGiftText = (TextView) findViewById(R.id.id_recommendgift);
		listView = (ListView) findViewById(R.id.id_discountlist);
		titleText = (TextView) findViewById(R.id.id_title);
	}

	@Override
	public void initListener() {
		findViewById(R.id.id_back).setOnClickListener(this);
	}

	@Override
	public void initDatas() {
		titleText.setText(getString(R.string.a_title_discount));
		registerGiftFormat = getString(R.string.a_registergift_text);
		recommendGiftFormat = getString(R.string.a_recommendgift_text);
		// The adapter keeps this list, so later rows are added to it rather than replacing it, and
		// notifyDataSetChanged redraws them.
		discountSubs = new ArrayList<DiscountSub>();
		adapter = new DiscountAdapter(this,discountSubs,R.layout.activity_mydiscount_item);
		listView.setAdapter(adapter);
		loadDiscounts();
	}
	
	private void loadDiscounts() {
		try {
			// Request envelope: "body" carries the cached user's merchant and area IDs and
			// "reqhead" the header; Gson serialises the map to the JSON sent as the post body.
			Map<String,Object> bodyMap = new HashMap<String, Object>();
			Reqhead reqhead = new Reqhead(8, 1007);
			bodyMap.put("MERCHANT_ID", UserManager.getUserCache(this).getMerchantId());
			bodyMap.put("WASHER_AREA_ID", UserManager.getUserCache(this).getAreaId());
			Map<String,Object> jsonParams = new HashMap<String, Object>();
			jsonParams.put("body", bodyMap);
			jsonParams.put("reqhead", reqhead);
			String json = GsonUtils.objectToJson(jsonParams);
			
			DiscountTaskHandler taskHandle = new DiscountTaskHandler(this);
			taskHandle.setMethod("post");
			taskHandle.setJsonParams(json);
			taskHandle.setUrl("http://laundry.example/ewash/mi/mainController/main");
			taskHandle.setListener(this);
			requestType = 1;
			// An exception while building the request is only printed, which leaves both texts and
			// the list unset.
			requestData(Constants.PROGRESS_CIRCLE,getResources().getString(R.string.e_text_getgifts), taskHandle); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void isErrorSuccess(Object data) {
		// Both placeholders get 0L, so a failed load shows zero amounts rather than the raw
		// pattern.
		registerGiftFormat = String.format(registerGiftFormat,0L);
		recommendGiftFormat = String.format(recommendGiftFormat, 0L);
		registerGiftText.setText(registerGiftFormat);
		recommendGiftText.setText(recommendGiftFormat);
	}

	@Override
	public void isNetSuccess(Object jsonData) {
		if(jsonData!=null){
			DiscountRsp discountRsp = null;
			Discount discount = null;
			switch(requestType){
				case 1:
					discountRsp = (DiscountRsp) jsonData;
					discount = discountRsp.getBody().getGiftMap();
					// An amount that is null, zero or negative falls back to 0. For example, a
					// missing giftMap shows 0 for both the register and the recommend amount.
					if(discount!=null && discount.getRegisterGiftAmount()!=null&&discount.getRegisterGiftAmount()>0){
						registerGiftFormat = String.format(registerGiftFormat,discount.getRegisterGiftAmount());
					}else{
						registerGiftFormat = String.format(registerGiftFormat,0L);
					}
					if(discount!=null &&discount.getRecommendGiftAmount()!=null&&discount.getRecommendGiftAmount()>0){
						recommendGiftFormat = String.format(recommendGiftFormat, discount.getRecommendGiftAmount());
						
					}else{
						recommendGiftFormat = String.format(recommendGiftFormat, 0L);
					}
					registerGiftText.setText(registerGiftFormat);
					recommendGiftText.setText(recommendGiftFormat);
					// Rows are appended in response order. When there are none, one row with
					// recharge 0 and gift 0 is added, so the list is never empty after a
					// successful response.
					if(discountRsp.getBody().getGiftMapList()!=null&&discountRsp.getBody().getGiftMapList().size()>0){
						DiscountSub discountSub = null;
						for(int i = 0;i<discountRsp.getBody().getGiftMapList().size();i++){
							discountSub = discountRsp.getBody().getGiftMapList().get(i);
							discountSubs.add(discountSub);
						}
						
					}else{
						DiscountSub disSub = new DiscountSub();
						disSub.setRechargeAmount(0l);
						disSub.setGiftAmount(0l);
						discountSubs.add(disSub);
					}
					adapter.notifyDataSetChanged();
					break;
			}
		}
	}
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.id_back:
				onDestroy();
				break;
		}
	}

}
