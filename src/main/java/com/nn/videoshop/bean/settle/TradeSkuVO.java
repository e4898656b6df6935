/*
 * Carries one settlement line item as a Serializable value object. Identifiers are strings,
 * quantities are ints and one id is a long. Each is exposed through a plain getter and setter with
 * no validation or derived values.
 */
package com.nn.videoshop.bean.settle;

import java.io.Serializable;

/**
 * 结算页面相关的bean
 */
public class TradeSkuVO implements Serializable {
    private String cartId;
    private String goodsId;
    /**
     * Primitive counts default to 0 when never set, so a zero cannot be told apart from an unset
     * value.
     */
    private int num;
    private String skuId;
    /**
     * Independent of num: the setter accepts any int, negatives included, with no cross-check.
     */
    private int refundNum;
    private long withinBuyId;//阶梯控制id
    private String videoId;//视频ID
    private int giveSellcount;//商品赠送件数
    private String groupSkuId; //组合Skuid
    /**
     * Kept as a String rather than an int, so parsing is left to callers and the value may be
     * null.
     */
    private String buyGroupNums; //用户购买的组合套数

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }


    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public long getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(long withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getGiveSellcount() {
        return giveSellcount;
    }

    public void setGiveSellcount(int giveSellcount) {
        this.giveSellcount = giveSellcount;
    }

    public String getGroupSkuId() {
        return groupSkuId;
    }

    public void setGroupSkuId(String groupSkuId) {
        this.groupSkuId = groupSkuId;
    }

    public String getBuyGroupNums() {
        return buyGroupNums;
    }

    /**
     * Stores the string exactly as given, without trimming or parsing.
     */
    public void setBuyGroupNums(String buyGroupNums) {
        this.buyGroupNums = buyGroupNums;
    }
}
