/*
 * A CoordinatorLayout that stops intercepting a gesture once the horizontal travel since
 * ACTION_DOWN goes past the system touch slop plus 60 pixels. Wide sideways drags then reach the
 * children. The X position of the down event is the only state kept between calls. Every other
 * case falls through to the parent's own interception.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 横向拖动距离较大时不拦截触摸事件，交给子控件处理
 */
public class MyCoordinatorLayout  extends CoordinatorLayout {
    /**
     * The scaled touch slop from ViewConfiguration, in pixels. It is read in each constructor.
     */
    private int mTouchSlop;
    private float mPrevX;
    public MyCoordinatorLayout(@NonNull Context context) {
        super(context);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the gesture starts. Each later move is measured from here, not
                // from the previous move.
                mPrevX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                // The absolute value makes left and right drags count the same.
                float xDiff = Math.abs(eventX - mPrevX);

                //横向拖动距离大于mTouchSlop + 60时，不拦截，交给子控件处理
                if(xDiff > mTouchSlop + 60 ){
                    // For example, with a slop of 24 the threshold is 84 px, so a 90 px sideways
                    // move returns false and the child keeps the events.
                    return false;
                }
        }
        // Moves under the threshold and all other actions are left to CoordinatorLayout's normal
        // decision.
        return super.onInterceptTouchEvent(ev);
    }
}
