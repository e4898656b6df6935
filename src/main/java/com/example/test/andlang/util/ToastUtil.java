package com.example.test.andlang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /** Shown on the main thread: a call from another thread (a page's bridge) is posted there. */
    public static void show(Context context, String msg, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, msg, duration));
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
