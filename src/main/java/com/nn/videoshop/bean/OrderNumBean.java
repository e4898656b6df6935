/*
 * Holds order counts by status: awaiting payment, awaiting shipment, awaiting receipt, and an
 * ifSndCount value. All are ints that read 0 when never set, so a missing count looks the same as
 * zero. Per its field comment notSendNum already includes unpaid orders, so adding it to notPayNum
 * would count those orders twice.
 */
package com.nn.videoshop.bean;

public class OrderNumBean {

    /**
     * 待付款
     */
    private int notPayNum;
    /**
     * 待发货含待付款
     */

    private int notSendNum;
    /**
     * 待收货
     */

    private int takeNum;
    /**
     * 是否有退款卖
     */
    private int ifSndCount;

    public int getNotPayNum() {
        return notPayNum;
    }

    public void setNotPayNum(int notPayNum) {
        this.notPayNum = notPayNum;
    }

    public int getNotSendNum() {
        return notSendNum;
    }

    public void setNotSendNum(int notSendNum) {
        this.notSendNum = notSendNum;
    }

    public int getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }

    public int getIfSndCount() {
        return ifSndCount;
    }

    public void setIfSndCount(int ifSndCount) {
        this.ifSndCount = ifSndCount;
    }
}
