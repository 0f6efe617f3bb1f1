package com.sc.ewash.album;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.sc.ewash.R;
import com.sc.ewash.utils.EUtils;

/**
 * 图片LRU内存缓存
 * 
 */
public class LruImageManager {

	// LruCache
	static LruCache<String, Bitmap> mMemoryCache;
	private static LruImageManager instance;

	private LruImageManager() {
	}

	/**
	 * The context is used only on the first call to size the cache.
	 */
	@SuppressLint("NewApi")
	public static LruImageManager getInstance(Context context) {
		if (instance == null) {
			instance = new LruImageManager();
			ActivityManager systemService = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// An eighth of the memory class in bytes: a 64 MB class gives 64*1024*1024/8 =
			// 8388608.
			int memoryClass = systemService.getMemoryClass() * 1024 * 1024 / 8;
			mMemoryCache = new LruCache<String, Bitmap>(
					memoryClass) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					int bytes = value.getByteCount();
					return bytes;
				}
			};
		}
		return instance;
	}

	public void clearCache() {
		// Both are dropped, so the next getInstance builds a fresh instance and cache.
		instance = null;
		if (mMemoryCache != null) {
			if (mMemoryCache.size() > 0) {
				mMemoryCache.evictAll();
			}
			mMemoryCache = null;
		}
	}

	/**
	 * Bound to the looper of the thread that constructs the instance, so getInstance must first
	 * run on the main thread for the view updates here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 拿到刚刚解析好的bitmap和要修改的控件
			ImageHolder holder = (ImageHolder) msg.obj;
			// A view recycled for another image since keeps that one.
			if (!holder.key.equals(holder.iv.getTag(R.id.image_key)))
				return;
			holder.iv.setImageBitmap(holder.bitmap);
			holder.iv.startAnimation(alphaAnimation);
		}

	};

	/**
	 * A single fade from half to full opacity, shared by every loaded view.
	 */
	AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.f);

	class ImageHolder {
		ImageView iv;
		Bitmap bitmap;
		String key;
	}

	/**
	 * The key is the image file path. A hit is set at once, while a miss decodes on a new thread.
	 * The view's image_key tag holds the key of its latest call, so a late decode of an earlier key
	 * is dropped.
	 */
	public void loadBitmap(final String key, final ImageView view) {

		view.setTag(R.id.image_key, key);
		// The thread keeps to this cache, which clearCache may drop meanwhile.
		final LruCache<String, Bitmap> cache = mMemoryCache;
		Bitmap bitmap = mMemoryCache.get(key);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {

			new Thread(new Runnable() {

				@Override
				public void run() {
					Options options = new Options();
					options.inSampleSize = 4;
					// 写耗时操作
					// 加载图片，设置图片给imageview
					final Bitmap bitmap = BitmapFactory.decodeFile(key,
							options);
					// The bitmap is cached and posted only when decoding succeeded and the key
					// passes the check. Otherwise the view is left unchanged.
					if (EUtils.checkNull(key) && bitmap != null) {
						// 第一个是存到lrucache中的key， get的时候用来取值，第二个是存入的bitmap对象
						cache.put(key, bitmap);
						// 拿到消息对象
						Message msg = new Message();
						// 将控件和bitmap绑定到一起
						ImageHolder holder = new ImageHolder();
						holder.iv = view;
						holder.bitmap = bitmap;
						holder.key = key;
						// 设置消息的数据
						msg.obj = holder;
						// 发送给主线程处理
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
}
