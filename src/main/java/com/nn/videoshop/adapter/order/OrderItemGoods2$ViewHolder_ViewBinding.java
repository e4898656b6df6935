/*
 * Connects the fields of an OrderItemGoods2.ViewHolder to the views of one inflated item layout,
 * and later detaches them. The constructor finds sixteen views by resource id inside the source
 * view and stores them in the holder. unbind nulls the same fields again. The kept target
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

public class OrderItemGoods2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderItemGoods2.ViewHolder target;

  @UiThread
  public OrderItemGoods2$ViewHolder_ViewBinding(OrderItemGoods2.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup casts the view to the named class. It throws with the quoted field
    // description when the id is absent or has another type. So the item layout must define all
    // sixteen ids, even those whose views the row never fills.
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
    // viewLine is typed as a plain View, so this lookup skips the cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tv_group_tag = Utils.findRequiredViewAsType(source, R.id.tv_group_tag, "field 'tv_group_tag'", TextView.class);
    // These last four ids are the ones this holder binds beyond the twelve it shares with the
    // OrderItemGoods holder.
    target.order_item_time = Utils.findRequiredViewAsType(source, R.id.order_item_time, "field 'order_item_time'", TextView.class);
    target.tv_orderitemitem_allnum = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_allnum, "field 'tv_orderitemitem_allnum'", TextView.class);
    target.tvNValue = Utils.findRequiredViewAsType(source, R.id.tv_n_value, "field 'tvNValue'", TextView.class);
    target.tv_fh_phone = Utils.findRequiredViewAsType(source, R.id.tv_fh_phone, "field 'tv_fh_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemGoods2.ViewHolder target = this.target;
    // Target is read and cleared before the fields are nulled, so a second call fails here and
    // does not run on a detached holder.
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
    target.order_item_time = null;
    target.tv_orderitemitem_allnum = null;
    target.tvNValue = null;
    // After this point the holder keeps no reference to the row's views.
    target.tv_fh_phone = null;
  }
}
