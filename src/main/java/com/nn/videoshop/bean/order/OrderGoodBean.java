/*
 * Holds one goods line: identifiers, names, prices, stock counts and an update time, mostly
 * getter-only. Only num and checked can be set in code; checked has both setter and getter, while
 * num can be written but has no getter in this class.
 */
package com.nn.videoshop.bean.order;

public class OrderGoodBean {

    private String skuId;
    private String goodsId;
    private String goodsName;
    private String tradeName;
    private String skuName;
    private String unit;
    /**
     * goodsImgUrl and goodsImgurl are two separate fields whose names differ only in letter case;
     * each has its own getter, and a case-sensitive mapper fills them from different keys.
     */
    private String goodsImgUrl;
    private String goodsImgurl;
    private String refundState;
    /**
     * Price, discount and tax are doubles, so sums of them need rounding to cents before display
     * or comparison.
     */
    private double sellPrice;
    private double goodsLessAmount;
    private double goodsTax;
    /**
     * The stock and sell counts are ints that read 0 when absent, so an unset count looks like an
     * empty stock.
     */
    private int realstock;
    private int giveRealstock;
    private int giveSellcount;
    private int lessStock;
    private int sellCount;
    private int num;
    /**
     * updateTime is a long with no unit stated here.
     */
    private long updateTime;
    private boolean checked;

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public String getRefundState() {
        return refundState;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getGoodsLessAmount() {
        return goodsLessAmount;
    }

    public double getGoodsTax() {
        return goodsTax;
    }

    public int getRealstock() {
        return realstock;
    }

    public int getGiveRealstock() {
        return giveRealstock;
    }

    public int getGiveSellcount() {
        return giveSellcount;
    }

    public int getLessStock() {
        return lessStock;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
