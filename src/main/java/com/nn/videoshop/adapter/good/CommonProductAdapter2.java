/*
 * Shows a RecyclerView of goods rows from a list the caller owns. The adapter keeps that same list
 * object, so items the host appends after a page load appear once the host notifies the adapter.
 * Each bind fills the row, may signal the handler and installs a click listener that carries the
 * goods id to the product page.
 */
package com.nn.videoshop.adapter.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

/**
 * 商品列表: one row per goods; a tap opens the product page. Binding the second-to-last row sends
 * message loadMore to the handler so the host loads the next page.
 */
public class CommonProductAdapter2 extends RecyclerView.Adapter<CommonProductAdapter2.ViewHolder> {
    private Activity activity;
    private List<GoodBean> goodBeanList;
    private Handler handler;
    /**
     * The message code sent to handler when the list nears its end; any int the host agrees on.
     */
    private int loadMore;
    private int type;

    public CommonProductAdapter2(Activity activity, List<GoodBean> goodBeanList, Handler handler, int loadMore) {
        this.activity = activity;
        this.goodBeanList = goodBeanList;
        this.handler = handler;
        this.loadMore = loadMore;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_common_product2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GoodBean item = goodBeanList.get(position);
        ImageLoadUtils.doLoadImageUrl(holder.iv_good_img, item.getImgUrl());
        holder.tv_good_name.setText(item.getGoodsName());
        holder.tv_good_price.setText("¥" + BBCUtil.getDoubleFormat(item.getAppPrice()));
        // Fires each time that row is bound, including rebinds after scrolling back, so the host
        // may get the message more than once per page. With 10 items it fires at position 8. A
        // one-item list never matches, since 1 - 2 is -1.
        if (handler != null && position == getItemCount() - 2) {
            handler.sendEmptyMessage(loadMore);
        }
        // A new listener on each bind captures this row's item, so a recycled view opens the goods
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("takeType", 1);
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row binds and the handler is never signaled.
        return goodBeanList == null ? 0 : goodBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_good_img;
        TextView tv_good_name;
        TextView tv_good_price;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_good_img = itemView.findViewById(R.id.iv_good_img);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_good_price = itemView.findViewById(R.id.tv_good_price);
        }
    }
}
