/*
 * Models a searched goods item with its after-sales state, goods id, lessStock value and trade
 * name, plus the list of its SKUs. Each SKU is a GoodsSkusBean with price, cost, coupon, KPI,
 * limit, stock, weight, barcode and timestamp fields. The outer object reaches its SKUs through
 * goodsSkus, and nothing links a SKU back to its parent except the goodsId that each side stores
 * on its own. Every method is a plain accessor, so no value is checked or computed here, and any
 * total, discount or limit check happens in the caller.
 */
package com.nn.videoshop.bean.order;

import java.util.List;

public class SearchSKUBean {

    /**
     * afterSalesState : 0
     * goodsId : 38256
     * lessStock : 1
     * tradeName : sfccf11111
     */

    private Integer afterSalesState;
    /**
     * goodsId is kept as a String although the sample shows a number, so comparing it with a SKU's
     * goodsId needs equals rather than ==.
     */
    private String goodsId;
    private Integer lessStock;
    private String tradeName;
    /**
     * Null until set. Iterating a null list throws NullPointerException, while an empty list
     * simply yields no SKUs.
     */
    private List<GoodsSkusBean> goodsSkus;

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public List<GoodsSkusBean> getGoodsSkus() {
        return goodsSkus;
    }

    public void setGoodsSkus(List<GoodsSkusBean> goodsSkus) {
        this.goodsSkus = goodsSkus;
    }

    /**
     * Returns the boxed value, which is null when unset. A test such as getAfterSalesState() == 0
     * unboxes it and throws NullPointerException on null.
     */
    public Integer getAfterSalesState() {
        return afterSalesState;
    }

    public void setAfterSalesState(Integer afterSalesState) {
        this.afterSalesState = afterSalesState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Also boxed. The sample shows 1, and the getter returns null rather than 0 when the value was
     * absent.
     */
    public Integer getLessStock() {
        return lessStock;
    }

    public void setLessStock(Integer lessStock) {
        this.lessStock = lessStock;
    }


    /**
     * Static, so it holds no reference to an enclosing SearchSKUBean and can be created alone with
     * new SearchSKUBean.GoodsSkusBean().
     */
    public static class GoodsSkusBean {
        /**
         * activeMoney : 0
         * ifFixedCost : 0
         * isUpdateGoodsSku : false
         * skuName : sfccf11111
         * price : 0.01
         * seckillCouponMoney : 1
         * costMoney : 0
         * supplyMoney : 0.02
         * skuId : 003795
         * limitNum : 100
         * ifSpecOfApp : false
         * kpiRate : 0.01
         * erpSkuNo : erp9693
         * goodsId : 38256
         * groupGoodsType : 5
         * salePrice : 0.01
         * isDelete : false
         * seqNum : 0
         * ifSynchro : false
         * weight : 100.0
         * limitTotalNum : 0
         * updateTime : 1565852504228
         * unitCnt : 100
         * barCode : 100000000
         * unit : 斤
         * couponRate : 0.01
         * createTime : 1562726256576
         * couponMoney : 3.0
         * skuNo : sn79562
         * isUpdateGoodsSkuChild : false
         * stockCnt : 6
         */

        private Integer activeMoney;
        /**
         * The fields mix boxed Integers, which read null when absent, with primitives, which read
         * 0, 0.0 or false. For the double and boolean fields, a missing value cannot be told apart
         * from a real zero or false.
         */
        private Integer ifFixedCost;
        /**
         * The accessors are isUpdateGoodsSku() and setUpdateGoodsSku(), so the bean property is
         * updateGoodsSku while the field keeps the is prefix. isDelete and isUpdateGoodsSkuChild
         * follow the same pattern.
         */
        private boolean isUpdateGoodsSku;
        private String skuName;
        /**
         * Money values are binary doubles, so sums carry rounding error; for example, 0.1 + 0.2
         * gives 0.30000000000000004. This matters when totals are shown or compared.
         */
        private double price;
        private double seckillCouponMoney;
        private double costMoney;
        private double supplyMoney;
        private String skuId;
        private Integer limitNum;
        private boolean ifSpecOfApp;
        /**
         * kpiRate and couponRate are plain doubles, 0.01 in the sample. This class never
         * multiplies them by a price, and kpiMoney and couponMoney are set on their own without
         * being kept in step with them.
         */
        private double kpiRate;
        private String erpSkuNo;
        private String goodsId;
        private Integer groupGoodsType;
        private double salePrice;
        private boolean isDelete;
        private Integer seqNum;
        private boolean ifSynchro;
        private double weight;
        private Integer limitTotalNum;
        /**
         * Timestamps are long because values such as the sample 1565852504228 exceed the int limit
         * of 2147483647.
         */
        private long updateTime;
        private Integer unitCnt;
        /**
         * barCode and skuNo are Strings, so leading zeros and letters are kept exactly as given.
         */
        private String barCode;
        private String skuImg;
        private String unit;
        private double couponRate;
        private long createTime;
        private double couponMoney;
        private String skuNo;
        private boolean isUpdateGoodsSkuChild;
        private Integer stockCnt;



        /**
         * kpiMoney is declared apart from the other money fields but behaves the same way: a
         * primitive double that reads 0.0 when unset.
         */
        private double kpiMoney;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }


        public double getKpiMoney() {
            return kpiMoney;
        }

        public void setKpiMoney(double kpiMoney) {
            this.kpiMoney = kpiMoney;
        }

        public Integer getActiveMoney() {
            return activeMoney;
        }

        public void setActiveMoney(Integer activeMoney) {
            this.activeMoney = activeMoney;
        }

        public Integer getIfFixedCost() {
            return ifFixedCost;
        }

        public void setIfFixedCost(Integer ifFixedCost) {
            this.ifFixedCost = ifFixedCost;
        }

        public boolean isUpdateGoodsSku() {
            return isUpdateGoodsSku;
        }

        public void setUpdateGoodsSku(boolean updateGoodsSku) {
            isUpdateGoodsSku = updateGoodsSku;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSeckillCouponMoney() {
            return seckillCouponMoney;
        }

        public void setSeckillCouponMoney(double seckillCouponMoney) {
            this.seckillCouponMoney = seckillCouponMoney;
        }

        public double getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(double costMoney) {
            this.costMoney = costMoney;
        }

        public double getSupplyMoney() {
            return supplyMoney;
        }

        public void setSupplyMoney(double supplyMoney) {
            this.supplyMoney = supplyMoney;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        /**
         * limitNum and limitTotalNum are boxed, so a null limit is distinct from a limit of 0, and
         * this class attaches no meaning to either.
         */
        public Integer getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(Integer limitNum) {
            this.limitNum = limitNum;
        }

        public boolean isIfSpecOfApp() {
            return ifSpecOfApp;
        }

        public void setIfSpecOfApp(boolean ifSpecOfApp) {
            this.ifSpecOfApp = ifSpecOfApp;
        }

        public double getKpiRate() {
            return kpiRate;
        }

        public void setKpiRate(double kpiRate) {
            this.kpiRate = kpiRate;
        }

        public String getErpSkuNo() {
            return erpSkuNo;
        }

        public void setErpSkuNo(String erpSkuNo) {
            this.erpSkuNo = erpSkuNo;
        }


        public Integer getGroupGoodsType() {
            return groupGoodsType;
        }

        public void setGroupGoodsType(Integer groupGoodsType) {
            this.groupGoodsType = groupGoodsType;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public Integer getSeqNum() {
            return seqNum;
        }

        public void setSeqNum(Integer seqNum) {
            this.seqNum = seqNum;
        }

        public boolean isIfSynchro() {
            return ifSynchro;
        }

        public void setIfSynchro(boolean ifSynchro) {
            this.ifSynchro = ifSynchro;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public Integer getLimitTotalNum() {
            return limitTotalNum;
        }

        public void setLimitTotalNum(Integer limitTotalNum) {
            this.limitTotalNum = limitTotalNum;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getUnitCnt() {
            return unitCnt;
        }

        public void setUnitCnt(Integer unitCnt) {
            this.unitCnt = unitCnt;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public void setSkuImg(String skuImg) {
            this.skuImg = skuImg;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getCouponRate() {
            return couponRate;
        }

        public void setCouponRate(double couponRate) {
            this.couponRate = couponRate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public boolean isUpdateGoodsSkuChild() {
            return isUpdateGoodsSkuChild;
        }

        public void setUpdateGoodsSkuChild(boolean updateGoodsSkuChild) {
            isUpdateGoodsSkuChild = updateGoodsSkuChild;
        }

        /**
         * Returns the boxed stock count. A check such as getStockCnt() > 0 throws
         * NullPointerException when the count was never set.
         */
        public Integer getStockCnt() {
            return stockCnt;
        }

        public void setStockCnt(Integer stockCnt) {
            this.stockCnt = stockCnt;
        }
    }
}
