/*
 * A ViewPager whose swipe paging stays off until isScroll becomes true through setScroll or
 * setNoScroll; page changes made from code are not affected.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    private boolean isScroll;

    /**
     * Writes the same flag as setScroll, so passing true turns swiping on.
     */
    public void setNoScroll(boolean isPaging) {
        this.isScroll = isPaging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while paging is off leaves touches to the child views.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else { // 不可滑动时消费触摸事件
            // Consumes the event so it is not passed on to parent views.
            return true;
        }
    }

    /**
     * 设置是否横刷
     *
     * @param isScroll 是否可以横向滑动
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
