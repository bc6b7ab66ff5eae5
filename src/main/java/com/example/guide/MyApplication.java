/*
 * Application entry that, once per process, starts push, reads the device id, configures the
 * shared image loader with default placeholders, sets analytics options and creates an empty
 * activity list, publishing itself through a static instance for code without a Context. The steps
 * run in order in onCreate, and the static instance must be assigned before the image loader is
 * built because that builder reads it back.
 */
package com.example.guide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.ixraro.library.push.plugin.PushPluginHolder;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public ImageLoader imageLoader;
    public DisplayImageOptions launcherOptions;
    /**
     * Null until onCreate runs; getInstance returns it.
     */
    private static MyApplication instance = null;
    /**
     * Soft references let the listed activities still be collected when memory is short.
     */
    public List<SoftReference<Activity>> activities;
    public static String deviceId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: initImageLoader passes getInstance() to the configuration builder,
        // which would get null otherwise.
        instance = this;

        // Any exception from push setup is swallowed so the remaining steps still run.
        try {
            initPush();
        } catch (Exception e) {
        }
        // Needs the phone-state permission; without it the id stays empty.
        try {
            deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
        }
        imageLoader = initImageLoader(getApplicationContext());
        launcherOptions = getLauncherOptions();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.a(false);

        activities = new ArrayList<SoftReference<Activity>>();
    }

    private void initPush() {
        PushPluginHolder.getPlugin().initialize(this, true);

    }

    /**
     * Configures the global ImageLoader singleton and returns it.
     */
    public ImageLoader initImageLoader(Context context) {
        // Default options for every display call that passes none: one placeholder for loading,
        // empty URI and failure, cached in memory and on disk, decoded as RGB_565 at two bytes per
        // pixel.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.user)
                .showImageForEmptyUri(R.mipmap.user)
                .showImageOnFail(R.mipmap.user).cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Threads run at NORM_PRIORITY - 2 = 3; the disk cache holds 50 * 1024 * 1024 = 52,428,800
        // bytes under MD5-hashed file names; LIFO loads the newest request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getInstance()).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
        return ImageLoader.getInstance();
    }

    public DisplayImageOptions getLauncherOptions() {
        return createDisplayOptions(R.mipmap.ixraro_launcher);
    }

    /**
     * Same placeholder for loading, empty URI and failure; images are rotated by their EXIF
     * orientation and scaled exactly to the target size.
     */
    public DisplayImageOptions createDisplayOptions(
            final int defaultImageResourceId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageResourceId)
                .showImageForEmptyUri(defaultImageResourceId)
                .showImageOnFail(defaultImageResourceId).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

}
