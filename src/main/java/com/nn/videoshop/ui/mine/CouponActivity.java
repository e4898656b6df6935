/*
 * Builds a three-tab coupon screen. initView makes one CouponFragment per tabMenus entry and gives
 * each its index as the "type" argument. It then hands the fragments and titles to the tab layout
 * in the same order. The presenter, data and update hooks are empty, so all loading happens inside
 * the fragments.
 */
package com.nn.videoshop.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ahtrun.mytablayout.CouponTabLayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * 我的优惠券: one CouponFragment per status; the tab index is the "type" sent as status.
 */
public class CouponActivity extends BaseLangActivity {

    CouponTabLayout tabCoupon;

    /**
     * The order of these titles sets each fragment's type: the first gets 0, the second 1 and the
     * third 2.
     */
    private String[] tabMenus = new String[]{"未使用", "已使用", "已过期"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar("我的优惠券");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabMenus.length; i++) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Fragments and titles are paired by position, so both lists must keep the same length and
        // order.
        tabCoupon.setTabs(getSupportFragmentManager(), fragments, Arrays.asList(tabMenus));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
