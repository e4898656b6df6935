package com.nn.videoshop.util;

import android.os.Build;

/**
 * Device facts sent with every request.
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
