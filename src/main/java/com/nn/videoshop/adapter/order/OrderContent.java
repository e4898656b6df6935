/*
 * Contract for an entry that builds or reuses its view from convertView, reports its layout and
 * says whether it is clickable.
 */
package com.nn.videoshop.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 有商品内容的视图
 */
public interface OrderContent {
    View getView(Context context, View convertView, LayoutInflater inflater);
    int getLayout();
    boolean isClickable();
}
