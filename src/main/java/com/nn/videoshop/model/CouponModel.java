/*
 * View model that stores one coupon list; the setter keeps the given reference, so later edits to
 * that list show through getCouponList.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.mine.Coupon;

import java.util.List;

public class CouponModel extends BaseLangViewModel {

    private List<Coupon> couponList;

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }
}
