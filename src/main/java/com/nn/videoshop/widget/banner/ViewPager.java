/*
 * Wraps LoopViewPager with a scrollable flag. When the flag is false, both intercepting and
 * handling touches return false, so the pager cannot be swiped.
 */
package com.nn.videoshop.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPager extends LoopViewPager {

    private boolean scrollable = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollable(boolean flag) {
        scrollable = flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown while the base class intercepts is treated as no
        // interception.
        try {
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The flag is checked first, so a disabled pager never passes the touch to the base class.
        return scrollable && super.onTouchEvent(ev);
    }

}
