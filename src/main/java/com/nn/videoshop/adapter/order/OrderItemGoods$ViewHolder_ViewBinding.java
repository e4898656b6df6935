/*
 * Connects the fields of an OrderItemGoods.ViewHolder to the views of one inflated item layout,
 * and later detaches them. The constructor finds thirteen views by resource id inside the source
 * view and stores them in the holder. unbind reverses that by nulling the same fields. The target
 * reference is the only state: it is set once here and cleared by the first unbind.
 */
package com.nn.videoshop.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class OrderItemGoods$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run.
   */
  private OrderItemGoods.ViewHolder target;

  @UiThread
  public OrderItemGoods$ViewHolder_ViewBinding(OrderItemGoods.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the named class.
    // A missing id or a wrong type fails at once with an error naming the quoted field, so the
    // layout must contain every one of these ids.
    target.ll_order_good = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'll_order_good'", LinearLayout.class);
    target.ll_order_hidegood = Utils.findRequiredViewAsType(source, R.id.ll_order_hidegood, "field 'll_order_hidegood'", LinearLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_orderitemitem_name = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tv_orderitemitem_name'", TextView.class);
    target.tv_orderitemitem_nametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tv_orderitemitem_nametip'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_ysprice = Utils.findRequiredViewAsType(source, R.id.tv_ysprice, "field 'tv_ysprice'", TextView.class);
    target.tv_orderitemitem_num = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_num, "field 'tv_orderitemitem_num'", TextView.class);
    target.tv_goods_hidenum = Utils.findRequiredViewAsType(source, R.id.tv_goods_hidenum, "field 'tv_goods_hidenum'", TextView.class);
    target.tv_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tv_refund_state'", TextView.class);
    // This is the only lookup without a cast, because the holder declares viewLine as a plain
    // View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tv_group_tag = Utils.findRequiredViewAsType(source, R.id.tv_group_tag, "field 'tv_group_tag'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemGoods.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind call stops here with an exception
    // and does not touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_order_good = null;
    target.ll_order_hidegood = null;
    target.iv_goods_image = null;
    target.tv_orderitemitem_name = null;
    target.tv_orderitemitem_nametip = null;
    target.tv_goodprice = null;
    target.tv_ysprice = null;
    target.tv_orderitemitem_num = null;
    target.tv_goods_hidenum = null;
    target.tv_refund_state = null;
    target.viewLine = null;
    target.tv_group_tag = null;
    target.tvFree = null;
  }
}
