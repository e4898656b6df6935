/*
 * Pager tab title that scales with the pager position: full size when selected and MIN_SCALE when
 * not. Between those two states it moves linearly with the enter or leave percent.
 */
package com.nn.videoshop.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 指示器标题: full size when selected, shrinking to MIN_SCALE as the pager moves away from it.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Grows from MIN_SCALE to 1; an enterPercent of 0.4 gives 0.75 + 0.25 × 0.4 = 0.85.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks from 1 to MIN_SCALE; a leavePercent of 0.4 gives 1 − 0.25 × 0.4 = 0.9.
        scale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
