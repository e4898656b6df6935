/*
 * Describes one stock record for a SKU: the old, added and current stock, a reason type, the trade
 * it belongs to, a mobile number, a creation time, the nested order goods and a shared per-item
 * purchase limit. Every method is a plain accessor and none derives one field from another. A
 * stock total from oldStock and addStock must therefore be worked out by the caller.
 */
package com.nn.videoshop.bean.order;

public class CloudWarehouseBean {

    /**
     * These primitive ints read 0 when unset, so a missing count looks the same as zero. The stock
     * field below is a String and reads null instead.
     */
    private int addStock;
    private int ifSelf;
    private String mobile;

    private int oldStock;
    private int reasonType;
    private String skuId;
    private String title;
    private String stock;
    /**
     * tradeId is a long and tradeNo a separate String, and neither is derived from the other.
     */
    private long tradeId;
    private String tradeNo;
    private String createTime;
    /**
     * This nested object stays null until set, so callers must check it before reading its fields.
     */
    private OrderGoodBean goodsInfo;



    /**
     * 单品限购共用
     */
    private String specialShoppeGoodsMaxBuyAmount;

    /**
     * Kept as text, so a numeric comparison needs parsing first.
     */
    public String getSpecialShoppeGoodsMaxBuyAmount() {
        return specialShoppeGoodsMaxBuyAmount;
    }

    public void setSpecialShoppeGoodsMaxBuyAmount(String specialShoppeGoodsMaxBuyAmount) {
        this.specialShoppeGoodsMaxBuyAmount = specialShoppeGoodsMaxBuyAmount;
    }

    public int getAddStock() {
        return addStock;
    }

    public void setAddStock(int addStock) {
        this.addStock = addStock;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public OrderGoodBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(OrderGoodBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getOldStock() {
        return oldStock;
    }

    public void setOldStock(int oldStock) {
        this.oldStock = oldStock;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getIfSelf() {
        return ifSelf;
    }

    public void setIfSelf(int ifSelf) {
        this.ifSelf = ifSelf;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
