/*
 * Reports whether the device has a connected network, asking the system ConnectivityManager
 * through the application context.
 */
package com.example.guide.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.guide.MyApplication;

/**
 * Network state checks (needs ACCESS_NETWORK_STATE).
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null; that case and a network that is not yet
        // connected both count as unavailable.
        return info != null && info.isConnected();
    }
}
