package com.nn.videoshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between RecyclerView items: horizontal px to the right of each item, vertical px below it.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontal;
    private int vertical;

    public MyItemDecoration(Context context, int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, horizontal, vertical);
    }
}
