/*
 * Connects ProductInfoActivity's view fields to views in its layout and sends clicks on six of
 * them back to the activity. The constructor looks up each id under a root view, casts the view to
 * the declared type and stores it on the activity. Where a click handler is bound, it also
 * attaches a debouncing listener. The click-bound views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity fields have been cleared. The binding
 * must be created after the layout is set, and unbind may run only once.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.PredicateLayout;
import com.nn.videoshop.widget.banner.ProductSimpleImageBanner;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProductInfoActivity target;

  /**
   * References to each view that got a click listener, kept here so unbind can remove the
   * listeners without relying on the activity's fields.
   */
  private View tvBuyView;

  private View tvVideoView;

  private View tvPictureView;

  private View rlCustomerServiceView;

  private View rlShareView;

  private View llLookMoreSucaiView;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup throws, with the quoted field description, if the id is absent or the
    // view is not of the requested class, so a layout change that drops or retypes one of these
    // views fails here.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    // The buy, video, picture, customer service and share views all call the same onViewClicked
    // with the clicked view, so the activity must tell them apart by the view's id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_sell_count = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tv_sell_count'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.ll_twxq_images = Utils.findRequiredViewAsType(source, R.id.ll_twxq_images, "field 'll_twxq_images'", LinearLayout.class);
    target.rl_details = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
    // Several fields are bound to ids with other names: sibSimpleUsage to sib, tvIndex to
    // tv_banner_index and tvLength to tv_banner_length.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sibSimpleUsage'", ProductSimpleImageBanner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.ll_banner_switch = Utils.findRequiredViewAsType(source, R.id.ll_banner_switch, "field 'll_banner_switch'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvIndex'", TextView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", NestedScrollView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_banner_length, "field 'tvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "field 'rl_customer_service' and method 'onViewClicked'");
    target.rl_customer_service = Utils.castView(view, R.id.rl_customer_service, "field 'rl_customer_service'", RelativeLayout.class);
    rlCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_pingjia is bound to the ll_sucai id, and rl_evaluate_info is cast to LinearLayout, so
    // that view in the layout must be a LinearLayout or a subclass.
    target.ll_pingjia = Utils.findRequiredViewAsType(source, R.id.ll_sucai, "field 'll_pingjia'", LinearLayout.class);
    target.rl_evaluate_info = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_info, "field 'rl_evaluate_info'", LinearLayout.class);
    target.tv_sucai_num = Utils.findRequiredViewAsType(source, R.id.tv_sucai_num, "field 'tv_sucai_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_more_sucai, "field 'll_look_more_sucai' and method 'clickLookmorePingLun'");
    target.ll_look_more_sucai = Utils.castView(view, R.id.ll_look_more_sucai, "field 'll_look_more_sucai'", LinearLayout.class);
    llLookMoreSucaiView = view;
    // Unlike the other clickable views, this listener ignores the clicked view and calls
    // clickLookmorePingLun with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLookmorePingLun();
      }
    });
    target.pl_pjtaglist = Utils.findRequiredViewAsType(source, R.id.pl_pjtaglist, "field 'pl_pjtaglist'", PredicateLayout.class);
    target.rv_pingjia = Utils.findRequiredViewAsType(source, R.id.rv_pingjia, "field 'rv_pingjia'", RecyclerView.class);
    target.tv_seq_num = Utils.findRequiredViewAsType(source, R.id.tv_seq_num, "field 'tv_seq_num'", TextView.class);
    target.iv_req_num = Utils.findRequiredViewAsType(source, R.id.iv_req_num, "field 'iv_req_num'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    // The target is read and cleared before anything else, so a second call finds null and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them in the activity throws a
    // NullPointerException rather than acting on a released view.
    target.tv_price = null;
    target.tv_buy = null;
    target.tv_product_price = null;
    target.tv_sell_count = null;
    target.tv_product_name = null;
    target.ll_twxq_images = null;
    target.rl_details = null;
    target.sibSimpleUsage = null;
    target.ll_indicator = null;
    target.ll_banner_switch = null;
    target.tvIndex = null;
    target.svMain = null;
    target.tvLength = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.rl_customer_service = null;
    target.rl_share = null;
    target.ll_pingjia = null;
    target.rl_evaluate_info = null;
    target.tv_sucai_num = null;
    target.ll_look_more_sucai = null;
    target.pl_pjtaglist = null;
    target.rv_pingjia = null;
    target.tv_seq_num = null;
    target.iv_req_num = null;

    // Listeners are removed through the saved references because the activity fields were already
    // nulled above; this also drops the anonymous listeners' hold on the activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;

    tvVideoView.setOnClickListener(null);
    tvVideoView = null;

    tvPictureView.setOnClickListener(null);
    tvPictureView = null;

    rlCustomerServiceView.setOnClickListener(null);
    rlCustomerServiceView = null;

    rlShareView.setOnClickListener(null);
    rlShareView = null;

    llLookMoreSucaiView.setOnClickListener(null);
    llLookMoreSucaiView = null;
  }
}
