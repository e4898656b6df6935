/*
 * Binds the settlement screen's views to fields of the activity and routes clicks on two of them
 * to the activity's click handler, then undoes all of it on unbind. Construction looks up every
 * view by id in one source view; a missing id or a wrong view type stops binding with an
 * exception. Unbind nulls each field and removes both listeners. The two click views are kept only
 * so unbind can detach them.
 */
package com.nn.videoshop.ui.settle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.MyListView2;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here marks the bindings as
   * already cleared.
   */
  private SettlementActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View llSelectCouponView;

  private View tvSubmitView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // By default the source is the window's decor view, so every id bound below must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is not of the given class, so the layout and these types must stay in step.
    target.sv_settlement = Utils.findRequiredViewAsType(source, R.id.sv_settlement, "field 'sv_settlement'", ScrollView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", MyListView2.class);
    target.sw_dikou = Utils.findRequiredViewAsType(source, R.id.sw_dikou, "field 'sw_dikou'", Switch.class);
    target.tv_crash_value = Utils.findRequiredViewAsType(source, R.id.tv_crash_value, "field 'tv_crash_value'", TextView.class);
    target.ll_dikou = Utils.findRequiredViewAsType(source, R.id.ll_dikou, "field 'll_dikou'", RelativeLayout.class);
    target.tv_carsh_tip = Utils.findRequiredViewAsType(source, R.id.tv_carsh_tip, "field 'tv_carsh_tip'", TextView.class);
    target.ll_crash_tip = Utils.findRequiredViewAsType(source, R.id.ll_crash_tip, "field 'll_crash_tip'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    // The field name and the layout id differ here: the view with id total_goods_amount fills
    // tvTotalGoodsAmount.
    target.tvTotalGoodsAmount = Utils.findRequiredViewAsType(source, R.id.total_goods_amount, "field 'tvTotalGoodsAmount'", TextView.class);
    target.tv_activityprice = Utils.findRequiredViewAsType(source, R.id.tv_activityprice, "field 'tv_activityprice'", TextView.class);
    target.ll_activityprice = Utils.findRequiredViewAsType(source, R.id.ll_activityprice, "field 'll_activityprice'", RelativeLayout.class);
    target.ll_couponprice = Utils.findRequiredViewAsType(source, R.id.ll_couponprice, "field 'll_couponprice'", RelativeLayout.class);
    target.tv_couponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tv_couponprice'", TextView.class);
    target.tv_postprice = Utils.findRequiredViewAsType(source, R.id.tv_postprice, "field 'tv_postprice'", TextView.class);
    target.tv_showprice = Utils.findRequiredViewAsType(source, R.id.tv_showprice, "field 'tv_showprice'", TextView.class);
    target.tv_radom = Utils.findRequiredViewAsType(source, R.id.tv_radom, "field 'tv_radom'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", CleanableEditText.class);
    // Both click bindings call the same onViewClicked, so that method must tell the coupon row
    // from the submit button by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_select_coupon, "method 'onViewClicked'");
    llSelectCouponView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, which
    // keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    SettlementActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_settlement = null;
    target.lv_list = null;
    target.sw_dikou = null;
    target.tv_crash_value = null;
    target.ll_dikou = null;
    target.tv_carsh_tip = null;
    target.ll_crash_tip = null;
    target.tv_coupon = null;
    target.tv_goodprice = null;
    target.tvTotalGoodsAmount = null;
    target.tv_activityprice = null;
    target.ll_activityprice = null;
    target.ll_couponprice = null;
    target.tv_couponprice = null;
    target.tv_postprice = null;
    target.tv_showprice = null;
    target.tv_radom = null;
    target.et_remark = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    llSelectCouponView.setOnClickListener(null);
    llSelectCouponView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
