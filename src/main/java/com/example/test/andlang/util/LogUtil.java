/*
 * Thin wrappers over android.util.Log at debug and error level.
 */
package com.example.test.andlang.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "andlang";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Uses the fixed andlang tag when the caller gives none.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
