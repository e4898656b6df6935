package com.example.test.andlang.util;

import android.os.SystemClock;

/**
 * Guards against double clicks: true when the same key was clicked less than a second before.
 */
public class ButtonUtil {
    private static final long INTERVAL = 1000;
    private static long lastId;
    private static long lastTime;
    private static long lastTime2;

    public static boolean isFastDoubleClick(long id) {
        long now = SystemClock.uptimeMillis();
        boolean fast = id == lastId && now - lastTime > 0 && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick2() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastTime2 > 0 && now - lastTime2 < INTERVAL;
        lastTime2 = now;
        return fast;
    }
}
