/*
 * One SKU line: ids, names, quantities, several money amounts and an optional list of child SKUs
 * for a group. It is Serializable so it can be written with Java serialization. A non-empty
 * goodsSkuGroupList also requires ChildSkuBean to be serializable.
 */
package com.nn.videoshop.bean;

import java.io.Serializable;
import java.util.List;

public class GoodSku implements Serializable {

    private long skuId;
    private String cartId;
    private String groupSkuId;
    /**
     * groupSkuIds and buyGroupNums are kept as single strings; this class does no splitting or
     * parsing of them.
     */
    private String groupSkuIds;
    private String buyGroupNums;
    private String videoId;
    private String goodsName;
    private String skuName;
    private String imgUrl;
    private String settlementTopPost;
    private String noDeliveryAranTips;
    /**
     * num is the only quantity with a setter, so callers can change it after loading.
     */
    private int num;
    private int giveSellcount;
    private double price;
    private double appPrice;
    private double taxRate;
    private double kpiMoney;
    /**
     * goodsAmount is stored, not computed; nothing here ties it to price times num.
     */
    private double goodsAmount;
    /**
     * It may be null if it was never filled, so check before iterating.
     */
    private List<ChildSkuBean> goodsSkuGroupList;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getGroupSkuId() {
        return groupSkuId;
    }

    public String getGroupSkuIds() {
        return groupSkuIds;
    }

    public String getBuyGroupNums() {
        return buyGroupNums;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSettlementTopPost() {
        return settlementTopPost;
    }

    public void setSettlementTopPost(String settlementTopPost) {
        this.settlementTopPost = settlementTopPost;
    }

    public String getNoDeliveryAranTips() {
        return noDeliveryAranTips;
    }

    public void setNoDeliveryAranTips(String noDeliveryAranTips) {
        this.noDeliveryAranTips = noDeliveryAranTips;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGiveSellcount() {
        return giveSellcount;
    }

    public double getPrice() {
        return price;
    }

    public double getAppPrice() {
        return appPrice;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getKpiMoney() {
        return kpiMoney;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public List<ChildSkuBean> getGoodsSkuGroupList() {
        return goodsSkuGroupList;
    }
}
