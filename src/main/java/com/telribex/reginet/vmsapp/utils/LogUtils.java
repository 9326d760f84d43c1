/*
 * Writes messages to the error log, all under one fixed tag.
 */
package com.telribex.reginet.vmsapp.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "vmsapp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
