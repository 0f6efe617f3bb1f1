/*
 * Lets the user pick one photo, either from images on the device or by taking a new one, and hands
 * its path back to the caller as the USER_PHOTO extra of a RESULT_OK result. initDatas scans image
 * buckets on a worker thread, builds a combined bucket plus one entry per real bucket, and then
 * posts to a Handler that attaches both adapters on the UI thread. The grid shows a camera tile in
 * cell 0 followed by allImages. Choosing a bucket in the slide-up panel refills allImages in
 * place. The listeners and the adapters share flag, listViewIndex, allImages and pnList.
 */
package com.sc.ewash.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.album.AlbumManager;
import com.sc.ewash.album.CameraAlbumManager;
import com.sc.ewash.album.ImageBucket;
import com.sc.ewash.album.ImageItem;
import com.sc.ewash.album.LruImageManager;
import com.sc.ewash.album.adapter.AlbumNameAdapter;
import com.sc.ewash.utils.EUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements OnClickListener {
	GridView pictures;
	LinearLayout pictureNamesSuperLayout;
	RelativeLayout pictureNamesLayout;
	ListView pictureNames;
	TextView select;

	List<ImageBucket> pnList;
	AlbumNameAdapter pictureNamesAdapter;
	GridViewAdapter gridViewadapter;

	List<ImageItem> allImages;

	/**
	 * True while the bucket panel is shown; selectOnClickListener reads it to choose between
	 * opening the panel and calling hide().
	 */
	boolean flag = false;

	/**
	 * Index in pnList of the one checked bucket, whose images fill the grid; it starts at 0, the
	 * combined bucket.
	 */
	int listViewIndex = 0;

	AlbumManager pm;
	CameraAlbumManager caManager;
	String imagePath;
	private LinearLayout bottomBar;
	private TextView titleView;
	private LinearLayout titleBackLayout;
	ImageView backImage;

	/**
	 * Length in milliseconds of both panel animations; delayMillis is their start offset.
	 */
	long durationMillis = 300;
	long delayMillis = 0;

	/**
	 * Sets the duration and offset, makes the view visible so the animation can be seen, then
	 * starts it; both showing and hiding the panel go through here.
	 */
	final void baseIn(View view, Animation animtion, long durationMillis, long offsetMillis) {
		setEffect(animtion, -1, durationMillis, offsetMillis);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animtion);
	}

	/**
	 * Callers set imagePath first; the overridden finish then clears the checked mark.
	 */
	final void close() {
		Intent intentUp = new Intent();
		intentUp.putExtra("USER_PHOTO", imagePath);
		setResult(RESULT_OK, intentUp);
		finish();
	}

	final void hide() {
		// Slides the panel down by one parent height (y from 0.0 to 1.0) while fading out;
		// AnimationSet(false) lets each part keep its own interpolator.
		Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
		Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(translateAnimation);
		as.addAnimation(alphaAnimation);

		baseIn(pictureNamesLayout, as, durationMillis, delayMillis);
		pictureNamesLayout.setVisibility(View.INVISIBLE);
		flag = false;
	}

	private OnItemClickListener pictureListOnItemClickListener() {
		return new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the first cell opens the camera, the rest map to allImages shifted by one
				if (position == 0) {
					// The camera result arrives later, in onActivityResult.
					caManager.requestCamera();
				} else {
					// For example, cell 3 returns allImages index 2.
					imagePath = allImages.get(position - 1).imagePath;
					AlbumActivity.this.close();
				}
			}
		};
	}

	private OnClickListener pictureNamesLayoutOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				hide();
			}
		};
	}

	private OnItemClickListener pictureNamesListOnItemClickListener() {
		return new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the bucket already shown only closes the panel.
				if (position == listViewIndex) {
					hide();
				} else {
					// Moves the single checked mark: with listViewIndex 0 and a tap on 2, entry 0
					// is unchecked and entry 2 is checked.
					pnList.get(listViewIndex).isChecked = false;
					listViewIndex = position;
					pnList.get(listViewIndex).isChecked = true;
					pictureNamesAdapter.notifyDataSetChanged();
					// The grid adapter reads allImages, so the list is refilled in place; the
					// bucket's imageList is copied in, so a later clear leaves the bucket itself
					// intact.
					allImages.clear();
					select.setText(pnList.get(position).bucketName);
					allImages.addAll(pnList.get(position).imageList);
					gridViewadapter.notifyDataSetChanged();
					hide();
				}
			}
		};
	}

	private OnClickListener selectOnClickListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!flag) {
					// hide() only hides pictureNamesLayout, so this outer layout stays visible
					// once it has been shown.
					pictureNamesSuperLayout.setVisibility(View.VISIBLE);
					// Starts one parent height below (y 1.0) and rises into place while fading in,
					// the reverse of hide().
					Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
					Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
					AnimationSet as = new AnimationSet(false);
					as.addAnimation(translateAnimation);
					as.addAnimation(alphaAnimation);

					baseIn(pictureNamesLayout, as, durationMillis, delayMillis);
					flag = true;
				} else {
					hide();
				}
			}
		};
	}

	private void setEffect(Animation animation, int repeatCount, long durationMillis, long offsetMillis) {
		animation.setDuration(durationMillis);
		animation.setStartOffset(offsetMillis);
	}

	@Override
	public void finish() {
		// pnList entries after index 0 are the bucket objects returned by AlbumManager, so the
		// checked mark is cleared on them before leaving; pnList is null until the scan ends.
		if (pnList != null)
			pnList.get(listViewIndex).isChecked = false;
		super.finish();
	}

	@Override
	public int initContentView() {
		return R.layout.album_activity;
	}

	@Override
	public void initDatas() {
		// Uses titleView and bottomBar, so initView must have run first. An alpha of 80 on the
		// Drawable's 0 to 255 scale leaves the bar about 31 percent opaque.
		pm = AlbumManager.getInstance(getApplication());
		caManager = new CameraAlbumManager(this);
		titleView.setText(getResources().getString(R.string.lc_album_image));
		bottomBar.getBackground().setAlpha(80);
		// Handles messages on the thread that creates it, so the adapters are attached on the UI
		// thread after the scan; the message's what value is not read.
		final Handler uiHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				pictures.setAdapter(gridViewadapter);
				pictureNames.setAdapter(pictureNamesAdapter);
			}

		};
		new Thread(new Runnable() {

			@Override
			public void run() {
				// all images
				allImages = new ArrayList<ImageItem>();
				// Flattens every bucket's images into one list, in bucket order.
				for (ImageBucket bucket : pm.getImagesBucketList(false)) {
					for (ImageItem image : bucket.imageList) {
						allImages.add(image);
					}
				}
				// pictureNames
				pnList = new ArrayList<ImageBucket>();
				// Entry 0 is a synthetic bucket holding every image. It starts checked, which
				// matches listViewIndex 0.
				ImageBucket images = new ImageBucket();
				images.bucketName = "全部图片";
				images.imageList = new ArrayList<ImageItem>();
				// This is a copy, not allImages itself, so clearing allImages on a bucket switch
				// keeps this entry's list.
				images.imageList.addAll(allImages);
				images.isChecked = true;
				pnList.add(images);
				// The real buckets follow from index 1, so pnList index n is bucket n-1.
				pnList.addAll(pm.getImagesBucketList(false));
				// adapters
				gridViewadapter = new GridViewAdapter(AlbumActivity.this);
				pictureNamesAdapter = new AlbumNameAdapter(getApplication(), pnList);
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					// ignored
				}
				// The adapters are attached only once this message is handled.
				uiHandler.sendEmptyMessage(1);
			}
		}).start();
	}

	@Override
	public void initListener() {
		titleBackLayout.setOnClickListener(this);
		titleBackLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swaps the arrow to its pressed drawable on down and back on up. Returning false
				// leaves the event unconsumed, so the click listener still receives it.
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					backImage.setBackgroundResource(R.drawable.arrow_left);
				} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					backImage.setBackgroundResource(R.drawable.pressed_left_arrow);
				}
				return false;
			}
		});
		pictures.setOnItemClickListener(pictureListOnItemClickListener());
		select.setOnClickListener(selectOnClickListener());
		pictureNamesLayout.setOnClickListener(pictureNamesLayoutOnClickListener());
		pictureNames.setOnItemClickListener(pictureNamesListOnItemClickListener());
		pictures.setOnItemClickListener(pictureListOnItemClickListener());
		pictureNames.setOnItemClickListener(pictureNamesListOnItemClickListener());
	}

	@Override
	public void initView() {
		pictures = (GridView) findViewById(R.id.id_pictures);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		pictureNamesSuperLayout = (LinearLayout) findViewById(R.id.id_picture_names_layout);
		pictureNamesLayout = (RelativeLayout) findViewById(R.id.id_pictrue_names_list_layout);
		pictureNames = (ListView) findViewById(R.id.id_picture_names);
		select = (TextView) findViewById(R.id.id_select);
		titleView = (TextView) findViewById(R.id.tv_title_value);
		titleBackLayout = (LinearLayout) findViewById(R.id.titleBackLayout);
		backImage = (ImageView) findViewById(R.id.backImage);
	}

	class GridViewAdapter extends BaseAdapter {

		final
		AlbumActivity activity;

		GridViewAdapter(AlbumActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// One extra cell holds the camera tile: 5 images give 6 cells.
			return activity.allImages.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return activity.allImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses recycled cells through the ViewHolder stored as the view tag, inflating a new
			// cell only when none is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity.getApplication()).inflate(R.layout.album_activity_gridview_item, null);
				holder = new ViewHolder();
				holder.picture = (ImageView) convertView.findViewById(R.id.id_picture);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position == 0) {
				// The camera tile takes no image from a decode still running for the view.
				holder.picture.setTag(R.id.image_key, null);
				holder.picture.setImageResource(R.drawable.take_a_picture);
			} else {
				// Cell n shows allImages index n-1. When EUtils.checkNull returns false for the
				// thumbnail path, the full imagePath is loaded; otherwise thumbnailPath is loaded.
				String thumbPath = activity.allImages.get(position - 1).thumbnailPath;
				if (!EUtils.checkNull(thumbPath))
					LruImageManager.getInstance(activity.getApplication()).loadBitmap(activity.allImages.get(position - 1).imagePath, holder.picture);
				else
					LruImageManager.getInstance(activity.getApplication()).loadBitmap(thumbPath, holder.picture);
			}
			return convertView;
		}
	}

	class ViewHolder {
		ImageView picture;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With RESULT_OK, CameraAlbumManager resolves any request code into a path, which is
		// returned at once; any other result leaves the screen open.
		if (resultCode == RESULT_OK) {
			imagePath = caManager.getImagePath(requestCode, data);
			close();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title back area is handled, and it leaves without setting a result here.
		switch (v.getId()) {
		case R.id.titleBackLayout:
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isDown;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes the open panel and returns false. Once the panel is invisible, the
			// next back press goes to the default handling.
			if (pictureNamesLayout.getVisibility() == View.VISIBLE) {
				hide();
				isDown = false;
			} else {
				isDown = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			isDown = super.onKeyDown(keyCode, event);
			break;
		}
		return isDown;
	}
}
