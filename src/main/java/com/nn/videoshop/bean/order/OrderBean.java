/*
 * Holds one order with its goods list and flags. Only ifHideBuy has a setter, so it is the only
 * value code can change after the object is filled.
 */
package com.nn.videoshop.bean.order;

import java.util.List;

public class OrderBean {

    /**
     * tradeId is a long and tradeNo a separate string, so the two are not interchangeable.
     */
    private long tradeId;
    private List<OrderGoodBean> goodsList;
    private boolean ifHideBuy;
    private boolean ifShareTrade;
    private long tradeGroupCreateId;
    private String tradeNo;
    private int status;
    /**
     * realPayAmount is a binary double, so compare it with a tolerance rather than ==.
     */
    private double realPayAmount;
    private boolean ifComment;

    public long getTradeId() {
        return tradeId;
    }

    public List<OrderGoodBean> getGoodsList() {
        return goodsList;
    }

    public boolean isIfHideBuy() {
        return ifHideBuy;
    }

    public void setIfHideBuy(boolean ifHideBuy) {
        this.ifHideBuy = ifHideBuy;
    }

    public boolean isIfShareTrade() {
        return ifShareTrade;
    }

    public long getTradeGroupCreateId() {
        return tradeGroupCreateId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getStatus() {
        return status;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public boolean isIfComment() {
        return ifComment;
    }
}
