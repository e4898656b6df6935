/*
 * Connects a CouponSelectDialog to a root view. It fills eight dialog fields: a ListView, two text
 * views each paired with a plain view, and an empty-state layout with its image and text.
 * Debounced click listeners are placed on four further views, which call selectKeyong,
 * selectBukeyong, closeDialog and selectCoupon. The dialog holds no field for those four views, so
 * this binding keeps the only references to them. unbind clears the fields and listeners and
 * throws if it is repeated.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class CouponSelectDialog_ViewBinding implements Unbinder {
  private CouponSelectDialog target;

  private View llKeyongView;
  private View llBukeyongView;
  private View ivCouponCloseView;
  private View dialogOkBtnView;

  @UiThread
  public CouponSelectDialog_ViewBinding(CouponSelectDialog target, View source) {
    this.target = target;

    target.lv_coupon_dialog = Utils.findRequiredViewAsType(source, R.id.lv_coupon_dialog, "field 'lv_coupon_dialog'", ListView.class);
    target.tv_keyong = Utils.findRequiredViewAsType(source, R.id.tv_keyong, "field 'tv_keyong'", TextView.class);
    // Looked up without a type, because the field is a plain View and needs no cast.
    target.view_keyong = Utils.findRequiredView(source, R.id.view_keyong, "field 'view_keyong'");
    target.tv_bukeyong = Utils.findRequiredViewAsType(source, R.id.tv_bukeyong, "field 'tv_bukeyong'", TextView.class);
    target.view_bukeyong = Utils.findRequiredView(source, R.id.view_bukeyong, "field 'view_bukeyong'");
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // The description names only a method, because this view fills no dialog field. A missing id
    // still fails the lookup.
    view = Utils.findRequiredView(source, R.id.ll_keyong, "method 'selectKeyong'");
    llKeyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyong();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bukeyong, "method 'selectBukeyong'");
    llBukeyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBukeyong();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_close, "method 'closeDialog'");
    ivCouponCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    // This id is also used by ConfirmDialog's binding. Lookups are scoped to the given root view,
    // so each binding finds its own button.
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'selectCoupon'");
    dialogOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws IllegalStateException.
    this.target = null;

    target.lv_coupon_dialog = null;
    target.tv_keyong = null;
    target.view_keyong = null;
    target.tv_bukeyong = null;
    target.view_bukeyong = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    // These four views can only be reached through this binding's fields. That is why they are
    // detached here rather than through the dialog.
    llKeyongView.setOnClickListener(null);
    llKeyongView = null;
    llBukeyongView.setOnClickListener(null);
    llBukeyongView = null;
    ivCouponCloseView.setOnClickListener(null);
    ivCouponCloseView = null;
    dialogOkBtnView.setOnClickListener(null);
    dialogOkBtnView = null;
  }
}
