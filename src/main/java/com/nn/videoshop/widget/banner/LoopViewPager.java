/*
 * ViewPager whose single-argument setCurrentItem wraps the index by the adapter's page count.
 */
package com.nn.videoshop.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 循环ViewPager: setCurrentItem past the last page wraps around to the start.
 */
public class LoopViewPager extends androidx.viewpager.widget.ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        // With 4 pages, item 5 becomes 1. Without an adapter or with no pages the index passes
        // through unchanged, and a negative index keeps its sign, so -1 stays -1.
        super.setCurrentItem(adapter != null && adapter.getCount() > 0 ? item % adapter.getCount() : item);
    }
}
