/*
 * Plain holder for withdrawal data: two message strings, three BigDecimal amounts and a list of
 * BankEntity records, each with a getter and setter and no logic. The getters return the stored
 * array and list themselves, so a caller that changes them changes this object. Amounts are
 * BigDecimal, so any rounding or scale is left to the code that fills or reads them.
 */
package com.nn.videoshop.bean.cash;

import java.math.BigDecimal;
import java.util.List;

public class CashOutEntity {
    private String[] withdrawMsg;
    private BigDecimal cashAmount;
    private String explanMsg;
    private BigDecimal noCashAmount;
    private List<BankEntity> bindAccRecodes;
    private BigDecimal saveMoney;

    public String[] getWithdrawMsg() {
        return withdrawMsg;
    }

    public void setWithdrawMsg(String[] withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getExplanMsg() {
        return explanMsg;
    }

    public void setExplanMsg(String explanMsg) {
        this.explanMsg = explanMsg;
    }

    public BigDecimal getNoCashAmount() {
        return noCashAmount;
    }

    public void setNoCashAmount(BigDecimal noCashAmount) {
        this.noCashAmount = noCashAmount;
    }

    public List<BankEntity> getBindAccRecodes() {
        return bindAccRecodes;
    }

    public void setBindAccRecodes(List<BankEntity> bindAccRecodes) {
        this.bindAccRecodes = bindAccRecodes;
    }

    public BigDecimal getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(BigDecimal saveMoney) {
        this.saveMoney = saveMoney;
    }
}
