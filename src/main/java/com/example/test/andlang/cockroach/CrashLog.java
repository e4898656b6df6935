package com.example.test.andlang.cockroach;

import android.util.Log;

/**
 * Records non-fatal exceptions (in the log).
 */
public class CrashLog {

    public static void postExcForOther(Throwable e, String message, String source) {
        Log.e("CrashLog", source + ": " + message, e);
    }
}
