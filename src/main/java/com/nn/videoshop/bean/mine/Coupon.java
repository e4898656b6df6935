/*
 * One coupon: two ids, names and a tag, a usage tip, start and end times kept as strings, amount,
 * discount, and category and occasion codes, plus a chick flag. chick is the only field with a
 * setter, so it is the one value callers change after loading; it starts false.
 */
package com.nn.videoshop.bean.mine;

public class Coupon {

    /**
     * id and couponId are separate longs, and neither getter derives one from the other.
     */
    private long id;
    private long couponId;
    private String couponName;
    private String displayName;
    private String couponTag;
    private String canUseTip;
    private String startTime;
    private String endTime;
    private double amount;
    private double discount;
    private int couponCategory;
    private int useOccasion;
    private boolean chick;

    public long getId() {
        return id;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public String getCanUseTip() {
        return canUseTip;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getUseOccasion() {
        return useOccasion;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
