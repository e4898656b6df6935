/*
 * Binds CouponActivity's coupon tab layout from the decor view or from a given root, and unbind
 * clears it again. A missing tab_coupon id fails at bind time, and a second unbind throws.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahtrun.mytablayout.CouponTabLayout;
import com.nn.videoshop.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // A required lookup, so the layout must contain tab_coupon as a CouponTabLayout.
        target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tab_coupon, "field 'tabCoupon'", CouponTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        CouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first lets a repeated unbind be detected.
        this.target = null;

        target.tabCoupon = null;
    }
}
