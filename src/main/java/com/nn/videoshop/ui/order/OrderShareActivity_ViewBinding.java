/*
 * Binds the rv_order_share field of OrderShareActivity to the view with that ID, searching the
 * window's decor view when no source view is given. unbind clears the field and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.nn.videoshop.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class OrderShareActivity_ViewBinding implements Unbinder {
  private OrderShareActivity target;

  @UiThread
  public OrderShareActivity_ViewBinding(OrderShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShareActivity_ViewBinding(OrderShareActivity target, View source) {
    this.target = target;

    target.rv_order_share = Utils.findRequiredViewAsType(source, R.id.rv_order_share, "field 'rv_order_share'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order_share = null;
  }
}
