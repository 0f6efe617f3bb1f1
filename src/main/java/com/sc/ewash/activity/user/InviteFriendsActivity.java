/*
 * Sends an invitation SMS to a phone number that is typed in or picked from the contacts. Tapping
 * the field's left drawable opens the system contact picker; the picked contact's id is then used
 * to query its phone numbers, which fill the field. The send button wraps the number, the current
 * user's invitation code and a share link built from merchant and account ids into a body/reqhead
 * JSON request. On success a toast is shown and the screen closes. A gesture listener is attached
 * to the main layout, and the back key or the title arrow also closes the screen.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.sc.ewash.net.TaskHandler;
import com.sc.ewash.net.handler.InviteFriendsTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditTextTwo;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐好友
 */
@SuppressLint("InflateParams")
public class InviteFriendsActivity extends BaseActivity implements
		View.OnClickListener, TaskHandler.OnNetSuccessListener,
		CleanableEditTextTwo.OnLeftDrawableClickListener {
	private TextView titleView;
	private Button button;  //发送按钮
	private CleanableEditTextTwo phoneNumber;
	private LinearLayout titleBackLayout;
	private LinearLayout inviteFriends;
	ImageView backImage;

	public InviteFriendsActivity() {
	}

	@Override
	public int initContentView() {
		return R.layout.activity_invite_friends;
	}

	// 初始化组件
	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.desc_title);
		button = (Button) findViewById(R.id.send_button);
		phoneNumber = (CleanableEditTextTwo) findViewById(R.id.send_phone_number);
		titleBackLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		inviteFriends = (LinearLayout) findViewById(R.id.invite_friends_layout);
		backImage = (ImageView) findViewById(R.id.back_img);
	}

	@Override
	public void initListener() {
		// Making the layout long-clickable lets it handle touches itself, so it keeps receiving
		// the events of a gesture that follow ACTION_DOWN.
		inviteFriends.setLongClickable(true);
		inviteFriends.setOnTouchListener(new EGestureListener(this));
		phoneNumber.setOnLeftDrawableClickListener(this);
		titleBackLayout.setOnClickListener(this);
		// Swaps the back arrow between its pressed and normal images; returning false lets the
		// click listener still run and call finish.
		titleBackLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.back_def);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.back_down);
				}
				return false;
			}
		});
		button.setOnClickListener(this);
	}

	// 初始化数据
	@Override
	public void initDatas() {
		titleView.setText("邀请好友");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void leftClick() {
		// Request code 0 is the only one used, and onActivityResult does not check it.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK pick is read, so a cancelled picker leaves the field unchanged. The _ID
		// from the first row of the picked contact selects its phone rows by CONTACT_ID.
		if (resultCode == RESULT_OK) {
			ContentResolver resolver = this.getContentResolver();
			Uri contactData = data.getData();
			@SuppressWarnings("deprecation")
			Cursor cursor = managedQuery(contactData, null, null, null, null);
			cursor.moveToFirst();
			@SuppressWarnings("unused")
			String contactName = cursor.getString(cursor.getColumnIndex(
					ContactsContract.Contacts.DISPLAY_NAME));
			String contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			Cursor phone = resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
					new String[] { contactId }, null);
			if (phone != null) {
				// Each number overwrites the field, so for a contact with several numbers the last
				// row returned stays; a contact with no numbers leaves the field as it was.
				while (phone.moveToNext()) {
					String phoneNO = phone
							.getString(phone
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					phoneNumber.setText(phoneNO);
				}
				phone.close();
			}
		}
	}

	@Override
	public void isErrorSuccess(Object msg) {
	}

	@Override
	public void isNetSuccess(Object msg) {
		Toast.makeText(InviteFriendsActivity.this, getResources().getString(R.string.send_success), Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.send_button:
				// The field is validated before any request is built; concatenating with "" sends
				// the number as a plain string.
				if (ValidateUtils.viewValidate(this,Toast.LENGTH_LONG,new int[]{1},phoneNumber)) {
					try {
						Map<String, Object> bodyMap = new HashMap<String, Object>();
						bodyMap.put("PHONE_NUMBER", phoneNumber.getText() + "");
						bodyMap.put("INVITATION_CODE", EApplication.userInfo.getInvitationCode());
						// The share link carries the current user's merchant and account ids as
						// query parameters, so EApplication.userInfo must already be set.
						bodyMap.put("INVITATION_URL", "http://service.example/ewash/share.jsp?MERCHANT_ID=" + EApplication.userInfo.getMerchantId() + "&ACCOUNT_ID=" + EApplication.userInfo.getAccountId());
						Reqhead reqhead = new Reqhead(CmdType.SMS_INVITATION);
						Map<String, Object> reqMap = new HashMap<String, Object>();
						reqMap.put("body", bodyMap);
						reqMap.put("reqhead", reqhead);
						String jsonParms = GsonUtils.objectToJson(reqMap);
						InviteFriendsTaskHandler inforTask = new InviteFriendsTaskHandler(InviteFriendsActivity.this);
						inforTask.setMethod("post");
						inforTask.setJsonParams(jsonParms);
						inforTask.setUrl("https://service.example/ewash/sysetting/ssoController/sso");
						inforTask.setListener(this);
						requestData(Constants.PROGRESS_CIRCLE, getResources()
								.getString(R.string.invite_friends_loading), inforTask);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.title_left_layout:
				finish();
				break;
		}
	}
}
