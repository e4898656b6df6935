// Stand-in for GSYVideoPlayer: helpers (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class CommonUtil {

    public static Activity scanForActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context chain that ends in neither an Activity nor a ContextWrapper throws
        // ClassCastException in this stub, whereas GSYVideoPlayer returns null.
        return (Activity) context;
    }
}
