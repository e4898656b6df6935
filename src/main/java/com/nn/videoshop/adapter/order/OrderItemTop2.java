/*
 * Renders one order-list row for a CloudWarehouseBean, showing its title and trade number, and
 * opens the order detail screen when tapped. getView follows the view-holder pattern. A new view
 * is inflated from getLayout and its ViewHolder is kept as the view's tag. A reused view has that
 * tag read back, so only views made by this row type may be passed in for reuse. Each call rebinds
 * the text and replaces the click listener, so the row always reflects the bean held by this
 * instance.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.CloudWarehouseBean;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.util.BBCUtil;

public class OrderItemTop2 implements OrderContent {
    private CloudWarehouseBean orderBean;

    public OrderItemTop2(CloudWarehouseBean orderBean) {
        this.orderBean = orderBean;
    }

    public CloudWarehouseBean getOrderBean() {
        return orderBean;
    }

    @Override
    public View getView(Context context, View reuseView, LayoutInflater inflater) {
        ViewHolder holder;
        if (reuseView != null) {
            // The cast relies on the reused view having been created by this method, which sets a
            // ViewHolder tag.
            holder = (ViewHolder) reuseView.getTag();
        } else {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            reuseView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(reuseView);
            reuseView.setTag(holder);
        }
        holder.tv_lefttag.setText(orderBean.getTitle());
        // An empty trade number hides the line with GONE, so it takes no space in the row.
        if (!BBCUtil.isEmpty(orderBean.getTradeNo())) {
            holder.tvOrderNo.setVisibility(View.VISIBLE);
            holder.tvOrderNo.setText("订单编号：" + orderBean.getTradeNo());
        } else {
            holder.tvOrderNo.setVisibility(View.GONE);
        }
        reuseView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A trade id of zero or less means there is no order to open, so the tap is
                // ignored.
                if (orderBean.getTradeId() <= 0) {
                    return;
                }
                // The detail screen gets type 2 when getIfSelf() is 1, and type 1 otherwise; for
                // example, ifSelf 0 sends orderType 1.
                int tradeType = 1;
                if (orderBean.getIfSelf() == 1) {
                    tradeType = 2;
                }
                Intent intent_to_orderDetail = new Intent(context,
                        OrderDetialActivity.class);
                intent_to_orderDetail.putExtra("orderType", tradeType);
                intent_to_orderDetail.putExtra("tradeId",
                        orderBean.getTradeId());
                // The context given to getView must be an Activity, or this cast throws when the
                // row is tapped; the result comes back under request code 300.
                ActivityUtil.getInstance().startResult((Activity) context,
                        intent_to_orderDetail, 300);

            }
        });
        return reuseView;
    }

    @Override
    public int getLayout() {
        return R.layout.child_order_item_top2;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    class ViewHolder {
        @BindView(R.id.tv_lefttag)
        TextView tv_lefttag;

        @BindView(R.id.tv_orderitem_orderno)
        TextView tvOrderNo;

        @BindView(R.id.tv_orderitem_status)
        TextView tvStatus;

        @BindView(R.id.tv_zhuli_status)
        TextView tv_zhuli_status;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
