/*
 * Binds ProductDialog's views from the inflated source view onto its fields and routes taps on the
 * product image, close button and OK button to its single onViewClicked handler. The constructor
 * does all lookups at once. unbind later clears those fields and detaches the three listeners. The
 * binding is single-use: once unbind has run, the target reference is null and a second unbind
 * throws.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.PredicateLayout;

public class ProductDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private ProductDialog target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivProductImgView;

  private View ivCloseView;

  private View tvOkView;

  @UiThread
  public ProductDialog_ViewBinding(final ProductDialog target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with this description if the id is missing from source, so a
    // layout lacking any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_product_img,
        "field 'mIvProductImg' and method 'onViewClicked'");
    target.mIvProductImg = Utils.castView(view, R.id.iv_product_img, "field 'mIvProductImg'", ImageView.class);
    ivProductImgView = view;
    // Debounced listener drops rapid repeat taps; all three clickable views call the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.tvSelectUnit = Utils.findRequiredViewAsType(source, R.id.tv_select_unit, "field 'tvSelectUnit'", TextView.class);
    target.tvPostPolicy = Utils.findRequiredViewAsType(source, R.id.tv_post_policy, "field 'tvPostPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.goodsAmount, "field 'tvGoodsAmount'", TextView.class);
    target.tvSkuType = Utils.findRequiredViewAsType(source, R.id.tv_sku_type, "field 'tvSkuType'", TextView.class);
    target.mPlSkuList = Utils.findRequiredViewAsType(source, R.id.pl_skulist, "field 'mPlSkuList'", PredicateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDialog target = this.target;
    // Guards against a second unbind; without it the later setOnClickListener calls would hit null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProductImg = null;
    target.mTvProductPrice = null;
    target.tvSelectUnit = null;
    target.tvPostPolicy = null;
    target.ivClose = null;
    target.tvOk = null;
    target.scrollView = null;
    target.tvGoodsAmount = null;
    target.tvSkuType = null;
    target.mPlSkuList = null;

    // Detaching listeners stops each view from holding the anonymous listener, which holds the
    // dialog.
    ivProductImgView.setOnClickListener(null);
    ivProductImgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
