/*
 * Builds Universal-Image-Loader display options in which one flag switches memory and disk caching
 * together, and bitmaps are decoded as RGB_565.
 */
package com.sc.ewash.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader显示选项
 */
public class UniversalLoaderUtils {

	/**
	 * @param cache 是否缓存到内存和磁盘（头像地址不变而图片会变，所以调用者传false）
	 */
	public static DisplayImageOptions optionsLoading(boolean cache) {
		// RGB_565 stores two bytes per pixel and has no alpha channel, so transparent parts of an
		// image are not kept.
		return new DisplayImageOptions.Builder()
				.cacheInMemory(cache)
				.cacheOnDisk(cache)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
