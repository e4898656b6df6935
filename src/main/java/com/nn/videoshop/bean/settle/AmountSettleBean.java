/*
 * Getter-only set of settlement amounts, messages and flags for one checkout; nothing here
 * computes any total from the others.
 */
package com.nn.videoshop.bean.settle;

public class AmountSettleBean {

    /**
     * Amounts are binary doubles: 0.1 + 0.2 gives 0.30000000000000004, so totals built from these
     * fields need rounding to cents before display or comparison.
     */
    private double sumAmount;
    private double goodsAmountTotal;
    private double activityReduce;
    private double couponAmount;
    private double sumPostage;
    private double totalAmount;
    private double realPayAmount;
    private double cashAmount;
    private String needPopSureStr;
    private String balancePayMsg;
    private String gradeLessStr;
    private boolean canUseCash;
    /**
     * payAmount is a boolean read through isPayAmount, while canUseCash is read through
     * getCanUseCash.
     */
    private boolean payAmount;
    private boolean signAgree;
    /**
     * userGrade is an int that reads 0 when absent.
     */
    private int userGrade;

    public double getSumAmount() {
        return sumAmount;
    }

    public double getGoodsAmountTotal() {
        return goodsAmountTotal;
    }

    public double getActivityReduce() {
        return activityReduce;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getSumPostage() {
        return sumPostage;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public String getNeedPopSureStr() {
        return needPopSureStr;
    }

    public String getBalancePayMsg() {
        return balancePayMsg;
    }

    public String getGradeLessStr() {
        return gradeLessStr;
    }

    public boolean getCanUseCash() {
        return canUseCash;
    }

    public boolean isPayAmount() {
        return payAmount;
    }

    public boolean isSignAgree() {
        return signAgree;
    }

    public int getUserGrade() {
        return userGrade;
    }
}
