/*
 * Decides per gesture whether a drag is mostly horizontal or vertical and switches pull-to-refresh
 * on or off to match. ACTION_DOWN resets the summed movement, later non-UP events add to it and
 * pick a direction once either axis reaches mInterval, and ACTION_UP defers to the base layout.
 */
package com.nn.videoshop.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.test.andlang.util.LogUtil;

/**
 * 区分水平与垂直滑动的SwipeRefreshLayout
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mLastPosX; // 上次触摸的X坐标
    private float mLastPosY;  // 上次触摸的Y坐标
    /**
     * Summed absolute X movement since ACTION_DOWN, so back-and-forth motion adds up instead of
     * cancelling out.
     */
    private float mOffsetX; //x轴的需要判断的距离
    private float mOffsetY; //y轴的需要判断的距离
    private int mInterval = 10;   // 开始判断方向的最小移动距离
    /*系统最小滑动距离*/
    private int mTouchSlop;
    /**
     * A value of 2 stops horizontal drags from being intercepted.
     */
    private int lookStatus;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean res = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mOffsetX = 0;
                mOffsetY = 0;
                mLastPosX = event.getX();
                mLastPosY = event.getY();
                res = super.onInterceptTouchEvent(event);
                break;
            default:

                // Example: steps of (3,1), (4,2), (5,1) sum to X 12 and Y 4, so the third step is
                // judged horizontal.
                float px = event.getX();
                // 当前X坐标
                float py = event.getY();
                // 当前Y坐标

                // X方向偏移量的绝对值和
                mOffsetX += Math.abs(px - mLastPosX);
                // Y方向偏移量的绝对值和
                mOffsetY += Math.abs(py - mLastPosY);
                mLastPosX = px;
                mLastPosY = py;

                // 当移动到一定程度才做判断
                if (mOffsetX < mInterval && mOffsetY < mInterval) {
                    // false表示传给子控件，此时为点击事件
                    LogUtil.d("0.0", "false表示传给子控件，此时为点击事件");
                    // Below 10 pixels on both axes, the result stays false and the enabled state
                    // is unchanged.
                    break;
                } else if (mOffsetX < mOffsetY) {
                    // true表示不传给子控件，此时为垂直滚动
                    LogUtil.d("0.0", "true表示不传给子控件，此时为垂直滚动");
                    // Vertical drags turn refreshing back on and still return false.
                    setEnabled(true);
                } else {
                    // false表示传给子控件，此时为水平滚动
                    LogUtil.d("0.0", "false表示传给子控件，此时为水平滚动");
                    res = true;


                    if (lookStatus == 2) {
                        res = false;
                    }
                    // Disabling stops a sideways drag from starting a refresh, and the layout
                    // stays disabled until a later drag is judged vertical.
                    setEnabled(false);
                }

                break;
            // ACTION_CANCEL is not matched here, so it takes the default branch.
            case MotionEvent.ACTION_UP:
                LogUtil.d("0.0", "2222onInterceptTouchEvent");
                res = super.onInterceptTouchEvent(event);
                break;

        }
        return res;
    }
}
