/*
 * Scans a washer's QR code from camera preview frames, sends the decoded id to the server for a
 * check, and routes the reply to washing-type selection or to payment. The camera is opened in
 * onResume and released in onPause. The preview starts only once both the camera and the surface
 * exist, whichever arrives second. Frames are requested one at a time with one-shot preview
 * callbacks: a failed decode asks for the next frame at once, while a decoded id stops scanning
 * until the reply either leaves the screen or re-arms scanning two seconds later through
 * scanLater. checkWasher and toPayment are static so WashDetailActivity runs the same check and
 * routing.
 */
package com.sc.ewash.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.activity.wash.WashTypeMainboardActivity;
import com.sc.ewash.bean.CaptureRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.bean.WashMainboard;
import com.sc.ewash.bean.pay.WasherPay;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.CaptureTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫描洗衣机二维码：相机预览帧用 zxing 解码，读出的文本即洗衣机编号，
 * 向服务端检查洗衣机后进入选择洗衣类别或确认支付
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, View.OnClickListener, OnNetSuccessListener {
	private SurfaceView surfaceView;
	private LinearLayout backLayout;
	private Camera camera;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between
	 * starting the preview at once and waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	/** 1 洗衣，2 脱水 */
	private int washType;
	/**
	 * One reader is shared by every frame and reset after each decode attempt in onPreviewFrame.
	 */
	private QRCodeReader reader = new QRCodeReader();
	private Handler scanHandler = new Handler();
	/**
	 * Re-arms a single frame callback after the scanLater delay; it skips when the camera has
	 * already been released and set to null.
	 */
	private Runnable scanNext = new Runnable() {
		@Override
		public void run() {
			if (camera != null) {
				camera.setOneShotPreviewCallback(CaptureActivity.this);
			}
		}
	};

	@Override
	public int initContentView() {
		return R.layout.activity_capture;
	}

	@Override
	public void initView() {
		surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
	}

	@Override
	public void initDatas() {
		// Falls back to WASH_LAUNDRY when the launching intent has no type; the value is passed
		// unchanged to toPayment.
		washType = getIntent().getIntExtra(Constants.WASH_TYPE, Constants.WASH_LAUNDRY);
	}

	@Override
	public void initListener() {
		backLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// If opening fails, camera stays null after the toast, so onPause, surfaceCreated and
			// scanNext all skip it.
			camera = Camera.open();
		} catch (RuntimeException e) {
			Toast.makeText(this, R.string.sweep_error, Toast.LENGTH_LONG).show();
			return;
		}
		camera.setDisplayOrientation(90);
		// With the surface kept across a pause the preview restarts here; otherwise the registered
		// callback starts it in surfaceCreated.
		if (hasSurface) {
			startPreview(surfaceView.getHolder());
		} else {
			surfaceView.getHolder().addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		// Cancel a pending re-scan before releasing, so the delayed runnable cannot reach this
		// camera.
		scanHandler.removeCallbacks(scanNext);
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// The holder callback is added in onResume only while no surface exists, so it is removed
		// under the same condition.
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	private void startPreview(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			// Arms only the first frame; every later frame must be requested again explicitly.
			camera.setOneShotPreviewCallback(this);
		} catch (IOException e) {
			Toast.makeText(this, R.string.sweep_error, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			// camera is null when opening failed in onResume, and then no preview starts.
			if (camera != null) {
				startPreview(holder);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frame size comes from the current preview parameters; the luminance source covers the
		// whole frame, with no crop and no horizontal flip.
		Camera.Size size = camera.getParameters().getPreviewSize();
		// 预览帧为 YUV 格式，前 width*height 个字节是亮度
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		String washerId;
		try {
			// decode throws a ReaderException whenever no readable QR code is found in the frame.
			washerId = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			// 没有读到二维码：等下一帧
			camera.setOneShotPreviewCallback(this);
			return;
		} finally {
			// Runs on both paths so the shared reader carries no state from this frame into the
			// next one.
			reader.reset();
		}
		// No callback is re-armed after a successful decode, so no frames arrive until the reply
		// handling calls scanLater or the screen finishes.
		beepAndVibrate();
		// On a network failure the handler's default error handling runs first, then scanning
		// resumes after the delay. The id is trimmed of surrounding whitespace before it is sent.
		checkWasher(this, new CaptureTaskHandler(this) {
			@Override
			public void onNetError() {
				super.onNetError();
				scanLater();
			}
		}, washerId.trim());
	}

	private void beepAndVibrate() {
		// create returns null when the sound cannot be prepared; a started player releases itself
		// when playback completes.
		MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
	}

	/** 提示之后稍等再扫描，免得同一个二维码立即重复提交 */
	private void scanLater() {
		// 2000 ms delay; onPause cancels it through removeCallbacks.
		scanHandler.postDelayed(scanNext, 2000);
	}

	/**
	 * 向服务端检查洗衣机 (2,20)，结果交给 activity 的 isNetSuccess / isErrorSuccess
	 */
	public static void checkWasher(BaseActivity activity, CaptureTaskHandler handler, String washerId) {
		try {
			Map<String, Object> bodyMap = new HashMap<String, Object>();
			// The body carries the washer id and the CHECK_WASHER start flag. It is wrapped with a
			// reqhead for menu WASHER and command CHECK_WASHER_STATUS and sent as a JSON POST.
			bodyMap.put("WASHER_ID", washerId);
			bodyMap.put(Constants.CHECK_WASHER, Constants.CHECK_WASHER_START);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("body", bodyMap);
			map.put("reqhead", new Reqhead(MenuType.WASHER, CmdType.CHECK_WASHER_STATUS));
			handler.setMethod("post");
			handler.setJsonParams(GsonUtils.objectToJson(map));
			handler.setUrl("http://laundry.example/ewash/mi/mainController/main");
			// The cast requires the activity to implement OnNetSuccessListener, as both shown
			// callers do; otherwise the ClassCastException is caught below and no request is made.
			handler.setListener((OnNetSuccessListener) activity);
			activity.requestData(Constants.PROGRESS_CIRCLE, activity.getResources().getString(R.string.e_text_capture), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 洗衣机空闲时带上洗衣类型进入选择洗衣类别（有洗衣类别时）或确认支付；
	 * 工作中或故障时提示并返回 false
	 */
	public static boolean toPayment(Activity activity, CaptureRsp rsp, int washType) {
		// Any status other than FREE stops here: WORK shows the busy text and every other value
		// shows the fault text.
		CaptureRsp.Body body = rsp.getBody();
		if (body.getWasherStatus() != Constants.FREE) {
			Toast.makeText(activity, body.getWasherStatus() == Constants.WORK ? R.string.washer_busy
					: R.string.washer_fault, Toast.LENGTH_LONG).show();
			return false;
		}
		WasherPay washerPay = body.getWasher();
		// The wash type is stored on the pay object as text, so for example 2 becomes "2".
		washerPay.setWasherType(String.valueOf(washType));
		Intent intent;
		// A non-empty mainboard list means the washer offers types to choose from; a null or empty
		// list goes straight to payment. The list is copied into an ArrayList, which putExtra
		// accepts as a Serializable.
		if (body.getWashMainboards() != null && body.getWashMainboards().size() > 0) {
			intent = new Intent(activity, WashTypeMainboardActivity.class);
			intent.putExtra("washMainboards", new ArrayList<WashMainboard>(body.getWashMainboards()));
		} else {
			intent = new Intent(activity, ConfirmpaymentActivity.class);
		}
		intent.putExtra("washerPay", washerPay);
		activity.startActivity(intent);
		return true;
	}

	@Override
	public void isNetSuccess(Object obj) {
		// Leave the scanner once payment starts; for a busy or faulty washer, wait before the next
		// frame so the same code is not resubmitted at once.
		if (toPayment(this, (CaptureRsp) obj, washType)) {
			finish();
		} else {
			scanLater();
		}
	}

	@Override
	public void isErrorSuccess(Object obj) {
		// 服务端的提示已由 CaptureTaskHandler 显示
		scanLater();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_layout) {
			finish();
		}
	}
}
