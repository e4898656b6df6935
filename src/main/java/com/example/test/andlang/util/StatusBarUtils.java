/*
 * Status bar helpers: one lets the layout draw under a transparent bar, the other switches the
 * icon colour.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void translateStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // The new flags are ORed into the current ones, so other system UI flags stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark true: dark status-bar icons and text (for a light background).
     */
    public static void setTextColorStatusBar(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from Android M; older versions keep their default
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
