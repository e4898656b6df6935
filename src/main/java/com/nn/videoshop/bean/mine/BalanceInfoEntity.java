/*
 * Record of one balance entry. It has twelve String fields, covering ids, type codes, reason text,
 * trade number, amounts and a time string, each with a getter and setter. The fields are also
 * public, so code may read or write them directly and skip the accessors. All values, amounts
 * included, stay as strings; nothing here parses, formats or checks them.
 */
package com.nn.videoshop.bean.mine;

import java.io.Serializable;

/**
 * Serializable, so instances can be put into Intent extras. With no serialVersionUID declared, the
 * runtime derives one from the class's shape, so adding or removing fields changes it.
 */
public class BalanceInfoEntity implements Serializable {
    public String id;
    public String userId;
    public String amountType;
    public String createTimeStr;
    /**
     * Three fields are declared on one line, and each still has its own getter and setter below.
     */
    public String reason, childAmountType, month;
    public String reasonTitle;
    public String tradeNo;
    /**
     * The amount is kept as text. Any arithmetic needs parsing by the caller.
     */
    public String addAmount;
    public String currentAmount;
    public String reasonType;

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getChildAmountType() {
        return childAmountType;
    }

    public void setChildAmountType(String childAmountType) {
        this.childAmountType = childAmountType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
