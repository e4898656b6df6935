/*
 * Binds the image, name, sales-rank, price and container views of a MineHotAdapter row holder by
 * id, and nulls them all on unbind.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class MineHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineHotAdapter.ViewHolder target;

  @UiThread
  public MineHotAdapter$ViewHolder_ViewBinding(MineHotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type. The ll_good_item view must be a LinearLayout, or
    // findRequiredViewAsType throws.
    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_sale_desc = Utils.findRequiredViewAsType(source, R.id.tv_sale_desc, "field 'tv_sale_desc'", TextView.class);
    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
    target.ll_good_item = Utils.findRequiredViewAsType(source, R.id.ll_good_item, "field 'll_good_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHotAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind. The first call nulls target, so any further call throws
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goodimg_item = null;
    target.tv_good_name = null;
    target.tv_sale_desc = null;
    target.tv_price_item = null;
    target.ll_good_item = null;
  }
}
