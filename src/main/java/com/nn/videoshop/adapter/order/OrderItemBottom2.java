package com.nn.videoshop.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nn.videoshop.R;

/**
 * Footer row of a cloud-warehouse order block: a spacer that cannot be clicked.
 */
public class OrderItemBottom2 implements OrderContent {

    @Override
    public View getView(Context context, View convertView, LayoutInflater inflater) {
        return convertView != null ? convertView : inflater.inflate(getLayout(), null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_bottom2;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
