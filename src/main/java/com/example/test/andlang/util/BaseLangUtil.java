/*
 * Static helpers for the debuggable flag, display size, simple string checks and sizing a ListView
 * to fit all its rows.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.test.andlang.andlangutil.BaseLangApplication;

public class BaseLangUtil {

    public static boolean isApkInDebug() {
        // Reads the debuggable flag of the running app. BaseLangApplication.onCreate must have run
        // so that getInstance is not null.
        return (BaseLangApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getDisplayWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getDisplayHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String str) {
        // matches checks the whole string: 11 digits beginning with 1 and then 3 to 9. A number
        // starting 13 passes; one starting 12, or with 10 or 12 digits, fails.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    public static boolean isNumericStr(String str) {
        // At least one digit and nothing else; an empty string fails.
        return str != null && str.matches("\\d+");
    }

    /**
     * Sizes a ListView (inside a ScrollView) to show all its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) is an unspecified measure spec, so each row reports its natural
            // height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304.
        params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
