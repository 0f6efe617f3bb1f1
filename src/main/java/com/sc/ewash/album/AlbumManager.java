/*
 * Keeps one shared instance that reads the external image store once and keeps the result. Later
 * calls return lists over the same ImageBucket objects until a caller passes refresh true.
 * Thumbnail paths are loaded into a map first, so that each image row can pick up its thumbnail by
 * image id. getInstance locks on the class, while the list call locks on the instance.
 */
package com.sc.ewash.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册管理：从系统媒体库读取图片，按相册目录分组
 */
public class AlbumManager {
	private static AlbumManager instance;
	private ContentResolver cr;
	/** 相册目录，键为目录ID */
	private Map<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	/**
	 * Set after the first build, so later calls with refresh false skip both queries.
	 */
	private boolean hasBuilt = false;

	private AlbumManager(Context context) {
		// Only the ContentResolver is kept; the Context passed to the first getInstance call is
		// not stored.
		cr = context.getContentResolver();
	}

	public static synchronized AlbumManager getInstance(Context context) {
		if (instance == null) {
			instance = new AlbumManager(context);
		}
		return instance;
	}

	/**
	 * 得到相册目录列表，refresh为false时返回已读取的同一批目录
	 */
	public synchronized List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuilt) {
			buildImagesBucketList();
		}
		// A new list each call, but the ImageBucket objects inside it are the shared ones.
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	private void buildImagesBucketList() {
		// Clearing first means a rebuild drops folders with no images left, instead of appending
		// to the old lists.
		bucketList.clear();
		// 缩略图路径，键为图片ID
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cur = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, new String[] { Thumbnails.IMAGE_ID, Thumbnails.DATA }, null, null, null);
		if (cur != null) {
			while (cur.moveToNext()) {
				thumbnails.put(cur.getString(0), cur.getString(1));
			}
			cur.close();
		}
		// Newest-modified first, so each imageList starts with its latest image, and the
		// LinkedHashMap orders buckets by the newest image in each.
		cur = cr.query(Media.EXTERNAL_CONTENT_URI, new String[] { Media._ID, Media.DATA, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME }, null, null, Media.DATE_MODIFIED + " desc");
		if (cur != null) {
			while (cur.moveToNext()) {
				// Keyed by BUCKET_ID, not by name, so two folders with the same display name stay
				// separate.
				ImageBucket bucket = bucketList.get(cur.getString(2));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cur.getString(3);
					bucket.imageList = new ArrayList<ImageItem>();
					bucketList.put(cur.getString(2), bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = cur.getString(0);
				item.imagePath = cur.getString(1);
				// Null when the thumbnail query had no row for this image id.
				item.thumbnailPath = thumbnails.get(item.imageId);
				bucket.imageList.add(item);
				bucket.count++;
			}
			cur.close();
		}
		hasBuilt = true;
	}
}
