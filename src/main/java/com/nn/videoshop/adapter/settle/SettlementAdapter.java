/*
 * Binds each GoodSku of an order being settled to a list row: product image, name, sku name,
 * price, quantity, saved amount, tax and up to two notices above the product. An optional map from
 * sku id text to a gift count, set through setGiveMap, adds a gift label to rows whose sku has a
 * positive count. Tax is worked out per row as the sku's tax rate times its app price. The
 * discount text and the coupon row are hidden on every bind.
 */
package com.nn.videoshop.adapter.settle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

public class SettlementAdapter extends BaseLangAdapter<GoodSku> {
    public static final int GOOD_NORMAL = 1;//正常的商品
    public static final int GOOD_GIFT = 2;//赠送的商品

    /**
     * Keys are skuId turned to text with String.valueOf and values are gift counts held as Double;
     * the field stays null until setGiveMap is called.
     */
    private LinkedTreeMap<String, Double> mMap;
    private int type;
    private int goodType;


    public SettlementAdapter(Activity activity, List<GoodSku> list,int more_limit_time,int isGift) {
        super(activity, R.layout.listview_settlement_good, list);
        this.type = more_limit_time;
        this.goodType = isGift;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int postion, GoodSku goodSku) {
        LinearLayout llSettlementTop = holder.getView(R.id.ll_settlement_top);
        LinearLayout llFanquan = holder.getView(R.id.ll_fanquan);
        TextView tvLeftTip = holder.getView(R.id.tv_left_tip);
        ImageView ivHelpFanquan = holder.getView(R.id.iv_help_fanquan);
        TextView tvFanquan = holder.getView(R.id.tv_fanquan);
        TextView tvPostTip = holder.getView(R.id.tv_post_tip);
        ImageView ivProductImg = holder.getView(R.id.iv_product_img);
        TextView tvProductName = holder.getView(R.id.tv_product_name);
        TextView tvGoodsAmount = holder.getView(R.id.goodsAmount);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvTaxFee = holder.getView(R.id.tv_tax_fee);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvGoodnum = holder.getView(R.id.tv_goodnum);
        TextView tvPostTipTip = holder.getView(R.id.tv_post_tip_tip);
        TextView tvVzhiValue = holder.getView(R.id.tv_vzhi_value);

        TextView tvFreeInfo = holder.getView(R.id.tv_free_info);

        // With the map set, a sku whose skuId is 1001 is looked up under the key "1001"; a value
        // of 2.0 shows as "赠:2件" because intValue drops any fraction, while a missing or
        // non-positive value hides the label with INVISIBLE, so the row keeps its space in the
        // layout.
        if (mMap != null) {
            String skuid = String.valueOf(goodSku.getSkuId());
            Double aDouble = mMap.get(skuid);//赠送的数量
            if (aDouble != null && aDouble > 0) {
                tvFreeInfo.setVisibility(View.VISIBLE);
                tvFreeInfo.setText("赠:" + aDouble.intValue() + "件");
            } else {
                tvFreeInfo.setVisibility(View.INVISIBLE);
            }
        }

        //商品顶部的提示信息（如发货地，发货时间等）
        if (BBCUtil.isEmpty(goodSku.getSettlementTopPost())) {
            llSettlementTop.setVisibility(View.GONE);
        } else {
            llSettlementTop.setVisibility(View.VISIBLE);
            tvPostTip.setText(goodSku.getSettlementTopPost());
        }

        //商品顶部的第二个 提示信息（sku有些差异化，会提示）
        if (BBCUtil.isEmpty(goodSku.getNoDeliveryAranTips())) {
            tvPostTipTip.setVisibility(View.GONE);
        } else {
            tvPostTipTip.setVisibility(View.VISIBLE);
            tvPostTipTip.setText(goodSku.getNoDeliveryAranTips());
        }

        ImageLoadUtils.doLoadImageUrl(ivProductImg, goodSku.getImgUrl());
        tvProductName.setText(goodSku.getGoodsName());
        // The saved amount shows only when above zero; otherwise the text is cleared so a recycled
        // row does not show another product's value.
        if (goodSku.getGoodsAmount()>0){
            tvGoodsAmount.setText("(已省"+goodSku.getGoodsAmount()+"元)");
        }else {
            tvGoodsAmount.setText("");
        }


        tvUnit.setText(goodSku.getSkuName());
        // Example: a tax rate of 0.5 on a price of 30 gives 15.0, which goes through
        // BBCUtil.getDoubleRoundOf and then getDoubleFormat before display; a rate or price of 0,
        // or any product at or below zero, hides the tax line.
        Double taxFee = goodSku.getTaxRate() * goodSku.getAppPrice();
        if (taxFee > 0) {//税费不为0
            tvTaxFee.setVisibility(View.VISIBLE);
            tvTaxFee.setText("税费:¥" + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(taxFee)));
        } else {
            tvTaxFee.setVisibility(View.GONE);
        }
        tvPrice.setText("¥" + BBCUtil.getDoubleFormat(goodSku.getAppPrice()));
        tvVzhiValue.setText(BBCUtil.getDoubleFormat(goodSku.getKpiMoney()));

        tvDiscount.setVisibility(View.GONE);

        tvGoodnum.setText("x" + goodSku.getNum());

        llFanquan.setVisibility(View.GONE);


    }

    /**
     * Replaces the whole gift map and redraws all rows, so it can be called after the adapter is
     * attached to its list.
     */
    public void setGiveMap(LinkedTreeMap<String, Double> giveMap) {
        this.mMap = giveMap;
        notifyDataSetChanged();
    }
}
