/*
 * Renders one stock-change record of a warehouse entry as a list row. The goods entry supplies the
 * image, name, unit and tax. The warehouse bean supplies the remaining stock, shipper phone, stock
 * change and time. getView inflates or reuses the row through the nested ViewHolder, fills those
 * views, hides the savings and refund labels, and sets the divider from isLast. A tap opens the
 * order detail screen only when the record carries a positive trade id.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.CloudWarehouseBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.util.BBCUtil;

/**
 * 商品
 */

public class OrderItemGoods2 implements OrderContent {
    private OrderGoodBean goodSku;
    private CloudWarehouseBean orderBean;

    /**
     * Must be set through setLast before getView. It controls the divider shown below the row.
     */
    private boolean isLast;


    public OrderItemGoods2(CloudWarehouseBean orderBean, OrderGoodBean goodSku) {
        this.goodSku = goodSku;
        this.orderBean = orderBean;
    }


    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater inflater) {
        final ViewHolder holder;
        // Reuse takes the holder from the tag set when the row was first inflated, so the view
        // lookups happen once per row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // These fixed visibility settings override whatever a recycled row showed before, since
        // this row type never uses the refund label or the collapsed layout.
        holder.tv_refund_state.setVisibility(View.GONE);

        holder.ll_order_good.setVisibility(View.VISIBLE);
        holder.ll_order_hidegood.setVisibility(View.GONE);
        ImageLoadUtils.doLoadImageUrl(holder.iv_goods_image, goodSku.getGoodsImgUrl());
        holder.tv_orderitemitem_allnum.setText("剩余库存："+orderBean.getStock());
        holder.tv_orderitemitem_name.setText(goodSku.getTradeName());
        // The shipper line appears only for a non-empty mobile number. It is hidden otherwise, so
        // a recycled row drops an old number.
        if(!BBCUtil.isEmpty(orderBean.getMobile())){
            holder.tv_fh_phone.setText("发货人："+orderBean.getMobile());
            holder.tv_fh_phone.setVisibility(View.VISIBLE);

        }else{
            holder.tv_fh_phone.setVisibility(View.GONE);
        }
        // Builds the same unit and tax text as the other goods row. The unit comes first, then two
        // spaces only if a unit exists, then the tax percentage when the tax is positive.
        String nametip = goodSku.getUnit() == null ? "" : goodSku.getUnit();

        if(goodSku.getGoodsTax()>0){
            if(!BBCUtil.isEmpty(nametip)){
                nametip += "  ";
            }
            nametip += "税率："+BBCUtil.getBFB(goodSku.getGoodsTax());
        }

        holder.tv_orderitemitem_nametip.setText(nametip);
        holder.tv_ysprice.setVisibility(View.GONE);
        // Positive changes get an explicit plus sign, so 5 shows "+5". A value of -3 shows "-3"
        // and 0 shows "0", straight from the number itself.
        holder.tv_orderitemitem_num.setText((orderBean.getAddStock()>0?"+":"")+orderBean.getAddStock());
        // Appending "000" to the text form of createTime multiplies it by 1000, so 12 becomes
        // "12000". The result is then formatted with the minute-level pattern.
        holder.order_item_time.setText("发生时间："+ DateUtil.timeStamp2Date(orderBean.getCreateTime()+"000","yyyy-MM-dd HH:mm"));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.viewLine.getLayoutParams();
        // The last row hides the divider and clears its inset. Other rows show the divider with a
        // left margin of fab_margin truncated to whole pixels.
        if (isLast) {
            holder.viewLine.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            params.setMargins(((int) context.getResources().getDimension(R.dimen.fab_margin)),
                    0, 0, 0);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A trade id of zero or less gives no order to open, so the tap does nothing.
                if(orderBean.getTradeId()<=0){
                    return;
                }
                int orderType1 = 1;
                // An ifSelf value of 1 opens the detail screen with order type 2; any other value
                // opens it with 1.
                if (orderBean.getIfSelf()==1) {
                    orderType1 = 2;
                }
                Intent intent = new Intent(context, OrderDetialActivity.class);
                intent.putExtra("orderType", orderType1);
                intent.putExtra("tradeId",orderBean.getTradeId());
                // The context must be an Activity because of the cast; 300 is the request code.
                ActivityUtil.getInstance().startResult((Activity) context, intent, 300);

            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_order_good)
        LinearLayout ll_order_good;
        @BindView(R.id.ll_order_hidegood)
        LinearLayout ll_order_hidegood;
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;
        @BindView(R.id.tv_orderitemitem_name)
        TextView tv_orderitemitem_name;
        @BindView(R.id.tv_orderitemitem_nametip)
        TextView tv_orderitemitem_nametip;
        @BindView(R.id.tv_goodprice)
        TextView tv_goodprice;
        @BindView(R.id.tv_ysprice)
        TextView tv_ysprice;
        @BindView(R.id.tv_orderitemitem_num)
        TextView tv_orderitemitem_num;
        @BindView(R.id.tv_goods_hidenum)
        TextView tv_goods_hidenum;
        @BindView(R.id.tv_refund_state)
        TextView tv_refund_state;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_group_tag)
        TextView tv_group_tag;
        @BindView(R.id.order_item_time)
        TextView order_item_time;
        @BindView(R.id.tv_orderitemitem_allnum)
        TextView tv_orderitemitem_allnum;
        @BindView(R.id.tv_n_value)
        TextView tvNValue;
        @BindView(R.id.tv_fh_phone)
        TextView tv_fh_phone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.listview_order_item_item2;
    }
}
