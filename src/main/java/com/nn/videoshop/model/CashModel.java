/*
 * Holds nine independent values as fields on a BaseLangViewModel subclass: a UserAccount, lists of
 * BankBean, IncomeData, ProtocolBean and BalanceInfoEntity, a ProtocolStatus, a success flag and a
 * CashOutEntity. Each field is reached only through its own getter and setter. These pass
 * references straight through with no validation, copying or cross-field logic, so callers share
 * whatever instances they store.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.cash.BankBean;
import com.nn.videoshop.bean.cash.CashOutEntity;
import com.nn.videoshop.bean.mine.BalanceInfoEntity;
import com.nn.videoshop.bean.mine.IncomeData;
import com.nn.videoshop.bean.mine.ProtocolBean;
import com.nn.videoshop.bean.mine.ProtocolStatus;

import java.util.List;

public class CashModel extends BaseLangViewModel {
    private UserAccount userAccount;
    private List<BankBean> bankList;
    private List<IncomeData> incomeDataList;
    /**
     * This list is kept apart from incomeDataList, so setting one never changes the other; both
     * start as null.
     */
    private List<IncomeData> incomeDataDetialList;
    private ProtocolStatus protocolStatus;
    private List<ProtocolBean> protocolBeans;
    private List<BalanceInfoEntity> balanceInfoEntities;
    /**
     * Starts at false, the same as the Java default, and stays false until setCashSuccess(true)
     * runs; nothing in this class resets it afterwards.
     */
    private boolean cashSuccess = false;
    private CashOutEntity cashOutEntity;

    public List<ProtocolBean> getProtocolBeans() {
        return protocolBeans;
    }

    public void setProtocolBeans(List<ProtocolBean> protocolBeans) {
        this.protocolBeans = protocolBeans;
    }

    public ProtocolStatus getProtocolStatus() {
        return protocolStatus;
    }

    public void setProtocolStatus(ProtocolStatus protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every other
     * reader of this model.
     */
    public List<IncomeData> getIncomeDataDetialList() {
        return incomeDataDetialList;
    }

    public List<IncomeData> getIncomeDataList() {
        return incomeDataList;
    }

    public void setIncomeDataList(List<IncomeData> incomeDataList) {
        this.incomeDataList = incomeDataList;
    }

    public void setIncomeDataDetialList(List<IncomeData> incomeDataDetialList) {
        this.incomeDataDetialList = incomeDataDetialList;
    }

    public List<BankBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankBean> bankList) {
        this.bankList = bankList;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isCashSuccess() {
        return cashSuccess;
    }

    public void setCashSuccess(boolean cashSuccess) {
        this.cashSuccess = cashSuccess;
    }

    public CashOutEntity getCashOutEntity() {
        return cashOutEntity;
    }

    public void setCashOutEntity(CashOutEntity cashOutEntity) {
        this.cashOutEntity = cashOutEntity;
    }

    public List<BalanceInfoEntity> getBalanceInfoEntities() {
        return balanceInfoEntities;
    }

    /**
     * Stores the reference without a null check, so passing null makes getBalanceInfoEntities
     * return null again.
     */
    public void setBalanceInfoEntities(List<BalanceInfoEntity> balanceInfoEntities) {
        this.balanceInfoEntities = balanceInfoEntities;
    }
}
