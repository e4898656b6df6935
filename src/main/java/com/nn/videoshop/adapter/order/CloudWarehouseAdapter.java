/*
 * Lists warehouse stock lines in a RecyclerView, showing an image, name, SKU, quantity, an
 * optional gift count and update time, and a spacer under the last row. When the second-to-last
 * row binds it sends message 1 to the supplied handler, which the caller can use to load more.
 * getCheckGoods collects the checked lines that are still in stock for the next step.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.OrderGoodBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloudWarehouseAdapter extends RecyclerView.Adapter<CloudWarehouseAdapter.ViewHolder> {

    private List<OrderGoodBean> goodBeans;
    private Activity activity;
    private Handler handler;

    public CloudWarehouseAdapter(Activity activity, List<OrderGoodBean> goodBeans, Handler handler) {
        this.activity = activity;
        // A null list becomes an empty one so getItemCount returns 0. A non-null list is kept by
        // reference, so later changes by the caller show up after a notify call.
        if (goodBeans == null) {
            this.goodBeans = new ArrayList<>();
        } else {
            this.goodBeans = goodBeans;
        }
        this.handler = handler;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_cloud_warehouse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderGoodBean goodBean = goodBeans.get(position);
        // A positive gift stock shows, for example, 3 as "(含赠品3件)"; zero or less hides the view
        // and removes its space.
        if (goodBean.getGiveRealstock() > 0){
            holder.tv_product_give_count.setVisibility(View.VISIBLE);
            holder.tv_product_give_count.setText("(含赠品"+goodBean.getGiveRealstock()+"件)");
        }else {
            holder.tv_product_give_count.setVisibility(View.GONE);
        }
        ImageLoadUtils.doLoadImageUrl(holder.mIvProductImg, goodBean.getGoodsImgurl());
        holder.tvProductName.setText(goodBean.getGoodsName());
        holder.tvProductUnit.setText(goodBean.getSkuName());
        holder.tvProductCount.setText("x" + goodBean.getRealstock());
        if (goodBean.getUpdateTime() > 0) {
            holder.tvUpdateDate.setVisibility(View.VISIBLE);
            // updateTime is in seconds and is scaled to milliseconds; the date pattern carries the
            // label as literal text.
            holder.tvUpdateDate.setText(DateUtil.date(new Date(goodBean.getUpdateTime() * 1000), "更新时间 yyyy-MM-dd HH:mm:ss"));
        } else {
            // INVISIBLE keeps the date line's space, so rows with and without a date have the same
            // height.
            holder.tvUpdateDate.setVisibility(View.INVISIBLE);
        }
        // Only the final row shows the bottom spacer; every other row hides it with GONE, which
        // rebinding requires.
        if (position == getItemCount() -1 ){
            holder.view_bottom.setVisibility(View.VISIBLE);
        }else {
            holder.view_bottom.setVisibility(View.GONE);
        }
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // With 10 items the message fires when position 8 binds. It fires again each time that row
        // is rebound. With only one item the target position is -1, so it never fires.
        if (position == getItemCount() - 2 && handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Changes the adapter's own beans by setting num to 1 on each one selected, and returns those
     * same objects rather than copies. Checked lines with zero real stock are skipped.
     */
    public List<OrderGoodBean> getCheckGoods() {
        List<OrderGoodBean> checkGoods = new ArrayList<>();
        for (OrderGoodBean bean : goodBeans) {
            if (bean.isChecked() && bean.getRealstock() > 0){
                bean.setNum(1);
                checkGoods.add(bean);
            }
        }
        return checkGoods;
    }

    @Override
    public int getItemCount() {
        return goodBeans.size();
    }

    /**
     * The field ids here must match the lookups in the binding class that ButterKnife.bind uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView mIvProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.tv_product_count)
        TextView tvProductCount;
        @BindView(R.id.tv_update_date)
        TextView tvUpdateDate;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.tv_product_give_count)
        TextView tv_product_give_count;
        @BindView(R.id.view_bottom)
        View view_bottom;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
