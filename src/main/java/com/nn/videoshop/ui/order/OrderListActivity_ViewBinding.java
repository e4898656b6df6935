/*
 * Binds an OrderListActivity's fields to views under its window's decor view or a given root, and
 * wires two text views to the activity's selectMy and selectShare methods. The two clickable views
 * are also kept in this object so unbind can detach their listeners after nulling the activity's
 * fields. As in the fragment binding, unbind succeeds only once.
 */
package com.nn.videoshop.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.nn.videoshop.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View langTvMyView;

  private View langTvShareView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the activity's whole window decor view, so every lookup needs the layout already
    // placed in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.ct_order_layout = Utils.findRequiredViewAsType(source, R.id.ct_order_layout, "field 'ct_order_layout'", CustomeTablayout.class);
    target.ll_select_order = Utils.findRequiredViewAsType(source, R.id.ll_select_order, "field 'll_select_order'", LinearLayout.class);
    View view;
    // The untyped lookup keeps the plain View so it can both fill the typed field through castView
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.lang_tv_my, "field 'lang_tv_my' and method 'selectMy'");
    target.lang_tv_my = Utils.castView(view, R.id.lang_tv_my, "field 'lang_tv_my'", TextView.class);
    langTvMyView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a rapid double
    // tap calls selectMy once; the anonymous listener holds a reference to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_share, "field 'lang_tv_share' and method 'selectShare'");
    target.lang_tv_share = Utils.castView(view, R.id.lang_tv_share, "field 'lang_tv_share'", TextView.class);
    langTvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShare();
      }
    });
    target.ll_title_order = Utils.findRequiredViewAsType(source, R.id.ll_title_order, "field 'll_title_order'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_order_layout = null;
    target.ll_select_order = null;
    target.lang_tv_my = null;
    target.lang_tv_share = null;
    target.ll_title_order = null;

    // Removing the listeners drops their hold on the activity; the stored views are released
    // afterwards.
    langTvMyView.setOnClickListener(null);
    langTvMyView = null;
    langTvShareView.setOnClickListener(null);
    langTvShareView = null;
  }
}
