/*
 * Static typed accessors over the app-private preferences file named mmkv. Reads return fixed
 * defaults for missing keys, and writes go through apply.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.test.andlang.andlangutil.BaseLangApplication;

/**
 * Persistent key-value store (SharedPreferences file "mmkv").
 */
public class MMKVUtil {

    /**
     * Uses the application instance, so BaseLangApplication.onCreate must have run before any read
     * or write.
     */
    private static SharedPreferences prefs() {
        return BaseLangApplication.getInstance().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get returns the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        // An absent key gives -1, so callers cannot tell it apart from a stored -1.
        return prefs().getInt(key, -1);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
