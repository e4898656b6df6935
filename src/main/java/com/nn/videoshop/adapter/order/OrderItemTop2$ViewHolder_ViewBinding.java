/*
 * Binds the four TextView fields of OrderItemTop2.ViewHolder to the views with matching ids inside
 * a row view, and clears them again on unbind. The constructor fills every field at once. unbind
 * may run only once per binding, because it drops its reference to the holder.
 */
package com.nn.videoshop.adapter.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class OrderItemTop2$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemTop2.ViewHolder target;

  @UiThread
  public OrderItemTop2$ViewHolder_ViewBinding(OrderItemTop2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the field in its message, if the id is
    // absent or the view is not a TextView.
    target.tv_lefttag = Utils.findRequiredViewAsType(source, R.id.tv_lefttag, "field 'tv_lefttag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_orderno, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_status, "field 'tvStatus'", TextView.class);
    target.tv_zhuli_status = Utils.findRequiredViewAsType(source, R.id.tv_zhuli_status, "field 'tv_zhuli_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemTop2.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lefttag = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tv_zhuli_status = null;
  }
}
