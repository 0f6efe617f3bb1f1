/*
 * Small static helpers for external storage: whether it is mounted, its root path, and making a
 * directory path.
 */
package com.sc.ewash.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡与文件工具
 */
public class FileUtils {

	/**
	 * SD卡是否可用
	 */
	public static boolean isSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD卡根目录
	 */
	public static String getSdPath() {
		File dir = Environment.getExternalStorageDirectory();
		// Returns an empty string instead of null when there is no storage directory.
		return dir == null ? "" : dir.getAbsolutePath();
	}

	/**
	 * 创建目录（包括不存在的上级目录）
	 */
	public static File createFile(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
