/*
 * Asks the system connectivity service for the active network and returns true only when one
 * exists and is connected; a missing service or no active network gives false.
 */
package com.brinerio.matchscoring.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection now.
 */
public class ServiceManager {
    private final Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
