/*
 * Lets an Activity get a picture from the camera or a gallery picker, then decode it to a Bitmap.
 * The two-argument constructor builds a dialog whose two choices dismiss it and call requestAlbum
 * or requestCamera, each starting an activity for result with its own request code. The Activity
 * must pass that code and the result Intent to getImagePath, which stores the path that getBitmap
 * and zoomBitmap decode. For a camera shot, getImagePath reads back the file name chosen in
 * requestCamera, so both calls must go to the same instance.
 */
package com.sc.ewash.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CameraAlbumManager {

	private static final String PATH = Environment.getExternalStorageDirectory() + "/DCIM";

	/**
	 * Request codes that getImagePath uses to tell the two kinds of result apart.
	 */
	private static final int CAMERA_TAKE = 0x01;

	private static final int CAMERA_SELECT = 0x002;

	Dialog dialog;

	private Activity activity;

	private String imagePath;

	private String name;

	/**
	 * This constructor builds no dialog, so getDialog returns null.
	 */
	public CameraAlbumManager(Activity activity) {
		this.activity = activity;
	}
	public CameraAlbumManager(Activity activity, String title) {
		this.activity = activity; 
		if (dialog == null) {
			dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog);
			dialog.setTitle(title);
			View inflate = LayoutInflater.from(activity).inflate(R.layout.item_dialog_doubleclick, null);
			dialog.setContentView(inflate);
			TextView choosePicture = (TextView) inflate.findViewById(R.id.dialog_choisePicture);
			TextView takePhoto = (TextView) inflate.findViewById(R.id.dialog_takePhoto);
			choosePicture.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					requestAlbum();
				}
			});
			takePhoto.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					requestCamera();
				}
			});
		}
	}

	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		try {
			Options options = new Options();
			// A sample size of 4 quarters each side, so a 4000x3000 photo decodes to 1000x750 and
			// uses about a sixteenth of the memory.
			options.inSampleSize = 4;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, activity.getResources().getString(R.string.camera_nopicture), Toast.LENGTH_SHORT).show();
		}
		return bitmap;
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * 得到图片的路径
	 * 
	 * @param reqCode
	 * @param data
	 * @return 获取到的图片路径，未取到时为null
	 */
	public String getImagePath(int reqCode, Intent data) {
		// Cleared first, so an unknown request code or a pick with no readable row returns null
		// and leaves no path to decode.
		imagePath = null;
		if (reqCode == CAMERA_TAKE) {// 照相得到的路径
			imagePath = PATH + '/' + name;
		} else if (reqCode == CAMERA_SELECT) {
			Uri uri = data.getData();
			if (uri != null) {
				Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				// Reads the file path column of the first row as the path.
				if (cursor != null) {
					if (cursor.moveToFirst())
						imagePath = cursor.getString(0);
					cursor.close();
				}
			}
		}
		return imagePath;
	}

	/*
	 * 照片选择
	 */
	public void requestAlbum() {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");// 查看类型
		activity.startActivityForResult(intent, CAMERA_SELECT);
	}

	/*
	 * 照相
	 */
	public void requestCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is a timestamp in year-month-day_hour-minute-second form plus .jpg. The camera
		// app is told to write the full-size photo to that file under DCIM.
		name = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, name)));
		activity.startActivityForResult(intent, CAMERA_TAKE);
	}

	/**
	 * 缩放Bitmap
	 */
	public Bitmap zoomBitmap(float newWidth, float newHeight) {
		Bitmap bitmap = getBitmap();
		if (bitmap!=null) {
			Bitmap oldBitmap = getBitmap();
			int width = oldBitmap.getWidth();
			int height = oldBitmap.getHeight();
			Matrix matrix = new Matrix();
			// The scale factors map the decoded size onto the target. A 1000-pixel-wide decode
			// with newWidth 200 gives 0.2, so the result is about newWidth by newHeight and the
			// aspect ratio is not kept.
			matrix.postScale(newWidth / width, newHeight / height);
			bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);
		}
		return bitmap;
	}

}
