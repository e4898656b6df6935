/*
 * Renders one purchased goods line of an order into a reusable list row, and opens the order
 * detail screen when the row is tapped. The constructor takes the order, the goods entry, a
 * hidden-goods count and an order type. getView inflates or reuses the row and reaches its views
 * through the nested ViewHolder. It fills the image, name, unit and tax text, price, savings,
 * quantity, giveaway and refund label, then sets the divider margin from isLast. setLast only
 * takes effect if it is called before getView. The click listener reads ifShowYjbh and map only
 * when the row is tapped.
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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.util.BBCUtil;

import java.util.HashMap;

public class OrderItemGoods implements OrderContent {
    private OrderGoodBean goodSku;
    private OrderBean orderBean;
    private boolean isLast;
    /**
     * The constructor always replaces this default. Only the ifShowYjbh flag derived from it is
     * read later.
     */
    private int orderType=1;
    private int hideCount;
    /**
     * True only when the constructor receives orderType 4; orderType 1, for example, sets it
     * false. It is sent to the detail screen as the ifShowYjbh extra.
     */
    private boolean ifShowYjbh = true;

    /**
     * Passed unchanged to the detail screen as the map extra. It stays null unless setMap is
     * called, and then the extra is null.
     */
    private HashMap<String, Double> map;

    public HashMap getMap() {
        return map;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    /**
     * hideCount is shown only in the collapsed layout, as the number of goods.
     */
    public OrderItemGoods(OrderBean bean, OrderGoodBean goodSku, int hideCount, int orderType) {
        this.goodSku = goodSku;
        this.orderBean = bean;
        this.hideCount = hideCount;
        this.orderType = orderType;
        if(orderType!=4){
            ifShowYjbh = false;
        }
    }


    /**
     * Marks the row as the last in its group, so getView removes the divider's left inset.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater inflater) {
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the view lookups run only
        // once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Reset first because a recycled row may still show the refund label of the goods it
        // displayed before. The refund branch below turns the label back on when it is needed.
        holder.tv_refund_state.setVisibility(View.GONE);

        int giveSellcount = goodSku.getGiveSellcount();
        // A giveaway count of 2 shows "赠:2件". Zero or less hides the label with INVISIBLE, which
        // keeps its space in the layout, unlike GONE.
        if(giveSellcount>0){
            holder.tvFree.setVisibility(View.VISIBLE);
            holder.tvFree.setText("赠:"+giveSellcount+"件");
        }else{
            holder.tvFree.setVisibility(View.INVISIBLE);
        }
        orderBean.setIfHideBuy(false);
        if(!orderBean.isIfHideBuy()) {
            holder.ll_order_good.setVisibility(View.VISIBLE);
            holder.ll_order_hidegood.setVisibility(View.GONE);
            ImageLoadUtils.doLoadImageUrl(holder.iv_goods_image, goodSku.getGoodsImgUrl());
            holder.tv_orderitemitem_name.setText(goodSku.getTradeName());
            // A null unit becomes an empty string, so the tax suffix below is appended without a
            // leading "null".
            String nametip = goodSku.getUnit() == null ? "" : goodSku.getUnit();

            if(goodSku.getGoodsTax()>0){
                // Two spaces separate the unit from the tax only when a unit exists. A null unit
                // with a positive tax gives just "税率：" followed by the percentage text.
                if(!BBCUtil.isEmpty(nametip)){
                    nametip += "  ";
                }
                nametip += "税率："+BBCUtil.getBFB(goodSku.getGoodsTax());
            }

            holder.tv_orderitemitem_nametip.setText(nametip);
            holder.tv_goodprice.setText("¥" + BBCUtil.getDoubleFormat(goodSku.getSellPrice()));
            // The savings amount appears only when it is positive. Zero hides the view, so a
            // recycled row drops an earlier amount.
            if (goodSku.getGoodsLessAmount() > 0) {
                holder.tv_ysprice.setVisibility(View.VISIBLE);
                holder.tv_ysprice.setText("（已省" + BBCUtil.getDoubleFormat(goodSku.getGoodsLessAmount()) + "元）");
            } else {
                holder.tv_ysprice.setVisibility(View.GONE);
            }
            holder.tv_orderitemitem_num.setText("X" + goodSku.getSellCount());
            // An empty refund state keeps the label hidden, as reset above. Otherwise the string
            // is parsed as a number, and codes 1 to 4 show fixed texts in the main black color.
            if (!BBCUtil.isEmpty(goodSku.getRefundState())) {
                holder.tv_refund_state.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setTextColor(context.getResources().getColor(R.color.colorMainBlack));
                switch (Integer.parseInt(goodSku.getRefundState())) {
                    case 0:
                        holder.tv_refund_state.setText("");
                        holder.tv_refund_state.setVisibility(View.GONE);
                        // Code 0 shows no refund text. The label comes back only to report missing
                        // stock: lessStock 3, for example, shows "待补货库存*3" in the secondary text
                        // color.
                        if (goodSku.getLessStock() > 0) {
                            holder.tv_refund_state.setVisibility(View.VISIBLE);
                            holder.tv_refund_state.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                            holder.tv_refund_state.setText("待补货库存*" + goodSku.getLessStock());
                        }

                        break;

                    case 1:
                        holder.tv_refund_state.setText("等待退款");
                        break;
                    case 2:
                        holder.tv_refund_state.setText("退款成功");
                        break;
                    case 3:
                        holder.tv_refund_state.setText("退款驳回");
                        break;
                    case 4:
                        holder.tv_refund_state.setText("退款关闭");
                        break;
                }
            }
        }else{
            holder.ll_order_good.setVisibility(View.GONE);
            holder.ll_order_hidegood.setVisibility(View.VISIBLE);
            if(orderBean.getTradeGroupCreateId()>0){
                holder.tv_group_tag.setVisibility(View.VISIBLE);
            }else{
                holder.tv_group_tag.setVisibility(View.GONE);
            }
            holder.tv_goods_hidenum.setText("共"+hideCount+"件商品");
        }

        // Inner rows get a left divider margin of fab_margin truncated to whole pixels, and the
        // last row gets zero. The cast means the divider's parent must be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.viewLine.getLayoutParams();
        if (isLast) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(((int) context.getResources().getDimension(R.dimen.fab_margin)),
                    0, 0, 0);
        }

        // A new listener is set on every bind, so a recycled row opens the order it shows now, not
        // the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int orderType1 = 1;
                // Shared trades open the detail screen with order type 2 and all others with 1.
                // This value does not depend on the orderType given to the constructor.
                if (orderBean.isIfShareTrade()) {
                    orderType1 = 2;
                }
                Intent intent = new Intent(context, OrderDetialActivity.class);
                intent.putExtra("orderType", orderType1);
                intent.putExtra("tradeId",orderBean.getTradeId());
                intent.putExtra("ifShowYjbh", ifShowYjbh);
                intent.putExtra("map", map);
                // The context must be an Activity because of the cast; 300 is the request code
                // passed along.
                ActivityUtil.getInstance().startResult((Activity) context, intent, 300);

            }
        });

        return convertView;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills from the ids in the annotations. It is
     * stored as the row's tag so the row can be reused.
     */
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
        @BindView(R.id.tv_free)
        TextView tvFree;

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
        return R.layout.listview_order_item_item;
    }
}
