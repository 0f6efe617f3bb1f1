/*
 * Work starts in the constructor: building an UpdateManager with a newer ClientInfo shows the
 * prompt at once, so it needs a live Activity on the UI thread. Choosing update builds the
 * progress dialog and a DownloadTask, gives the dialog to the task, then runs the task. The
 * background copy reports percentages through publishProgress, and onPostExecute closes the dialog
 * before the installer opens or a failure toast shows.
 */
package com.sc.ewash.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.bean.ClientInfo;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.LogUtils;
import com.sc.ewash.utils.OkHttpUtils;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 版本更新：服务器的版本比已安装的新时询问用户，下载安装包（显示进度）到SD卡并打开安装界面
 */
public class UpdateManager {
	private Activity mContext;
	private ClientInfo clientInfo;

	public UpdateManager(Activity context, ClientInfo clientInfo) {
		this.mContext = context;
		this.clientInfo = clientInfo;
		// Strictly greater, so an equal code shows nothing. If the package lookup fails, the
		// installed code counts as 0 and any positive server code prompts.
		if (clientInfo.getVersionCode() > getVersionCode(context)) {
			showNoticeDialog();
		}
	}

	/**
	 * 已安装的版本号
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * 询问是否更新
	 */
	private void showNoticeDialog() {
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_update_title)
				.setMessage(mContext.getString(R.string.soft_update_info) + "\n" + EUtils.getStr(clientInfo.getDescription()))
				.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showDownloadDialog();
					}
				})
				.setNegativeButton(R.string.soft_update_later, null)
				.show();
	}

	/**
	 * 下载进度对话框
	 */
	private void showDownloadDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		final DownloadTask task = new DownloadTask(mContext, clientInfo, (ProgressBar) view.findViewById(R.id.update_progress));
		// The dialog is set before execute, so onPostExecute finds it when the task was started
		// here.
		task.dialog = new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_updating)
				.setView(view)
				.setCancelable(false)
				.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The button click also closes the dialog; after a cancel, AsyncTask calls
						// onCancelled instead of onPostExecute, so no installer opens.
						task.cancel(true);
					}
				})
				.show();
		task.execute();
	}

	/**
	 * 下载安装包到SD卡，进度显示在进度条上，下载完成后打开安装界面
	 */
	public static class DownloadTask extends AsyncTask<Void, Integer, File> {
		private Activity activity;
		private ClientInfo clientInfo;
		private ProgressBar progressBar;
		Dialog dialog;

		public DownloadTask(Activity activity, ClientInfo clientInfo, ProgressBar progressBar) {
			this.activity = activity;
			this.clientInfo = clientInfo;
			this.progressBar = progressBar;
		}

		@Override
		protected File doInBackground(Void... params) {
			File dir = new File(Constants.SD_STORAGE_PATH);
			dir.mkdirs();
			// Named by version code, so versionCode 12 gives ewash_12.apk, and an existing file
			// with that name is overwritten.
			File apk = new File(dir, "ewash_" + clientInfo.getVersionCode() + ".apk");
			try {
				Response response = OkHttpUtils.httpGet(clientInfo.getDownloadUrl(), "");
				if (!response.isSuccessful()) {
					return null;
				}
				// OkHttp reports -1 when the length is unknown; then no progress is published and
				// the bar does not move.
				long length = response.body().contentLength();
				InputStream in = response.body().byteStream();
				OutputStream out = new FileOutputStream(apk);
				byte[] buf = new byte[4096];
				long count = 0;
				int n;
				while (!isCancelled() && (n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					count += n;
					if (length > 0) {
						// Multiply before dividing: 2048 of 8192 bytes gives 2048 * 100 / 8192 =
						// 25. Long arithmetic keeps count * 100 from overflowing.
						publishProgress((int) (count * 100 / length));
					}
				}
				out.close();
				in.close();
			} catch (IOException e) {
				LogUtils.e("UpdateManager", e.toString());
				return null;
			}
			return apk;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the UI thread, so the ProgressBar can be changed here directly.
			progressBar.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File apk) {
			if (dialog != null) {
				dialog.dismiss();
			}
			if (apk == null) {
				Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// 安装
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// This MIME type sends the file to the package installer, and NEW_TASK starts it in
			// its own task.
			intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}
