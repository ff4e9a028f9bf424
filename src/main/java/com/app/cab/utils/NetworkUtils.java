/*
 * Two static checks, each read fresh at the moment of the call. One asks the application's
 * ConnectivityManager for the active network, and the other reads the state of external storage.
 */
package com.app.cab.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.za.app.cab.application.SystemApplication;

/**
 * Whether the network and the external storage can be used now.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) SystemApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A device with no active network gives null info, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
