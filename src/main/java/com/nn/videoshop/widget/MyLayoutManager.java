/*
 * Hands out RecyclerView layout managers from one shared, stateless instance, with the overload
 * choosing the kind: flow layout, linear list, grid or staggered grid.
 */
package com.nn.videoshop.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyLayoutManager {
    private static volatile MyLayoutManager instance;

    /**
     * Created on first use; the object holds no state, so any instance returns the same managers.
     */
    public static MyLayoutManager getInstance() {
        if (instance == null) {
            instance = new MyLayoutManager();
        }
        return instance;
    }

    public FlowLayoutManager LayoutManager(Context context){
        return new FlowLayoutManager(context,true);
    }
    /**
     * true gives a horizontal list and false a vertical one.
     */
    public LinearLayoutManager LayoutManager(Context context,boolean horizontal){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (horizontal){
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        return layoutManager;
    }
    public GridLayoutManager LayoutManager(Context context, int spanCount){
        return new GridLayoutManager(context,spanCount);
    }
    /**
     * orientation takes StaggeredGridLayoutManager.VERTICAL or HORIZONTAL.
     */
    public StaggeredGridLayoutManager LayoutManager(int spanCount, int orientation){
        return new StaggeredGridLayoutManager(spanCount, orientation);
    }
}
