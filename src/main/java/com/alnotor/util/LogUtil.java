/*
 * Each of the four methods forwards its message unchanged to the matching android.util.Log level.
 */
package com.alnotor.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {

    private final static String TAG = "BuFan";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
