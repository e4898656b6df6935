/*
 * A GridView that measures its height against an effectively unlimited bound, so it grows to fit
 * all of its rows rather than scrolling within a fixed height.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ObserveGridView extends GridView {
    public ObserveGridView(Context context) {
        super(context);
    }

    public ObserveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits,
        // so only 30 bits hold the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
