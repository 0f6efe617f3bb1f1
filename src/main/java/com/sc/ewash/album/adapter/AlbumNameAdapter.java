/*
 * Binds each ImageBucket to one list row. The cover is the first entry of imageList, which
 * AlbumManager fills newest first. LruImageManager loads the cover from its thumbnail path when
 * EUtils.checkNull accepts that path, and from the full image path otherwise.
 */
package com.sc.ewash.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.album.ImageBucket;
import com.sc.ewash.album.ImageItem;
import com.sc.ewash.album.LruImageManager;
import com.sc.ewash.utils.EUtils;

import java.util.List;

/**
 * 相册目录列表适配器：封面、目录名、图片数和选中标记
 */
public class AlbumNameAdapter extends BaseAdapter {
	private Context context;
	private List<ImageBucket> buckets;

	public AlbumNameAdapter(Context context, List<ImageBucket> buckets) {
		this.context = context;
		this.buckets = buckets;
	}

	@Override
	public int getCount() {
		return buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent; a recycled row is reused as it is, and every field is
			// set again below.
			convertView = LayoutInflater.from(context).inflate(R.layout.album_activity_listview_item, null);
		}
		ImageBucket bucket = buckets.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(bucket.bucketName);
		((TextView) convertView.findViewById(R.id.number)).setText(bucket.imageList.size() + "");
		// INVISIBLE keeps the space of the mark, so row text lines up whether or not the bucket is
		// checked.
		convertView.findViewById(R.id.yes).setVisibility(bucket.isChecked ? View.VISIBLE : View.INVISIBLE);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		if (bucket.imageList.size() > 0) {
			ImageItem cover = bucket.imageList.get(0);
			// A missing thumbnail falls back to the full-size image file.
			LruImageManager.getInstance(context).loadBitmap(EUtils.checkNull(cover.thumbnailPath) ? cover.thumbnailPath : cover.imagePath, thumbnail);
		}
		return convertView;
	}
}
