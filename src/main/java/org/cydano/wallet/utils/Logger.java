/*
 * Android logging wrappers that pass each message to the matching android.util.Log level only when
 * the build enables logging.
 */
package org.cydano.wallet.utils;

import android.util.Log;

import org.cydano.wallet.BuildConfig;

public class Logger {

    /**
     * Read once from the generated BuildConfig when the class loads, so the switch is fixed per
     * build and cannot change at run time.
     */
    private static final boolean LOG_ENABLE = BuildConfig.LOG_PRINT;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE){
            Log.i(tag, msg);
        }
    }

    public static void v(String TAG, String s) {
        if (LOG_ENABLE){
            Log.v(TAG, s);
        }
    }

    public static void d(String TAG, String s) {
        if (LOG_ENABLE){
            Log.d(TAG, s);
        }
    }

    public static void w(String TAG, String s) {
        if (LOG_ENABLE){
            Log.w(TAG, s);
        }
    }

    public static void e(String TAG, String s) {
        if (LOG_ENABLE){
            Log.e(TAG, s);
        }
    }

}
