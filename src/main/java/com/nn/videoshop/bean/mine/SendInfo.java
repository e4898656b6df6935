/*
 * Carries the data a send or settlement screen shows: the user's address, the ID-card account, the
 * goods grouped in WarehouseBean entries, the tax, postage and total amounts, and the package
 * choice with its goods and price. Every member is a plain getter or setter with no checks. Values
 * are whatever the caller or a deserializer put in, and object fields left unset stay null.
 * Amounts use three types, BigDecimal, Double and double, so readers must handle each kind in its
 * own way.
 */
package com.nn.videoshop.bean.mine;

import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.settle.AddrBean;
import com.nn.videoshop.bean.settle.WarehouseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so a non-null AddrBean, UserAccount,
 * WarehouseBean or GoodSku must itself be Serializable or writing fails with
 * NotSerializableException. With no serialVersionUID, adding or removing fields changes the
 * computed id, and forms serialized before that change no longer read back.
 */
public class SendInfo implements Serializable{

    /**
     * 用户地址
     */
    private AddrBean userAddr;


    /**
     * 用户身份证信息
     */
    private UserAccount userIdcard;

    /**
     * 订单商品
     */
    private List<WarehouseBean> skuList;
    /**
     * 是否需要身份证
     */
    private boolean ifNeedCardId;
    /**
     * 税费
     */
    private BigDecimal poatTaxAmount;
    /**
     * 订单总金额
     */
    private double rcvTotal;

    private BigDecimal sumPostage;

    /**
     * Boxed, so it stays null until set, and unboxing it into a double, as in a sum, throws
     * NullPointerException.
     */
    private Double sumTax;

    /**
     * 用户等级
     */
    private int userGrade;

    /**
     * 是否已签约协议
     */
    private boolean isSignAgree;

    private String showPackageContentHelp;

    private List<GoodSku> packageSkuList;

    private boolean isDefaultPackage;

    /**
     * Also boxed and null by default, unlike rcvTotal, which reads 0.0 when it was never set.
     */
    private Double packageAmount;

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    /**
     * This accessor pair names the bean property signAgree while the field is isSignAgree, so
     * tools that map by accessors and tools that map by fields see different names.
     */
    public boolean isSignAgree() {
        return isSignAgree;
    }

    public void setSignAgree(boolean signAgree) {
        isSignAgree = signAgree;
    }

    public Double getSumTax() {
        return sumTax;
    }

    public void setSumTax(Double sumTax) {
        this.sumTax = sumTax;
    }

    private String showPackageContent;

    public String getShowPackageContent() {
        return showPackageContent;
    }

    public void setShowPackageContent(String showPackageContent) {
        this.showPackageContent = showPackageContent;
    }

    public Double getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(Double packageAmount) {
        this.packageAmount = packageAmount;
    }

    public boolean isDefaultPackage() {
        return isDefaultPackage;
    }

    public void setDefaultPackage(boolean defaultPackage) {
        isDefaultPackage = defaultPackage;
    }

    public List<GoodSku> getPackageSkuList() {
        return packageSkuList;
    }

    public void setPackageSkuList(List<GoodSku> packageSkuList) {
        this.packageSkuList = packageSkuList;
    }

    public String getShowPackageContentHelp() {
        return showPackageContentHelp;
    }

    public void setShowPackageContentHelp(String showPackageContentHelp) {
        this.showPackageContentHelp = showPackageContentHelp;
    }

    public double getRcvTotal() {
        return rcvTotal;
    }

    public void setRcvTotal(double rcvTotal) {
        this.rcvTotal = rcvTotal;
    }

    public BigDecimal getPoatTaxAmount() {
        return poatTaxAmount;
    }

    public void setPoatTaxAmount(BigDecimal poatTaxAmount) {
        this.poatTaxAmount = poatTaxAmount;
    }

    public boolean isIfNeedCardId() {
        return ifNeedCardId;
    }

    public void setIfNeedCardId(boolean ifNeedCardId) {
        this.ifNeedCardId = ifNeedCardId;
    }

    public BigDecimal getSumPostage() {
        return sumPostage;
    }

    public void setSumPostage(BigDecimal sumPostage) {
        this.sumPostage = sumPostage;
    }

    public List<WarehouseBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<WarehouseBean> skuList) {
        this.skuList = skuList;
    }

    public AddrBean getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(AddrBean userAddr) {
        this.userAddr = userAddr;
    }

    public UserAccount getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(UserAccount userIdcard) {
        this.userIdcard = userIdcard;
    }
}
