package com.nn.videoshop.widget;

import android.content.Context;

/**
 * 流式布局 whose RecyclerView can wrap its height to the rows (autoMeasure).
 */
public class FlowLayoutManager extends FeedLayoutManager {
    public FlowLayoutManager(Context context, boolean autoMeasure) {
        setAutoMeasureEnabled(autoMeasure);
    }
}
