/*
 * A pull-to-refresh container that passes clearly sideways drags to its children instead of
 * claiming them for a refresh.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    //最小识别距离
    private int mTouchSlop;
    private float mPrevX;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distance is counted from the touch-down point, not from the previous move event.
                mPrevX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                // With a touch slop of 16 px the cut-off is 76 px. A move 80 px sideways from the
                // down point returns false, while a 50 px move goes on to the normal refresh
                // check.
                float xDiff = Math.abs(eventX - mPrevX);
                //横向拖动超过阈值时不拦截，交给子控件处理
                if(xDiff > mTouchSlop+60 ){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
