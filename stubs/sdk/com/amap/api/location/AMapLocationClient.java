/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient, which is not served
 * by any registry. It hands on real fixes from the platform LocationManager (GPS and network
 * providers, at the option's interval, the last known fix first) in AMap's GCJ-02 coordinates, with
 * the city from the platform Geocoder when the option asks for an address. Results arrive on the
 * main thread. Only the members the app calls are here.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位客户端
 */
public class AMapLocationClient {

    private final LocationManager locationManager;

    private final Geocoder geocoder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Geocoder lookups go over the network, so they run off the main thread, one at a time.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    private AMapLocationListener listener;

    private AMapLocationClientOption option = new AMapLocationClientOption();

    /**
     * Whether platform fixes are being taken.
     */
    private boolean started;

    /**
     * Counts stopLocation calls; a result is handed on only if no stop came after it was taken.
     */
    private int session;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(appContext);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * 开始定位：先交出最近一次已知位置，再按间隔交出新位置。没有定位权限时交出错误码 12。
     */
    public void startLocation() {
        stopLocation();
        Location lastKnown = null;
        try {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, option.interval, 0, platformListener,
                        Looper.getMainLooper());
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (lastKnown == null || fix.getTime() > lastKnown.getTime())) {
                    lastKnown = fix;
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(platformListener);
            post(new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION), session);
            return;
        }
        started = true;
        if (lastKnown != null) {
            deliver(lastKnown);
        }
    }

    /**
     * 停止定位：之后不再回调，已在路上的结果也不再交出
     */
    public void stopLocation() {
        started = false;
        session++;
        locationManager.removeUpdates(platformListener);
    }

    /**
     * 销毁客户端
     */
    public void onDestroy() {
        stopLocation();
        listener = null;
        geocodeExecutor.shutdownNow();
    }

    /**
     * The platform providers the option's mode uses, among those this device has.
     */
    private List<String> providers() {
        List<String> wanted = new ArrayList<String>();
        if (option.locationMode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }

    private void deliver(final Location fix) {
        if (!started) {
            return;
        }
        // AMap reports a mock fix it refuses as error code 15; this stub drops it with no
        // callback.
        if (!option.mockEnable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && fix.isFromMockProvider()) {
            return;
        }
        // Unlike AMap, onceLocationLatest is never read here. So it neither implies a single fix
        // nor waits for the most accurate one.
        if (option.onceLocation) {
            // This fix is the one: take no more, but still hand this one on.
            started = false;
            locationManager.removeUpdates(platformListener);
        }
        final int current = session;
        final double[] gcj = wgs84ToGcj02(fix.getLatitude(), fix.getLongitude());
        if (option.needAddress && Geocoder.isPresent()) {
            geocodeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    post(new AMapLocation(fix, gcj[0], gcj[1], findCity(fix)), current);
                }
            });
        } else {
            post(new AMapLocation(fix, gcj[0], gcj[1], null), current);
        }
    }

    /**
     * The locality the platform Geocoder gives for the fix, or null if it gives none.
     */
    private String findCity(Location fix) {
        try {
            List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // No geocoding service reachable: the city stays unknown.
        }
        return null;
    }

    /**
     * Hands the result to the listener on the main thread, unless the client was stopped or
     * destroyed since the result's session began.
     */
    private void post(final AMapLocation location, final int fromSession) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fromSession == session && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * AMap reports positions in GCJ-02, China's offset datum; outside China the two are the same.
     */
    private static double[] wgs84ToGcj02(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lon};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
