/*
 * Base for list adapters that bind one row layout: it starts with an empty list, and setData swaps
 * in a whole new list and asks the view to redraw.
 */
package com.nn.videoshop.adapter.base;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over one row layout; setData replaces the rows.
 */
public abstract class BaseQuickAdapter<T> extends CommonAdapter<T> {

    public BaseQuickAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<T>());
    }

    public void setData(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
}
