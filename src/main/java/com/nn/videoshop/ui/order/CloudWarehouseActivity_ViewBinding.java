/*
 * Connects CloudWarehouseActivity's @BindView fields and @OnClick methods to the views of its
 * layout, and undoes the connection on unbind. The constructor looks up each required view by id
 * under the source view and assigns it to the activity field. For each clickable view it keeps the
 * view and installs a DebouncingOnClickListener that calls the matching activity method. unbind()
 * reverses this by nulling the activity fields, detaching the listeners and dropping the kept
 * views, and it can run only once.
 */
package com.nn.videoshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.banner.ShareCardView;

public class CloudWarehouseActivity_ViewBinding implements Unbinder {
  private CloudWarehouseActivity target;

  /**
   * Click targets are kept here so unbind() can remove their listeners later.
   */
  private View viewLlCloudWarehouseCart;

  private View viewLlIvtvRight;

  private View viewLangIvRight;

  private View viewLangTvRight;

  private View viewTvDeliverGoods;

  private View viewTvAddGoods;

  @UiThread
  public CloudWarehouseActivity_ViewBinding(CloudWarehouseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudWarehouseActivity_ViewBinding(final CloudWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw if the id is absent from the source view, so the
    // layout must contain every id listed here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This view is both a bound field and a click target, so it is found once, cast to
    // LinearLayout, and given a listener that calls clickBottom.
    view = Utils.findRequiredView(source, R.id.ll_cloud_warehouse_cart, "field 'll_cloud_warehouse_cart' and method 'clickBottom'");
    target.ll_cloud_warehouse_cart = Utils.castView(view, R.id.ll_cloud_warehouse_cart, "field 'll_cloud_warehouse_cart'", LinearLayout.class);
    viewLlCloudWarehouseCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottom();
      }
    });
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.li_bottom = Utils.findRequiredViewAsType(source, R.id.li_bottom, "field 'li_bottom'", LinearLayout.class);
    // Three title-bar views all call clickKcmx; they are looked up only for their clicks and are
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_ivtv_right, "method 'clickKcmx'");
    viewLlIvtvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcmx();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_iv_right, "method 'clickKcmx'");
    viewLangIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcmx();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "method 'clickKcmx'");
    viewLangTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcmx();
      }
    });
    // Both buttons call onViewClick and pass the clicked view, whose id picks the branch in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_deliver_goods, "method 'onViewClick'");
    viewTvDeliverGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClick'");
    viewTvAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudWarehouseActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ll_cloud_warehouse_cart = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.li_bottom = null;

    // Listeners are removed before the references are dropped, so these views no longer point back
    // to the activity through the anonymous listeners.
    viewLlCloudWarehouseCart.setOnClickListener(null);
    viewLlCloudWarehouseCart = null;
    viewLlIvtvRight.setOnClickListener(null);
    viewLlIvtvRight = null;
    viewLangIvRight.setOnClickListener(null);
    viewLangIvRight = null;
    viewLangTvRight.setOnClickListener(null);
    viewLangTvRight = null;
    viewTvDeliverGoods.setOnClickListener(null);
    viewTvDeliverGoods = null;
    viewTvAddGoods.setOnClickListener(null);
    viewTvAddGoods = null;
  }
}
