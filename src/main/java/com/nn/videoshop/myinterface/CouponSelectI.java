/*
 * Callback that hands a selected Coupon to the implementer.
 */
package com.nn.videoshop.myinterface;

import com.nn.videoshop.bean.mine.Coupon;

public interface CouponSelectI {
    void selectCoupon(Coupon coupon);
}
