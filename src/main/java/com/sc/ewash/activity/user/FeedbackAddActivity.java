/*
 * Collects feedback text and an optional photo and posts them to the server as a new feedback
 * record. The photo comes from AlbumActivity (request code 1) and goes through the system crop
 * activity (request code 2). It is then scaled, shown and kept as a Base64 string, which
 * addFeedbackData attaches to the request. The num field tells isNetSuccess what kind of result to
 * expect: 1 after a submit, 2 after a photo was set. A successful submit shows a toast and closes
 * the activity.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Feedback;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.FeedbackTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DensityUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.ImageUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.utils.UniversalLoaderUtils;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("InflateParams")
public class FeedbackAddActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {

	private TextView titleView;
	private TextView uploadImage;
	private CleanableEditText sugContentView;// 建议内容
	private Button submitBtn;
	private LinearLayout titleBackLayout;
	private LinearLayout eerSuggestLayout;
	ImageView backImage;
	private ImageView feedbackImg;

	/**
	 * On a back key press this calls onDestroy() itself. False is returned for every key, so none
	 * is reported as handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				FeedbackAddActivity.this.onDestroy();
			}
		}
		return false;
	}

	/**
	 * Holds 1 after a submit and 2 after a cropped photo arrives. isNetSuccess finishes the
	 * activity on 1 and shows a photo named by the result on 2.
	 */
	private int num = 1;
	/**
	 * Empty until a cropped photo is set. addFeedbackData sends it as IMAGE only when
	 * EUtils.checkNull accepts it.
	 */
	private String imgBase64 = "";

	/**
	 * 添加意见反馈
	 */
	private void addFeedbackData() {
		// Nothing is sent unless ValidateUtils.viewValidate accepts the content view.
		// EApplication.userInfo must already be set; any exception while building or sending,
		// including one from a null user, is caught and printed, and the submit stops there.
		num = 1;
		// 自定义验证规则
		if (ValidateUtils.viewValidate(FeedbackAddActivity.this, 2, new int[] { 1 }, sugContentView)) {
			try {
				Feedback feedback = new Feedback();
				feedback.setTitle("");
				feedback.setfContent(EUtils.getStr(sugContentView.getText()));
				feedback.setCreator(EApplication.userInfo.getAccountId());// 创建人
				feedback.setMerchantId(EApplication.userInfo.getMerchantId());// 商家ID
				Map<String, Object> body = new HashMap<String, Object>();
				if (EUtils.checkNull(imgBase64)) {
					// A random UUID plus ".jpg" names the photo. Only this name goes in the
					// FEEDBACK object, while the image data travels beside it as IMAGE together
					// with the folder TYPE.
					String imageId = UUID.randomUUID().toString();
					String imageName = new StringBuffer(imageId).append(".jpg").toString();
					feedback.setFeedbackPhoto(imageName);
					body.put("IMAGE", imgBase64);
					body.put("TYPE", Constants.UPLOAD_FEEDBACK_FOLDER);
				}
				body.put("FEEDBACK", feedback);
				// 请求头
				Reqhead head = new Reqhead(MenuType.FEEDBACK, CmdType.ADD_DATA);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("body", body);
				params.put("reqhead", head);
				// The body holds FEEDBACK and, when a photo is set, IMAGE and TYPE. The header
				// carries the feedback menu and the add command.
				String udata = GsonUtils.objectToJson(params);
				FeedbackTaskHandler handler = new FeedbackTaskHandler(FeedbackAddActivity.this);
				handler.setMethod("post");
				handler.setJsonParams(udata);
				handler.setUrl("http://server.example/ewash/mi/mainController/main");
				handler.setListener(FeedbackAddActivity.this);
				requestData(Constants.PROGRESS_CIRCLE, this.getResources().getString(R.string.please_wait), handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int initContentView() {
		return R.layout.activity_feedback_add;
	}

	@Override
	public void initDatas() {
		titleView.setText("意见反馈");
	}

	@Override
	public void initListener() {
		// Being long-clickable lets the layout keep receiving the later events of a gesture even
		// if the gesture listener does not consume ACTION_DOWN.
		eerSuggestLayout.setLongClickable(true);
		eerSuggestLayout.setOnTouchListener(new EGestureListener(this));
		uploadImage.setOnClickListener(this);
		titleBackLayout.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		// Swaps the back icon between pressed and normal. Returning false lets onClick still run
		// for the same layout.
		titleBackLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.back);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.back_press);
				}
				return false;
			}
		});
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.common_title);
		uploadImage = (TextView) findViewById(R.id.feedback_add_uploadimage);
		sugContentView = (CleanableEditText) findViewById(R.id.feedback_add_content);
		submitBtn = (Button) findViewById(R.id.feedback_add_submit);
		titleBackLayout = (LinearLayout) findViewById(R.id.common_title_layout);
		eerSuggestLayout = (LinearLayout) findViewById(R.id.eer_suggest_layout);
		backImage = (ImageView) findViewById(R.id.common_back_image);
		feedbackImg = (ImageView) findViewById(R.id.feedback_add_img);
	}

	/**
	 * Shows a short failure toast and keeps the activity open, so the user can submit again.
	 */
	@Override
	public void isErrorSuccess(Object result) {
		Toast.makeText(FeedbackAddActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void isNetSuccess(Object result) {
		if (result != null) {
			switch (num) {
			case 1:
				Toast.makeText(FeedbackAddActivity.this, this.getResources().getString(R.string.feedback_add_success),
						Toast.LENGTH_SHORT).show();
				FeedbackAddActivity.this.finish();
				break;
			case 2:
				showUserPhoto((String) result);
				break;
			}
		}
	}

	/**
	 * Request 1 reads the picked image's path from the USER_PHOTO extra and hands it to the crop
	 * activity for a 1:1, 200×200 crop, returned inline as the "data" extra. Request 2 takes that
	 * bitmap, scales it, shows it and stores its Base64. Results other than RESULT_OK are ignored.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				String imgPath = data.getStringExtra("USER_PHOTO");
				if (EUtils.checkNull(imgPath)) {
					File file = new File(imgPath);
					Uri uri = Uri.fromFile(file);

					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");// 可裁剪
					// aspectX aspectY 是宽高的比例，这里设置裁剪框宽高为1:1
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					// outputX,outputY 是裁剪图片宽高
					intent.putExtra("outputX", 200);
					intent.putExtra("outputY", 200);
					intent.putExtra("return-data", true);
					FeedbackAddActivity.this.startActivityForResult(intent, 2);
				}

				break;
			case 2:
				// num becomes 2 here; a later submit resets it to 1.
				num = 2;
				Bundle extras = data.getExtras();
				Bitmap photo = extras.getParcelable("data");
				if (photo != null) {
					// Horizontal and vertical scale factors are the DensityUtils sizes divided by
					// the GOODS constants. If both came to 1.5, a 200×200 crop would become
					// 300×300.
					float fx = DensityUtils.matrixWidthPx(FeedbackAddActivity.this) / Constants.GOODS_WIDTH;
					float fy = DensityUtils.matrixHeightPx(FeedbackAddActivity.this) / Constants.GOODS_HEIGHT;
					Matrix matrix = new Matrix();
					matrix.postScale(fx, fy);
					Bitmap bitmap =  Bitmap.createBitmap(photo, 0,
							0, photo.getWidth(),
							photo.getHeight(), matrix, true);
					feedbackImg.setScaleType(ScaleType.FIT_XY);
					feedbackImg.setImageBitmap(bitmap);
					// The scaled bitmap, not the raw crop, is what gets encoded and sent.
					imgBase64 = ImageUtils.imageToBase64(bitmap);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_add_uploadimage:
			Intent intent = new Intent(FeedbackAddActivity.this, AlbumActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.feedback_add_submit:// 添加意见反馈
			addFeedbackData();
			break;
		case R.id.common_title_layout:
			// The back control also calls onDestroy() directly.
			FeedbackAddActivity.this.onDestroy();
			break;
		}
	}
	
	/**
	 * 显示用户头像
	 * 
	 * @param uName
	 */
	public void showUserPhoto(String uName) {
		// Appends uName as fileName to the ReadFileServlet address with modularName=user, then
		// loads that image into feedbackImg through Universal Image Loader using FIT_XY. Nothing
		// happens when EUtils.checkNull rejects uName.
		if (EUtils.checkNull(uName)) {
			StringBuffer sb = new StringBuffer("http://server.example/ewash");
			sb.append("/servlet/ReadFileServlet");
			sb.append("?modularName=user");
			sb.append("&fileName=");
			sb.append(uName);
			DisplayImageOptions options = UniversalLoaderUtils.optionsLoading(false);
			feedbackImg.setScaleType(ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(sb.toString(), feedbackImg, options);
		}
	}
	
}
