package com.nn.videoshop.widget;

import android.content.res.Resources;

/**
 * Size helper of the SKU search layout.
 */
public class SearchSKULayout {
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
