/*
 * Getter-only result of order creation: trade number, amount, SMS check flag, mobile, timer
 * settings and a pay countdown.
 */
package com.nn.videoshop.bean.settle;

public class CreateOrderBean {

    private String tradeNo;
    private double amount;
    /**
     * ifCheckSms is an int, not a boolean, so callers compare it with a number.
     */
    private int ifCheckSms;
    private String mobile;
    private boolean showTimer;
    /**
     * waitSecond and payCountDown read 0 when absent.
     */
    private int waitSecond;
    private int notJoinGroupType;
    private long payCountDown;

    public String getTradeNo() {
        return tradeNo;
    }

    public double getAmount() {
        return amount;
    }

    public int getIfCheckSms() {
        return ifCheckSms;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    public int getNotJoinGroupType() {
        return notJoinGroupType;
    }

    public long getPayCountDown() {
        return payCountDown;
    }
}
