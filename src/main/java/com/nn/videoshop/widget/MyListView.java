package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView that grows to show all its rows (for use inside a scroll view).
 */
public class MyListView extends MyListView2 {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
