/*
 * Shows the version name and description of a ClientInfo from the intent, then starts
 * UpdateManager.DownloadTask at once and hands it this screen's progress bar.
 */
package com.sc.ewash.activity.user;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.bean.ClientInfo;
import com.sc.ewash.download.UpdateManager;
import com.sc.ewash.utils.EUtils;

/**
 * 新版本下载（版本更新推送的通知打开）：显示新版本信息，下载并安装
 */
public class DownloadActivity extends BaseActivity {
	private TextView versionTitle;
	private ProgressBar progressBar;

	@Override
	public int initContentView() {
		return R.layout.softupdate_progress;
	}

	@Override
	public void initView() {
		versionTitle = (TextView) findViewById(R.id.version_title);
		progressBar = (ProgressBar) findViewById(R.id.update_progress);
	}

	@Override
	public void initDatas() {
		ClientInfo clientInfo = (ClientInfo) getIntent().getSerializableExtra("clientInfo");
		versionTitle.setText(EUtils.getStr(clientInfo.getVersionName()) + "\n" + EUtils.getStr(clientInfo.getDescription()));
		// Started from initDatas, so the download begins as soon as the screen opens, with no user
		// action.
		new UpdateManager.DownloadTask(this, clientInfo, progressBar).execute();
	}

	/**
	 * This screen has no controls that need listeners.
	 */
	@Override
	public void initListener() {
	}
}
