/*
 * Process-wide holder for the app: it tracks open activities and keeps static fields that other
 * screens read, such as position, city code, user info and counters. On start-up it sets up the
 * JPush client, the image loader and a location request. onCreate calls registerLocationService
 * with this object as the listener. The first non-null AMap fix is copied into the static
 * latitude, longitude and cityCode, then stopLocation tears the manager down, so later fixes are
 * not recorded. onTerminate finishes tracked activities, stops location and ends the process.
 */
package com.sc.ewash.application;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.AMapLocationListener;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.FileUtils;
import com.sc.ewash.utils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Application
 */
public class EApplication extends Application implements AMapLocationListener, Runnable {
    public static int SHOW_GUIDE_PAGE = 0;
    public static String DETAILS_ID = "";
    /**
     * latitude and longitude stay 0, and cityCode stays empty, until the first fix reaches
     * onLocationChanged, so readers see 0,0 before then.
     */
    public static double latitude = 0;
    public static double longitude = 0;
    public static String cityCode = "";
    public static UserInfo userInfo = new UserInfo();
    public static int width = 0;
    public static int height = 0;
    public static int unReadMsgCount = 0;
    /**
     * Holds activities registered through addActivity. removeActivity, removeNotActivity and
     * finishAll all finish entries, but only removeActivity takes an entry out of this list.
     */
    private List<Activity> activitys = new ArrayList<Activity>();
    public Activity activity;
    private LocationManagerProxy aMapLocManager = null;
    private Handler handler = new Handler();


    public void addActivity(Activity activity) {
        // Both branches add only when the activity is absent, since an empty list cannot contain
        // it, so the list never holds duplicates.
        if (activitys.size() == 0) {
            activitys.add(activity);
        } else {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        // An activity that was never added is left alone and not finished.
        if (activitys.contains(activity)) {
            activitys.remove(activity);
            activity.finish();
        }
    }

    /**
     * 列表中不含该Activity时关闭所有Activity
     *
     * @param activity
     */
    public void removeNotActivity(Activity activity) {
        // The contains test checks the argument, not entry i. So either every non-null entry is
        // finished, when the argument is untracked, or none is. Entries stay in the list either
        // way.
        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i) != null) {
                if (activitys.contains(activity)) {
                } else {
                    activitys.get(i).finish();
                }
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        // Finished activities are not removed, so the list keeps its references after this loop.
        for (int i = 0; i < activitys.size(); i++) {
            if (activitys.get(i) != null) {
                activitys.get(i).finish();
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /** 极光推送初始化*/
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        //注册图片下载
        if (FileUtils.isSdCard()) {
            // The cache directory is created before it is handed to UnlimitedDiskCache below.
            FileUtils.createFile(Constants.FILE_CACHE_PATH);
            File cacheDir = new File(Constants.FILE_CACHE_PATH);
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .memoryCacheExtraOptions(389, 636) //允许设置每一个图片的最大大小
                    .threadPoolSize(3) //设置线程池的大小
                    .threadPriority(3)  //设置线程的优选级
                    .denyCacheImageMultipleSizesInMemory()
                    .tasksProcessingOrder(QueueProcessingType.LIFO) //加入对象的方式 后进先出
                    .memoryCache(new LruMemoryCache(4 * 1024 * 1024)) //内存缓存4MB
                    .diskCache(new UnlimitedDiskCache(cacheDir))//文件缓存目录
                    .imageDownloader(new BaseImageDownloader(getApplicationContext(), 10000, 30000) {
                        // 下载地址同请求一样经过 ewash.server 设置
                        @Override
                        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                            return super.getStreamFromNetwork(OkHttpUtils.server(imageUri), extra);
                        }
                    }) //连接超时10秒，读取超时30秒
                    .writeDebugLogs()
                    .build();//开始构建

            // init runs only in the SD-card branch; without a card the loader stays uninitialized
            // and only a toast is shown.
            ImageLoader.getInstance().init(config);
        } else {
            Toast.makeText(getApplicationContext(), "没有找到sd卡", Toast.LENGTH_SHORT).show();
        }
        // Location setup runs after push and image setup, whether or not a card was found.
        registerLocationService();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes are ignored, and the request keeps running.
        if (location != null) {
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            // This local cityCode shadows the static field, which is why the assignments below are
            // qualified with EApplication.
            String cityCode = location.getAdCode();
            EApplication.latitude = geoLat;
            EApplication.longitude = geoLng;
            EApplication.cityCode = cityCode;
            // Stopping after the first fix means the stored position is never refreshed later in
            // the process.
            stopLocation();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void run() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        finishAll();
        stopLocation();  //停止定位
        // Finishing activities and stopping location come first because exit(0) ends the process
        // and does not return.
        System.exit(0);
    }

    public void registerLocationService() {
        aMapLocManager = LocationManagerProxy.getInstance(this);
        aMapLocManager.requestLocationData("lbs", -1, 10, this);
        // Posts this object's run() on handler 12000 ms later; run() has an empty body.
        handler.postDelayed(this, 12000);//12秒后回调run()
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destroy();
        }
        // Nulling the field makes a later call skip the teardown, for example from onTerminate
        // after a fix has already stopped location.
        aMapLocManager = null;
    }
}
