/*
 * Fills the ten view fields of a MyPingjiaAdapter row holder from views found by id in the row's
 * view, and clears them again on unbind. The constructor looks up every field before the holder is
 * used. unbind works once; after it, every field is null.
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

public class MyPingjiaAdapter$PingjiaAdapterVH_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings are already cleared.
   */
  private MyPingjiaAdapter.PingjiaAdapterVH target;

  @UiThread
  public MyPingjiaAdapter$PingjiaAdapterVH_ViewBinding(MyPingjiaAdapter.PingjiaAdapterVH target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error naming the quoted field if the id is
    // missing from source or the view is not of the given class, so a layout without one of these
    // ids breaks holder creation.
    target.tv_create_time_item = Utils.findRequiredViewAsType(source, R.id.tv_create_time_item, "field 'tv_create_time_item'", TextView.class);
    target.tv_pj_llsum = Utils.findRequiredViewAsType(source, R.id.tv_pj_llsum, "field 'tv_pj_llsum'", TextView.class);
    target.tv_pj_dz = Utils.findRequiredViewAsType(source, R.id.tv_pj_dz, "field 'tv_pj_dz'", TextView.class);
    target.tv_pingjia_state = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_state, "field 'tv_pingjia_state'", TextView.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_orderitemitem_name = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tv_orderitemitem_name'", TextView.class);
    target.tv_orderitemitem_nametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tv_orderitemitem_nametip'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_sucai_content = Utils.findRequiredViewAsType(source, R.id.tv_sucai_content, "field 'tv_sucai_content'", TextView.class);
    target.ll_pingjia_imgs = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_imgs, "field 'll_pingjia_imgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPingjiaAdapter.PingjiaAdapterVH target = this.target;
    // A second unbind throws rather than doing nothing, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tv_create_time_item = null;
    target.tv_pj_llsum = null;
    target.tv_pj_dz = null;
    target.tv_pingjia_state = null;
    target.iv_goods_image = null;
    target.tv_orderitemitem_name = null;
    target.tv_orderitemitem_nametip = null;
    target.tv_goodprice = null;
    target.tv_sucai_content = null;
    target.ll_pingjia_imgs = null;
  }
}
