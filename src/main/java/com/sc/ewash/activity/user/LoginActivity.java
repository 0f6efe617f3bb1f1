/*
 * Handles sign-in: the account and password fields are validated on the login button, then login()
 * sends a JSON request through LoginTaskHandler and gets the result back through this class's
 * listener callbacks. On success, isNetSuccess caches the returned UserInfo in UserManager and in
 * the global EApplication.userInfo. It also replaces the local home-wash and washer-address tables
 * with the user's washing list, then opens the home screen and calls finishAll. registrationId is
 * the state the two halves share: login() picks it and isNetSuccess saves it only once the server
 * accepts the account.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.sc.ewash.R;
import com.sc.ewash.activity.EHomeActivity;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.Rsphead;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.manager.HomeWashManager;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.manager.WasherAddressManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.LoginTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DeviceUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MD5;
import com.sc.ewash.utils.ValidateUtils;
import com.sc.ewash.view.CleanableEditText;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener {

    public Button loginButton;
    private CleanableEditText uNameView, passView;
    public TextView forgetView, registerView, titleView;
    /**
     * Chosen in login() for the outgoing request and written to UserManager only after a
     * successful response, so a failed login never replaces the stored id.
     */
    private String registrationId;
    private ImageView loginIconView;
    /**
     * Both managers are created in initDatas and are used only after a successful login, first to
     * wipe their tables and then to refill the home-wash table.
     */
    private WasherAddressManager wdManager;
    private HomeWashManager homeWashManager;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    /**
     * Writes isGuide=true into the private "sc_reader" preferences; commit() writes synchronously,
     * so the flag is stored before finishAll runs.
     */
    private void saveReadWelcome() {
        SharedPreferences pref = getSharedPreferences("sc_reader",
                Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putBoolean("isGuide", true);
        editor.commit();
    }

    /**
     * Dereferences titleView and loginIconView, so initView must already have run.
     */
    @Override
    public void initDatas() {
        titleView.setText(getResources().getString(R.string.login));
        loginIconView.setVisibility(View.GONE);
        homeWashManager = new HomeWashManager(this);
        wdManager = new WasherAddressManager(this);
        // The extra defaults to 0 when absent, so only a launch that explicitly passes
        // OFFLINE_NOTICE=1 shows the offline dialog.
        if (getIntent().getIntExtra("OFFLINE_NOTICE", 0) == 1) {
            offlineNoticeDialog();
        }
    }

    @Override
    public void initListener() {
        loginButton.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.ewash_common_title_name);
        uNameView = (CleanableEditText) findViewById(R.id.et_uname);
        passView = (CleanableEditText) findViewById(R.id.et_upsd);
        forgetView = (TextView) findViewById(R.id.tv_forget);
        registerView = (TextView) findViewById(R.id.tv_register);
        loginButton = (Button) findViewById(R.id.bt_login);
        loginIconView = (ImageView) findViewById(R.id.ewash_common_back);
        registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerView.setTextColor(getResources().getColor(R.color.ewash_skering_color));
        forgetView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetView.setTextColor(getResources().getColor(R.color.ewash_skering_color));
    }

    /**
     * A non-null error object is cast to Rsphead and its server message is shown; with null, the
     * generic login_failure string is shown instead.
     */
    @Override
    public void isErrorSuccess(Object object) {
        if (null != object) {
            Rsphead rsphead = (Rsphead) object;
            Toast.makeText(LoginActivity.this, rsphead.getErrmsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(LoginActivity.this, getString(R.string.login_failure), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void isNetSuccess(Object object) {
        // A null success object is ignored without any message, and the user stays on this screen.
        if (null != object) {
            UserInfo userInfo = (UserInfo) object;
            // The user is cached and published globally before the account check below, so a
            // response with an empty account still overwrites both.
            UserManager.saveUserCache(LoginActivity.this, userInfo);
            EApplication.userInfo = userInfo;
            // Only a non-null, non-empty login account counts as a real login; anything else shows
            // a toast and leaves the user here.
            if (EApplication.userInfo != null && EApplication.userInfo.getLoginAccount() != null && !(EApplication.userInfo.getLoginAccount().equals(""))) {
                Intent intent = new Intent(LoginActivity.this, EHomeActivity.class);
                startActivity(intent);
                saveReadWelcome();
                UserManager.saveUserRegistrationId(LoginActivity.this, registrationId);
                // The deletes and the client-data clear must come before addHomeWashData, so the
                // home list holds only the entries from this login and none from an earlier
                // account.
                homeWashManager.deleteHomeWash();
                wdManager.deleteWasherAddress();
                EUtils.clearClientWasherDatas(LoginActivity.this);
                addHomeWashData();
                // Runs last so the local data is rebuilt before the current activities are closed.
                finishAll();
            } else {
                Toast.makeText(LoginActivity.this, "数据加载错误,请重新登录", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Reads EApplication.userInfo, which isNetSuccess has just set. One formatter is reused for
     * every entry. A null or empty washing list inserts nothing, leaving the tables empty after
     * the deletes.
     */
    @SuppressLint("SimpleDateFormat")
    public void addHomeWashData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (EApplication.userInfo.getWashingList() != null && EApplication.userInfo.getWashingList().size() > 0) {
            for (WasherDetail wd : EApplication.userInfo.getWashingList()) {
                homeWashManager.insert(EUtils.clientHomeWasherDetail(wd, formatter));
            }
        }
    }

    /**
     * Builds a JSON object of the form {"body": device info plus REGISTRATION_ID, LOGIN_ACCOUNT,
     * LOGIN_PWD, LATITUDE, LONGITUDE, "reqhead": Reqhead(LOGIN)} and posts it. The password
     * argument is sent exactly as given; onClick already passes it through MD5.StrMD5.
     */
    public void login(String username, String password) {
        try {
            Map<String, Object> body = DeviceUtils.getUserDeviceInfo(LoginActivity.this);
            // When a different account than the cached one signs in, a fresh JPush registration id
            // is always used. When the same account signs in again, its stored id is reused,
            // falling back to JPush when EUtils.checkNull rejects it. For example, cached "userA"
            // with stored id "abc" logging in again sends "abc".
            if (!username.equals(UserManager.getUserName(LoginActivity.this))) {
                registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
            } else {
                registrationId = UserManager.getUserRegistrationId(LoginActivity.this);
                if (!EUtils.checkNull(registrationId)) {
                    registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
                }
            }
            body.put("REGISTRATION_ID", registrationId);
            body.put("LOGIN_ACCOUNT", username);
            body.put("LOGIN_PWD", password);
            body.put("LATITUDE", EApplication.latitude);
            body.put("LONGITUDE", EApplication.longitude);
            Reqhead reqhead = new Reqhead(CmdType.LOGIN);
            Map<String, Object> reqhead_body = new HashMap<String, Object>();
            reqhead_body.put("body", body);
            reqhead_body.put("reqhead", reqhead);
            String jsonParams = GsonUtils.objectToJson(reqhead_body);
            // With this activity as the listener, the server reply arrives at isNetSuccess or
            // isErrorSuccess. requestData shows the circular progress with the login_jiazai text
            // while the request is in flight.
            LoginTaskHandler handler = new LoginTaskHandler(LoginActivity.this);
            handler.setMethod("post");
            handler.setJsonParams(jsonParams);
            handler.setUrl("https://backend.example/ewash/sysetting/ssoController/sso");
            handler.setListener(LoginActivity.this);
            requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.login_jiazai), handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. That button cancels notification
     * id 2 and then dismisses the dialog.
     */
    public void offlineNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle(R.string.offline_title);
        builder.setIcon(R.drawable.ewash_common_login_logo);
        builder.setMessage(R.string.offling_content);
        builder.setPositiveButton(R.string.ok_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(2);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_login:
                // The login only starts when ValidateUtils accepts both fields. The request then
                // carries the MD5.StrMD5 output of the typed password rather than the typed text.
                if (ValidateUtils.viewValidate(this, 2, new int[] { 11, 6 }, uNameView, passView)) {
                    String username = EUtils.getStr(uNameView.getText());
                    String password = MD5.StrMD5(EUtils.getStr(passView.getText()));
                    login(username, password);
                }
                break;
            case R.id.tv_forget:
                // The forgot-password and register branches both finish this screen after starting
                // the next one, so it is removed from the back stack.
                intent = new Intent(LoginActivity.this, ForGetPasswordActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_register:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
