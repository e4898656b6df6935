/*
 * Binds CouponFragment's annotated fields to views found by id in the source view, casting each to
 * its field type. It routes clicks on et_exchange, tv_give and btn_exchange to onViewClicked
 * through ButterKnife's debouncing listener, which drops rapid repeat taps. The clicked views are
 * kept so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.swipe.RefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it and uses that to detect a second call.
   */
  private CouponFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View etExchangeView;

  private View tvGiveView;

  private View btnExchangeView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the given description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'etExchange' and method 'onViewClicked'");
    target.etExchange = Utils.castView(view, R.id.et_exchange, "field 'etExchange'", CleanableEditText.class);
    etExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCouponExchange = Utils.findRequiredViewAsType(source, R.id.ll_coupon_exchange, "field 'llCouponExchange'", LinearLayout.class);
    target.lvCoupons = Utils.findRequiredViewAsType(source, R.id.lv_coupons, "field 'lvCoupons'", ListView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_give, "field 'tv_give' and method 'onViewClicked'");
    target.tv_give = Utils.castView(view, R.id.tv_give, "field 'tv_give'", TextView.class);
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    // btn_exchange has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExchange = null;
    target.llCouponExchange = null;
    target.lvCoupons = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.rl_bottom = null;
    target.tv_give = null;
    target.mRefersh = null;

    // Listeners are removed so the views no longer call into the fragment once it is unbound.
    etExchangeView.setOnClickListener(null);
    etExchangeView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
