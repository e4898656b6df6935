/*
 * Splits coupons into usable and unusable lists; either list is null until filled from outside.
 */
package com.nn.videoshop.bean.settle;

import com.nn.videoshop.bean.mine.Coupon;

import java.util.List;

public class CouponSettleBean {

    private List<Coupon> canUse;
    private List<Coupon> cannotUse;

    public List<Coupon> getCanUse() {
        return canUse;
    }

    public List<Coupon> getCannotUse() {
        return cannotUse;
    }
}
