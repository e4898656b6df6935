/*
 * Read-only data for one goods item: ids and names, image URLs, several prices, numeric state
 * codes and a set of flags prefixed with if. There are only getters, so the values come from code
 * that writes the fields directly. Missing numbers read as 0 and missing flags as false.
 */
package com.nn.videoshop.bean;

public class GoodBean {

    private String goodsId;
    private String goodsName;
    private String description;
    private String imgUrl;
    private String bigImgUrl;
    private String specialTag;
    /**
     * The price CommonProductAdapter2 shows in each row.
     */
    private double appPrice;
    /**
     * A boxed Double, so unlike the other prices it can be null, and callers must check it before
     * unboxing.
     */
    private Double marketPrice;
    /**
     * minPrice and maxPrice hold a range as two plain doubles; no order between them is enforced.
     */
    private double minPrice;
    private double maxPrice;
    private int activityState;
    private int deliveryType;
    private int seqNum;
    private int type;
    private int brandGoodsNum;
    private boolean ifSpecOfApp;
    private boolean ifNew;
    private boolean ifFullReduc;
    private boolean ifActivity;
    private boolean ifPackageMail;
    private boolean ifTaxFree;
    private boolean ifHot;
    private boolean ifCompensate;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public double getAppPrice() {
        return appPrice;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public int getActivityState() {
        return activityState;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public int getType() {
        return type;
    }

    public int getBrandGoodsNum() {
        return brandGoodsNum;
    }

    public boolean isIfSpecOfApp() {
        return ifSpecOfApp;
    }

    public boolean isIfNew() {
        return ifNew;
    }

    public boolean isIfFullReduc() {
        return ifFullReduc;
    }

    public boolean isIfActivity() {
        return ifActivity;
    }

    public boolean isIfPackageMail() {
        return ifPackageMail;
    }

    public boolean isIfTaxFree() {
        return ifTaxFree;
    }

    public boolean isIfHot() {
        return ifHot;
    }

    public boolean isIfCompensate() {
        return ifCompensate;
    }
}
