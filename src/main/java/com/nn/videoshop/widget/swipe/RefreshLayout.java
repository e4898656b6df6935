/*
 * A SwipeRefreshLayout that offers a header-style refresh API. setRefreshHeader ignores its view,
 * the listener is adapted to the base class callback, refreshComplete stops the spinner, and the
 * animation helpers start or stop whatever drawable they are given.
 */
package com.nn.videoshop.widget.swipe;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局 on SwipeRefreshLayout; its spinner stands in for the custom header view.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View header) {
    }

    public void setRefreshListener(OnRefreshListener listener) {
        // The method reference wraps this interface in SwipeRefreshLayout's own listener type.
        setOnRefreshListener(listener::onRefresh);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void startAnim(AnimationDrawable animator) {
        if (animator != null) {
            animator.start();
        }
    }

    public void stopAnim(AnimationDrawable animator) {
        if (animator != null) {
            animator.stop();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
