/*
 * Builds the share link from the cached user's merchant and account ids when the task is created.
 * It encodes the link as a QR code on a background thread, then sets the bitmap on the activity's
 * shareIcon on the UI thread.
 */
package com.sc.ewash.activity.user;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sc.ewash.manager.UserManager;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.utils.Constants;

/**
 * 在后台生成分享页链接的二维码，画到分享图上
 */
class ShareLoadTask extends AsyncTask<Void, Void, Bitmap> {
	final ShareActivity activity;
	private final String url;

	ShareLoadTask(ShareActivity activity) {
		this.activity = activity;
		UserInfo user = UserManager.getUserCache(activity);
		// The link is fixed at construction, so a later change to the cached user does not affect
		// a task that is already running.
		url = Constants.SHARE_PAGE_URL + "?MERCHANT_ID=" + user.getMerchantId() + "&ACCOUNT_ID=" + user.getAccountId();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, Constants.QR_WIDTH, Constants.QR_HEIGHT);
			// RGB_565 is enough for pure black and white. The bitmap has exactly the matrix's
			// size, one pixel per matrix cell.
			Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
			for (int y = 0; y < matrix.getHeight(); y++) {
				for (int x = 0; x < matrix.getWidth(); x++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// Any encoding failure returns null, which onPostExecute ignores, so the previous
			// image stays.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			activity.shareIcon.setImageBitmap(bitmap);
		}
	}
}
