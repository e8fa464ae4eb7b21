/*
 * Every message is written at info level under the fixed tag MyLog.
 */
package com.braverex.jieya;

import android.util.Log;

public class MyLog {
    private static final String TAG = "MyLog";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
