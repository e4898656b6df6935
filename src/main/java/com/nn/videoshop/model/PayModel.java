/*
 * View model holding the state of one checkout: amount, coupon and order-creation results,
 * warehouse goods groups, gift goods, pay request data, pay result text, address and return flags
 * and texts. Each setter stores what it gets and each getter returns it, with no checks, so the
 * model is only as consistent as the order in which callers fill it. giftGoodSkuList, wxPrePayBean
 * and payForOtherBean have setters but no getters, so this class never hands them back out.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.settle.AmountSettleBean;
import com.nn.videoshop.bean.settle.CouponSettleBean;
import com.nn.videoshop.bean.settle.CreateOrderBean;
import com.nn.videoshop.bean.settle.PayForOtherBean;
import com.nn.videoshop.bean.settle.WarehouseBean;
import com.nn.videoshop.bean.settle.WxPrePayBean;

import java.util.List;

public class PayModel extends BaseLangViewModel {

    /**
     * amountSettleBean, couponSettleBean and createOrderBean are null until set, so readers must
     * check them before a chained call such as getAmountSettleBean().getRealPayAmount().
     */
    private AmountSettleBean amountSettleBean;
    private CouponSettleBean couponSettleBean;
    private CreateOrderBean createOrderBean;
    /**
     * couponNum is a String, so a count kept here needs parsing before arithmetic.
     */
    private String couponNum;
    /**
     * ifVipOrder reads false until setIfVipOrder is called.
     */
    private boolean ifVipOrder;
    /**
     * skuList holds WarehouseBean groups, each with its own GoodSku list, so walking every goods
     * item takes two nested loops.
     */
    private List<WarehouseBean> skuList;
    private List<GoodSku> giftGoodSkuList;
    private WxPrePayBean wxPrePayBean;
    private PayForOtherBean payForOtherBean;
    /**
     * payResult and payResultStr are two separate strings, each with its own accessor pair;
     * setting one leaves the other unchanged.
     */
    private String payResult;
    private String payResultStr;
    /**
     * The seven boolean flags from ifNeedCardId to ifReturnCash default to false and have
     * independent setters, so each stays as last set until changed.
     */
    private boolean ifNeedCardId;
    private boolean ifLiantongCard;
    private boolean ifNeedShowServiceAgreement;
    private boolean equalAddress;
    private boolean equalAddressShow;
    private boolean freeReturn;
    private boolean ifReturnCash;
    /**
     * userIdcard is typed UserAccount, so it carries a whole account object rather than a single
     * string.
     */
    private UserAccount userIdcard;
    private String sndExpla;
    /**
     * Both are declared with Object, so the compiler checks nothing about their contents and
     * readers must test with instanceof and cast before use.
     */
    private List<Object> orderDelayGoodsReminderList;
    private Object groupUserInfo;
    /**
     * addressContent, addressPop, freePop and returnCashTitle are plain strings with no checks for
     * null or empty.
     */
    private String addressContent;
    private String addressPop;
    private String freePop;
    private String returnCashTitle;
    /**
     * returnAbleCashAmount is a double defaulting to 0.0, so an unset amount reads as zero rather
     * than as missing.
     */
    private double returnAbleCashAmount;

    public AmountSettleBean getAmountSettleBean() {
        return amountSettleBean;
    }

    public void setAmountSettleBean(AmountSettleBean amountSettleBean) {
        this.amountSettleBean = amountSettleBean;
    }

    public CouponSettleBean getCouponSettleBean() {
        return couponSettleBean;
    }

    public void setCouponSettleBean(CouponSettleBean couponSettleBean) {
        this.couponSettleBean = couponSettleBean;
    }

    public CreateOrderBean getCreateOrderBean() {
        return createOrderBean;
    }

    public void setCreateOrderBean(CreateOrderBean createOrderBean) {
        this.createOrderBean = createOrderBean;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public boolean isIfVipOrder() {
        return ifVipOrder;
    }

    public void setIfVipOrder(boolean ifVipOrder) {
        this.ifVipOrder = ifVipOrder;
    }

    public List<WarehouseBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<WarehouseBean> skuList) {
        this.skuList = skuList;
    }

    public void setGiftGoodSkuList(List<GoodSku> giftGoodSkuList) {
        this.giftGoodSkuList = giftGoodSkuList;
    }

    public void setWxPrePayBean(WxPrePayBean wxPrePayBean) {
        this.wxPrePayBean = wxPrePayBean;
    }

    public void setPayForOtherBean(PayForOtherBean payForOtherBean) {
        this.payForOtherBean = payForOtherBean;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public String getPayResultStr() {
        return payResultStr;
    }

    public void setPayResultStr(String payResultStr) {
        this.payResultStr = payResultStr;
    }

    public boolean isIfNeedCardId() {
        return ifNeedCardId;
    }

    public void setIfNeedCardId(boolean ifNeedCardId) {
        this.ifNeedCardId = ifNeedCardId;
    }

    public boolean isIfLiantongCard() {
        return ifLiantongCard;
    }

    public void setIfLiantongCard(boolean ifLiantongCard) {
        this.ifLiantongCard = ifLiantongCard;
    }

    public boolean isIfNeedShowServiceAgreement() {
        return ifNeedShowServiceAgreement;
    }

    public void setIfNeedShowServiceAgreement(boolean ifNeedShowServiceAgreement) {
        this.ifNeedShowServiceAgreement = ifNeedShowServiceAgreement;
    }

    public boolean isEqualAddress() {
        return equalAddress;
    }

    public void setEqualAddress(boolean equalAddress) {
        this.equalAddress = equalAddress;
    }

    public boolean isEqualAddressShow() {
        return equalAddressShow;
    }

    public void setEqualAddressShow(boolean equalAddressShow) {
        this.equalAddressShow = equalAddressShow;
    }

    public boolean isFreeReturn() {
        return freeReturn;
    }

    public void setFreeReturn(boolean freeReturn) {
        this.freeReturn = freeReturn;
    }

    public boolean isIfReturnCash() {
        return ifReturnCash;
    }

    public void setIfReturnCash(boolean ifReturnCash) {
        this.ifReturnCash = ifReturnCash;
    }

    public UserAccount getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(UserAccount userIdcard) {
        this.userIdcard = userIdcard;
    }

    public String getSndExpla() {
        return sndExpla;
    }

    public void setSndExpla(String sndExpla) {
        this.sndExpla = sndExpla;
    }

    public List<Object> getOrderDelayGoodsReminderList() {
        return orderDelayGoodsReminderList;
    }

    public void setOrderDelayGoodsReminderList(List<Object> orderDelayGoodsReminderList) {
        this.orderDelayGoodsReminderList = orderDelayGoodsReminderList;
    }

    public Object getGroupUserInfo() {
        return groupUserInfo;
    }

    public void setGroupUserInfo(Object groupUserInfo) {
        this.groupUserInfo = groupUserInfo;
    }

    public String getAddressContent() {
        return addressContent;
    }

    public void setAddressContent(String addressContent) {
        this.addressContent = addressContent;
    }

    public String getAddressPop() {
        return addressPop;
    }

    public void setAddressPop(String addressPop) {
        this.addressPop = addressPop;
    }

    public String getFreePop() {
        return freePop;
    }

    public void setFreePop(String freePop) {
        this.freePop = freePop;
    }

    public String getReturnCashTitle() {
        return returnCashTitle;
    }

    public void setReturnCashTitle(String returnCashTitle) {
        this.returnCashTitle = returnCashTitle;
    }

    public double getReturnAbleCashAmount() {
        return returnAbleCashAmount;
    }

    public void setReturnAbleCashAmount(double returnAbleCashAmount) {
        this.returnAbleCashAmount = returnAbleCashAmount;
    }
}
