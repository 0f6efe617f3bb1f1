/*
 * Lets a logged-in user change the password. The three entry fields are checked, hashed with MD5
 * and posted as a JSON request, and the reply comes back through the OnNetSuccessListener
 * callbacks. Views are looked up in initView, and initListener attaches handlers to them, so
 * initView must run first. A success shows a toast and closes the screen; a failure only shows the
 * returned message.
 */
package com.sc.ewash.activity.user;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.ModifyPasswordTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {

	/**标题*/
	private TextView titleView;
	/**返回*/
	ImageView backImage;

	/**新密码*/
	private CleanableEditText newPasswordView;
	/**旧密码*/
	private CleanableEditText oldPasswordView;

	/**
	 * Repeat entry of the new password, sent hashed under CONF_PASS.
	 */
	private CleanableEditText confirmPasswordView;
	
	/**提交按钮*/
	private Button submitButton;
	
	/** 返回 */
	private LinearLayout titleBackLayout;
	
	/**手势事件监听*/
	private LinearLayout userModfyLayout;
	
	@Override
	public int initContentView() {
		return R.layout.activity_modify_password;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.title_text);

		newPasswordView = (CleanableEditText) findViewById(R.id.new_password);
		confirmPasswordView = (CleanableEditText) findViewById(R.id.new_password_confirm);
		oldPasswordView = (CleanableEditText) findViewById(R.id.password);

		submitButton = (Button) findViewById(R.id.confirm);

		titleBackLayout = (LinearLayout) findViewById(R.id.title_back_layout);
		userModfyLayout = (LinearLayout) findViewById(R.id.user_modify_layout);

		backImage = (ImageView)findViewById(R.id.back_image);
	}

	@Override
	public void initDatas() {
		titleView.setText(getResources().getString(R.string.reset_password));
	}

	@Override
	public void initListener() {
		// 让LinearLayout具有长按和滑动事件
		userModfyLayout.setLongClickable(true);
		// Making the layout long-clickable lets it receive the whole touch sequence, which the
		// gesture listener needs in order to see swipes.
		userModfyLayout.setOnTouchListener(new EGestureListener(this));
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swaps the back icon to its pressed drawable on ACTION_DOWN and back on
				// ACTION_UP. Returning false leaves the event unconsumed, so the click listener
				// set above still fires and closes the screen.
				if(event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.back);
				} else 	if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.back_on);
				}
				return false;
			}
		});
		submitButton.setOnClickListener(this);
	}

    /**
     * Called on a successful reply. The result object is ignored; the toast confirms the change
     * and finish() returns to the previous screen.
     */
    public void isNetSuccess(Object result){
		Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
	}

    /**
     * Called on failure. The result is cast to String, so the handler is expected to pass the
     * error message text.
     */
    public void isErrorSuccess(Object result){
		Toast.makeText(this,(String) result, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_layout:
			ModifyPasswordActivity.this.finish();
			break;
		case R.id.confirm:
			// The int array has one entry per field, matched by position, so old, new and
			// confirmation all use 6. Nothing is sent unless validation passes.
			if (ValidateUtils.viewValidate(this, 2, new int[]{6, 6, 6}, oldPasswordView,newPasswordView,confirmPasswordView)) {
				String oldpwd = EUtils.getStr(oldPasswordView.getText());
				String newpwd = EUtils.getStr(newPasswordView.getText());
				String confirmpwd = EUtils.getStr(confirmPasswordView.getText());

				Map<String,Object> body = new HashMap<String,Object>();
				// Passwords are sent only as MD5 hashes of the entered text, keyed by the login
				// account in EApplication.userInfo, which must already be set.
				body.put("LOGIN_ACCOUNT", EApplication.userInfo.getLoginAccount());
				body.put("OLD_PASSWORD",MD5.StrMD5(oldpwd));
				body.put("LOGIN_PWD",MD5.StrMD5(newpwd));
				body.put("CONF_PASS", MD5.StrMD5(confirmpwd));
                // The request is a map holding a "body" and a "reqhead" that names the UPDATE_PWD
                // command, serialized into one JSON string.
                Reqhead reqhead = new Reqhead(CmdType.UPDATE_PWD);
				Map<String,Object> bodyReqhead = new HashMap<String,Object>();
				bodyReqhead.put("body",body);
				bodyReqhead.put("reqhead",reqhead);
                String jsonStr = "";
            	try {
            		jsonStr = GsonUtils.objectToJson(bodyReqhead);
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            	// The handler carries the method, JSON and endpoint. setListener(this) routes the
            	// reply to isNetSuccess or isErrorSuccess, and requestData runs it with a circular
            	// progress indicator showing the "modifying" text.
            	ModifyPasswordTaskHandler handler = new ModifyPasswordTaskHandler(ModifyPasswordActivity.this);
            	handler.setMethod("post");//get or post
            	handler.setJsonParams(jsonStr);
            	handler.setUrl("https://api.example/ewash/sysetting/ssoController/sso");
            	handler.setListener(this);
            	requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.modifying), handler);
			}
			break;
		}
	}


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
