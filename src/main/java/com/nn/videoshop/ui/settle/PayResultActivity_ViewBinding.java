/*
 * Connects PayResultActivity's annotated fields and click methods to the views in its layout, in
 * ButterKnife's binding form. The constructor fills both view fields and hooks the two buttons to
 * goOrder and bugAgain. unbind reverses this once, clearing the fields, the listeners and the
 * stored target.
 */
package com.nn.videoshop.ui.settle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;
    private View btnLookOrderView;
    private View btnBuyAgainView;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time when the id is missing or the view has another
        // type.
        target.iv_activity_coupon = Utils.findRequiredViewAsType(source, R.id.iv_activity_coupon, "field 'iv_activity_coupon'", ImageView.class);
        target.lv_coupons = Utils.findRequiredViewAsType(source, R.id.lv_coupons, "field 'lv_coupons'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_look_order, "method 'goOrder'");
        btnLookOrderView = view;
        // The debouncing listener ignores a quick repeat tap, so one burst of taps triggers
        // goOrder only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again, "method 'bugAgain'");
        btnBuyAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bugAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_activity_coupon = null;
        target.lv_coupons = null;

        // Listeners are removed so the buttons no longer hold a reference to the activity.
        btnLookOrderView.setOnClickListener(null);
        btnLookOrderView = null;
        btnBuyAgainView.setOnClickListener(null);
        btnBuyAgainView = null;
    }
}
