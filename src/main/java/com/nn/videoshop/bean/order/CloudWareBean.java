/*
 * Holds text for a profit summary and one promoted item: total profit, cumulative marketing spend,
 * a title, and the item's description, current price, image address and name. Every field is a
 * String with plain accessors.
 */
package com.nn.videoshop.bean.order;

/**
 * Amounts such as totalPrice stay as text, so any arithmetic needs parsing first, and a field left
 * unset returns null from its getter.
 */
public class CloudWareBean {

    /**
     * 总的利润
     */
    private String totalPrice;

    /**
     * 累计营销支出
     */
    private String totalKpiAmount;

    /**
     * 标题文案
     */
    private String amountText;

    /**
     * 商品活动详细文案
     */
    private String sixVipGoodsText;

    /**
     * 商品现价
     */
    private String sixVipGoodsAmount;

    /**
     * 商品图片地址
     */
    private String sixVipGoodsImgUrl;

    /**
     * 商品名称
     */
    private String sixVipGoodsName;


    /**
     * Returns the text exactly as it was set, with no formatting or rounding applied here.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalKpiAmount() {
        return totalKpiAmount;
    }

    public void setTotalKpiAmount(String totalKpiAmount) {
        this.totalKpiAmount = totalKpiAmount;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getSixVipGoodsText() {
        return sixVipGoodsText;
    }

    public void setSixVipGoodsText(String sixVipGoodsText) {
        this.sixVipGoodsText = sixVipGoodsText;
    }

    public String getSixVipGoodsAmount() {
        return sixVipGoodsAmount;
    }

    public void setSixVipGoodsAmount(String sixVipGoodsAmount) {
        this.sixVipGoodsAmount = sixVipGoodsAmount;
    }

    public String getSixVipGoodsImgUrl() {
        return sixVipGoodsImgUrl;
    }

    public void setSixVipGoodsImgUrl(String sixVipGoodsImgUrl) {
        this.sixVipGoodsImgUrl = sixVipGoodsImgUrl;
    }

    public String getSixVipGoodsName() {
        return sixVipGoodsName;
    }

    public void setSixVipGoodsName(String sixVipGoodsName) {
        this.sixVipGoodsName = sixVipGoodsName;
    }



}
