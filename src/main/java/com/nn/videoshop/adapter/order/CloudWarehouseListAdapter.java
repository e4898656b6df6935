/*
 * Backs a ListView of warehouse ledger entries made of top, content and bottom item kinds, each of
 * which builds its own view. Binding the second-to-last row asks the presenter for the next page
 * when it reports more data, using the stored goods and SKU ids. setGoodsAndSkuId changes which
 * goods those later requests target.
 */
package com.nn.videoshop.adapter.order;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nn.videoshop.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 云仓库详情Adapter
 */

public class CloudWarehouseListAdapter extends BaseAdapter {
    /**
     * Must equal the number of distinct values getItemViewType can return (0, 1 and 2), since
     * ListView sizes its recycling pools from it.
     */
    private final int TYPE_COUNT = 3;
    private final int TYPE_TOP = 0;
    private final int TYPE_CONTENT = 1;
    private final int TYPE_BOTTOM = 2;
    private List<OrderContent> orderContents;
    private LayoutInflater mIflater;
    private Context context;
    private OrderPresenter presenter;
    private String goodsId;
    private String skuId;

    public CloudWarehouseListAdapter(Context context, List<OrderContent> orderContents, OrderPresenter presenter,String goodsId,String skuId) {
        this.context = context;
        if (orderContents != null) {
            this.orderContents = orderContents;
        } else {
            this.orderContents = new ArrayList<>();
        }
        mIflater = LayoutInflater.from(context);
        this.skuId = skuId;
        this.goodsId = goodsId;
        this.presenter = presenter;
    }


    @Override
    public int getItemViewType(int position) {
        // OrderItemTop2 maps to top and OrderItemBottom2 to bottom; every other OrderContent
        // counts as content.
        if (orderContents.get(position) instanceof OrderItemTop2) {
            return TYPE_TOP;
        } else if (orderContents.get(position) instanceof OrderItemBottom2) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return orderContents.size();
    }

    @Override
    public Object getItem(int position) {
        return orderContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows whose item reports not clickable are disabled and ignore taps.
        return orderContents.get(position).isClickable();
    }

    public void setGoodsAndSkuId(String goodsId,String skuId){
        this.goodsId = goodsId;
        this.skuId = skuId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For example, with 20 entries the request fires while position 18 is drawn. It repeats on
        // every redraw of that row while haveMore stays true.
        if (position ==getCount() - 2 && presenter != null &&presenter.haveMore){
            Log.d("test_demo","加载");
            presenter.reqTradeWarehouseBilllog(true,goodsId,skuId);
        }
        // Because of getItemViewType, the convertView passed in always comes from a row of the
        // same kind.
        return orderContents.get(position).getView(context, convertView, mIflater);
    }

    public List<OrderContent> getOrderContents() {
        return orderContents;
    }
}
