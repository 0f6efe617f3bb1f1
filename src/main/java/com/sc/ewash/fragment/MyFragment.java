/*
 * Builds the "My" tab: a header with the masked login account, nickname, balance and photo, plus
 * two menu lists whose rows open other activities. The lists are held as mutable item lists shared
 * with their HomeMyAdapter instances, so rows are changed by editing the list and calling
 * notifyDataSetChanged. Two broadcast receivers, registered in initViews and unregistered in
 * onDestroy, refresh the message icon and the invitation count row. Tapping the photo picks an
 * image, crops it, stores and uploads it, and isNetSuccess saves the returned key into the cached
 * user info.
 */
package com.sc.ewash.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sc.ewash.R;
import com.sc.ewash.activity.user.AlbumActivity;
import com.sc.ewash.activity.user.FairyActivity;
import com.sc.ewash.activity.user.FeedbackAddActivity;
import com.sc.ewash.activity.user.MessageConterActivity;
import com.sc.ewash.activity.user.ParameterSettingActivity;
import com.sc.ewash.activity.user.SharePopupWindow;
import com.sc.ewash.activity.user.UserDataActivity;
import com.sc.ewash.adapter.HomeMyAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.HomeMyListItem;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.fragment.base.BaseFragment;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.UploadPicTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DensityUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.ImageUtils;
import com.sc.ewash.utils.UniversalLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps a reference to the host activity taken in onAttach, which the receivers, adapters and
 * intents all use.
 */
@SuppressLint("ValidFragment")
public class MyFragment extends BaseFragment implements OnClickListener,OnNetSuccessListener{
	private TextView nickName,myPhone,balance;
	private ImageView myPhoto;
	private ListView mListViewOp,mListViewMy;
	/**
	 * isNetSuccess only handles a result while this is 1, and the crop branch of onActivityResult
	 * sets it to 1 before each upload.
	 */
	private int num = 1;
	/**
	 * Set in onAttach before super.onAttach runs, so code that runs later can rely on it.
	 */
	Activity activity;
	IntentFilter messageIntentFilter,nikenameIntentFilter;
	/**
	 * These lists are the backing data of the two adapters, so row positions here are the
	 * positions the click listeners switch on.
	 */
	List<HomeMyListItem> homeMyListItemOp,homeMyListItemMy;
	HomeMyAdapter maAdapterOp,maAdapterMy;
	/**
	 * Appends two rows to homeMyListItemMy and returns them too, so initDatas must create that
	 * list first: row 0 is orders, row 1 is messages, the order the mListViewMy listener and
	 * messageIntentReceiver depend on.
	 */
	private List<HomeMyListItem> getDatasMy(){
		List<HomeMyListItem> dataSource = new ArrayList<>();
		HomeMyListItem myListOrder = new HomeMyListItem();
		myListOrder.setLeftDrawable(R.drawable.img_details);
		myListOrder.setTitle(getResources().getString(R.string.my_list_order));
		dataSource.add(myListOrder);
		
		// The icon is picked from the unread count at build time, and messageIntentReceiver
		// repeats the same choice when the count changes.
		HomeMyListItem myFairy = new HomeMyListItem();
		//云端系统消息小红点
		if (EApplication.unReadMsgCount>0) {
			myFairy.setLeftDrawable(R.drawable.img_messaged);
		}else{
			myFairy.setLeftDrawable(R.drawable.img_message);
		}
		myFairy.setTitle(getResources().getString(R.string.home_message));
		dataSource.add(myFairy);
		homeMyListItemMy.addAll(dataSource);
		return dataSource;
	}
	/**
	 * Appends four rows to homeMyListItemOp in the order that startActivity(int) maps: 0
	 * FairyActivity, 1 feedback, 2 invitation sharing, 3 parameter settings.
	 */
	private List<HomeMyListItem> getDatasOp(){
		List<HomeMyListItem> dataSource = new ArrayList<>();
		
		HomeMyListItem myFairy = new HomeMyListItem();
		myFairy.setLeftDrawable(R.drawable.img_parameter);
		myFairy.setTitle(getResources().getString(R.string.my_list_recomm));
		dataSource.add(myFairy);
		
		HomeMyListItem feedbackAdd = new HomeMyListItem();
		feedbackAdd.setLeftDrawable(R.drawable.tab1_ic);
		feedbackAdd.setTitle(getResources().getString(R.string.home_feed_back));
		dataSource.add(feedbackAdd);

		// The invitation row shows the formatted count string on the right, with the count digits
		// colored red.
		String text = getResources().getString(R.string.counter_invitation_num);
		// Without user info the count is null, as for user info that holds none.
		Integer num = EApplication.userInfo != null ? EApplication.userInfo.getInvitationNumber() : null;
		// A null count is formatted as the text "null", and that text is then searched for and
		// colored like a number.
		String format = String.format(text, num);
		// Finds the first place the count's digits appear; e.g. if the format gave "Invited 12",
		// indexOf is 8 and end is 10. An earlier match of the same digits in the template would be
		// colored instead.
		int indexOf = format.indexOf(num+"");
		int end = indexOf+(num+"").length();
		SpannableStringBuilder builder = new SpannableStringBuilder(format);
		// SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the digits take the red color
		// too.
		builder.setSpan(new ForegroundColorSpan(Color.RED), indexOf, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		HomeMyListItem sharedView = new HomeMyListItem();
		sharedView.setStyle(builder);
		sharedView.setRightContent(format);
		sharedView.setLeftDrawable(R.drawable.img_share);
		sharedView.setTitle(getResources().getString(R.string.counter_invitations));
		dataSource.add(sharedView);
		
		HomeMyListItem parameterSetting = new HomeMyListItem();
		parameterSetting.setLeftDrawable(R.drawable.img_shezhl);
		parameterSetting.setTitle(getResources().getString(R.string.home_para_set));
		dataSource.add(parameterSetting);
		homeMyListItemOp.addAll(dataSource);
		return dataSource;
	}

	/**
	 * Handles taps on mListViewOp and passes the position to the startActivity(int) overload
	 * below.
	 */
	private OnItemClickListener listener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			startActivity(position);
		}
	};
	
	/**
	 * 自定义用户修改通知广播
	 */
	private void initNikenameReceiver(){
		// Listens for the "com.userInfo.state" action, which nikenameIntentReceiver handles.
		nikenameIntentFilter = new IntentFilter();
		nikenameIntentFilter.addAction("com.userInfo.state");
		activity.registerReceiver(nikenameIntentReceiver, nikenameIntentFilter);
	}
	
	/**
	 * 自定义信息广播
	 */
	private void initReceiver(){
		// Listens for the "com.message.state" action; registering on the activity ties the
		// receiver's life to the unregister calls in onDestroy.
		messageIntentFilter = new IntentFilter();
		messageIntentFilter.addAction("com.message.state");
		activity.registerReceiver(messageIntentReceiver, messageIntentFilter);
	}
	private BroadcastReceiver messageIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//这个地方一定要先移除 然后在添加 不能直接更改
			HomeMyListItem item = homeMyListItemMy.get(1);//0:订单 1消息系统
			homeMyListItemMy.remove(item);
			//云端系统消息小红点
			if (EApplication.unReadMsgCount>0) {
				item.setLeftDrawable(R.drawable.img_messaged);
			}else{
				item.setLeftDrawable(R.drawable.img_message);
			}
			homeMyListItemMy.add(1,item);
			maAdapterMy.notifyDataSetChanged();
		}
	};
	/**
	 * Refreshes the nickname and balance from EApplication.userInfo on every broadcast, and
	 * rebuilds the invitation row only when the intent carries updateMyList equal to 1.
	 */
	private BroadcastReceiver nikenameIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//修改昵称
			nickName.setText(EApplication.userInfo.getNikeName());
			balance.setText(""+EApplication.userInfo.getBalance());
			//修改列表
			int updateMyList = intent.getIntExtra("updateMyList", 0);
			if(updateMyList==1){
				HomeMyListItem home = new HomeMyListItem();
				
				String text = getResources().getString(R.string.counter_invitation_num);
				// Reads EApplication.userInfo directly, without the null check that getDatasOp
				// uses.
				Integer num = EApplication.userInfo.getInvitationNumber();
				String format = String.format(text, num);
				int indexOf = format.indexOf(num+"");
				int end = indexOf+(num+"").length();
				SpannableStringBuilder builder = new SpannableStringBuilder(format);
				builder.setSpan(new ForegroundColorSpan(Color.RED), indexOf, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				home.setStyle(builder);
				home.setRightContent(format);
				home.setLeftDrawable(R.drawable.img_share);
				home.setTitle(getResources().getString(R.string.counter_invitations));
				// Replaces row 2, the invitation row built by getDatasOp, keeping the other rows
				// in place.
				homeMyListItemOp.remove(2);
				homeMyListItemOp.add(2,home);
				maAdapterOp.notifyDataSetChanged();
			}
		}
	};
	
	/**
	 * An int overload of startActivity: each case calls the inherited startActivity(Intent), and
	 * positions outside 0 to 3 do nothing.
	 */
	private void startActivity(int position){
		Intent intent = new Intent();
		switch (position) {
		case 0:
			//我的私钥
			intent.setClass(activity, FairyActivity.class);
			startActivity(intent);
			break;
		case 1:
			//意见反馈
			intent.setClass(activity, FeedbackAddActivity.class);
			startActivity(intent);
			break;
		case 2:
			//邀请好友
			intent.setClass(activity, SharePopupWindow.class);
			startActivity(intent);
			break;
		case 3:
			//参数设置
			intent.setClass(activity, ParameterSettingActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 初始化布局
	 */
	@Override
	public int initContentView() {
		return R.layout.fragment_my;
	}

	@Override
	public void initDatas() {
		// Both adapters are attached to empty lists first and filled afterwards by getDatasMy and
		// getDatasOp.
		homeMyListItemOp = new ArrayList<HomeMyListItem>();
		maAdapterOp = new HomeMyAdapter(activity, homeMyListItemOp, R.layout.item_my_list);
		mListViewOp.setAdapter(maAdapterOp);
		
		homeMyListItemMy = new ArrayList<HomeMyListItem>();
		maAdapterMy = new HomeMyAdapter(activity, homeMyListItemMy, R.layout.item_my_list);
		mListViewMy.setAdapter(maAdapterMy);
		
		getDatasMy();
		getDatasOp();
		
		// The header is filled only when there is user info with a non-empty login account;
		// otherwise it keeps the layout's defaults.
		if(EApplication.userInfo!=null&&EApplication.userInfo.getLoginAccount()!=null&&!"".equals(EApplication.userInfo.getLoginAccount())){
			myPhone.setText(EApplication.userInfo.getLoginAccount());
			StringBuffer buffer = new StringBuffer();
			if(EUtils.checkNull(EApplication.userInfo.getLoginAccount())){
				String loginAccount = EApplication.userInfo.getLoginAccount();
				// Keeps the first three characters and everything from index 7, replacing the four
				// in between with "****": "abcdefghijk" becomes "abc****hijk". The account must
				// have at least seven characters for substring to succeed.
				buffer.append(loginAccount.substring(0,3)).append("****").append(loginAccount.substring(7, loginAccount.length()));
				myPhone.setText(buffer.toString());
			}
			// Clears the buffer after it has been used for the masked account.
			buffer.setLength(0);
			
			nickName.setText(EApplication.userInfo.getNikeName());
			balance.setText(""+EApplication.userInfo.getBalance());
			showUserPhoto(EApplication.userInfo.getPhotoUrl());
		}
	}

	@Override
	public void initListener() {
		myPhoto.setOnClickListener(this);
		mListViewMy.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(position==0){
					//我的订单
					Intent intent = new Intent(activity, UserDataActivity.class);
					startActivity(intent);
				}else if(position==1){
					//消息中心
					Intent intent = new Intent(activity, MessageConterActivity.class);
					startActivity(intent);
				}
			}
		});
		mListViewOp.setOnItemClickListener(listener);
	}
	/**
	 * 显示用户头像
	 * @param photoUrl
	 */
	public void showUserPhoto(String photoUrl){
		// A locally saved photo wins over the server copy, so a newly cropped image shows even
		// before its upload finishes.
		Bitmap bitmap = UserManager.getUserPhoto(activity);
		if(bitmap!=null){
			myPhoto.setImageBitmap(bitmap);
		}else if(EUtils.checkNull(photoUrl)){
			String url = new StringBuffer("http://ewash.example/ewash").append("/servlet/ReadFileServlet?modularName=user&fileName=").append(photoUrl).toString();
			DisplayImageOptions options = UniversalLoaderUtils.optionsLoading(false);
			// FIT_XY stretches the downloaded image to fill the view's bounds.
			myPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(url, myPhoto, options);
		}
	}
	/**
	 * 初始化布局
	 */
	@Override
	public void initViews(View view) {
		myPhoto = (ImageView) view.findViewById(R.id.my_photo);
		myPhone = (TextView) view.findViewById(R.id.my_phone);
		nickName = (TextView) view.findViewById(R.id.nike_name);
		balance = (TextView) view.findViewById(R.id.balance);
		mListViewOp = (ListView) view.findViewById(R.id.my_list_op);
		mListViewMy = (ListView) view.findViewById(R.id.my_list_my);
		// Receivers are registered here rather than in onAttach so they exist once the views they
		// update have been found.
		initReceiver();
		initNikenameReceiver();
	}
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so no crop or upload starts.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request 1 comes from AlbumActivity, started by onClick; its result carries the
			// chosen file path under "USER_PHOTO".
			case 1:
				//相册返回
				Uri uri;
				String fileName = data.getStringExtra("USER_PHOTO");
				if(EUtils.checkNull(fileName)){
					uri = Uri.fromFile(new File(fileName));
					// Asks a system crop activity for a square 200x200 crop, and "return-data"
					// returns the bitmap in the result extras so request 2 can read it.
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 200);
					intent.putExtra("outputY", 200);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 2);
				}
				break;
			case 2:
				// Arms isNetSuccess for the upload response this branch is about to request.
				num = 1;
				//剪切返回
				Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
				if(bitmap!=null){
					float width = DensityUtils.matrixWidthPx(activity);
					float height = DensityUtils.matrixHeightPx(activity);
					// Scales the crop by the screen size relative to Constants.GOODS_WIDTH and
					// GOODS_HEIGHT, set independently per axis, so the aspect ratio can change.
					float scaleWidth = width/Constants.GOODS_WIDTH;
					float scaleHeight = height/Constants.GOODS_HEIGHT;
					Matrix maMatrix = new Matrix();
					maMatrix.postScale(scaleWidth, scaleHeight);
					// The resized bitmap is used both for the local copy and for the upload.
					Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), maMatrix, true);
					
					//保存到本地
					UserManager.saveUserPhoto(activity, resizeBitmap);
					
					//上传到服务端
					Map<String, Object> body = new HashMap<String, Object>();
					// The request body carries the image as Base64 together with a new random
					// ".jpg" name, the user's details id and the upload folder type.
					body.put("IMAGE", ImageUtils.imageToBase64(resizeBitmap));
					body.put("USER_PHOTO", new StringBuffer(UUID.randomUUID().toString()).append(".jpg").toString());
					body.put("USER_DETAILS_ID", EApplication.userInfo.getUserDetailsId());
					body.put("TYPE",Constants.UPLOAD_USER_FOLDER);
					Reqhead reqhead = new Reqhead(CmdType.UPLOAD_PIC);
					Map<String, Object> jsonMap = new HashMap<String, Object>();
					jsonMap.put("body", body);
					jsonMap.put("reqhead", reqhead);
					// If serialization throws, the request is still sent with an empty JSON
					// string.
					String jsonParams = "";
					try {
						jsonParams = GsonUtils.objectToJson(jsonMap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					//开始请求
					UploadPicTaskHandler handler = new UploadPicTaskHandler(activity);
					handler.setMethod("post");
					handler.setJsonParams(jsonParams);
					handler.setUrl("http://ewash.example/ewash/sysetting/ssoController/sso");
					// Registers this fragment to receive the result in isNetSuccess, which stores
					// the returned key.
					handler.setListener(this);
					requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.loading_update_head), handler);
				}
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onAttach(Activity activity) {
		// Stored before super.onAttach so the field is set before the base class runs its own
		// attach code.
		this.activity = activity;
		super.onAttach(activity);//在方法的最后调用父类的方法
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.my_photo:
				// Request code 1 routes the album result into the first case of onActivityResult.
				startActivityForResult(new Intent(activity, AlbumActivity.class), 1);
				break;
		default:
			break;
		}
	}
	@Override
	public void onDestroy() {
		// Unregisters both receivers registered in initViews; each unregister pairs with one
		// register call.
		activity.unregisterReceiver(messageIntentReceiver);
		activity.unregisterReceiver(nikenameIntentReceiver);
		super.onDestroy();
	}
	
	@Override
	public void isNetSuccess(Object result) {
		if(result==null)return;
		// The result is cast to String and treated as the server key of the uploaded photo.
		if(num==1){
			String picKey = (String) result;
			// Updates the cached user info and saves it, so the next showUserPhoto or restart uses
			// the new key.
			UserInfo userInfo = UserManager.getUserCache(activity);
			userInfo.setPhotoUrl(picKey);
			//保持服务key
			UserManager.saveUserCache(activity, userInfo);
			showUserPhoto(picKey);
		}
	}
	@Override
	public void isErrorSuccess(Object result) {
		
	}
}
