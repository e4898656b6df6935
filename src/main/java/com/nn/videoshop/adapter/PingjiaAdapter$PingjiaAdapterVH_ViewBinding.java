/*
 * Binds the ten view fields of a PingjiaAdapter.PingjiaAdapterVH to child views of a source view,
 * and clears them again on unbind. The constructor resolves each id through
 * Utils.findRequiredViewAsType, which fails with an error naming the field if the view is missing
 * or has another type. After the first unbind, any further unbind throws.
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
import com.nn.videoshop.widget.CircleImageView;

public class PingjiaAdapter$PingjiaAdapterVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PingjiaAdapter.PingjiaAdapterVH target;

  @UiThread
  public PingjiaAdapter$PingjiaAdapterVH_ViewBinding(PingjiaAdapter.PingjiaAdapterVH target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view for this id cannot be
    // found or cast.
    target.iv_sucai_headimg = Utils.findRequiredViewAsType(source, R.id.iv_sucai_headimg, "field 'iv_sucai_headimg'", CircleImageView.class);
    target.tv_sucai_name = Utils.findRequiredViewAsType(source, R.id.tv_sucai_name, "field 'tv_sucai_name'", TextView.class);
    target.tv_sucai_time = Utils.findRequiredViewAsType(source, R.id.tv_sucai_time, "field 'tv_sucai_time'", TextView.class);
    target.tv_sucai_content = Utils.findRequiredViewAsType(source, R.id.tv_sucai_content, "field 'tv_sucai_content'", TextView.class);
    target.ll_pingjia_imgs = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_imgs, "field 'll_pingjia_imgs'", LinearLayout.class);
    target.iv_pj_ts = Utils.findRequiredViewAsType(source, R.id.iv_pj_ts, "field 'iv_pj_ts'", ImageView.class);
    target.iv_pj_dz = Utils.findRequiredViewAsType(source, R.id.iv_pj_dz, "field 'iv_pj_dz'", ImageView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.iv_pj_share = Utils.findRequiredViewAsType(source, R.id.iv_pj_share, "field 'iv_pj_share'", ImageView.class);
    target.tv_pj_llsum = Utils.findRequiredViewAsType(source, R.id.tv_pj_llsum, "field 'tv_pj_llsum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is set to null before the views are cleared,
    // so a repeated call throws instead of clearing a second time.
    PingjiaAdapter.PingjiaAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sucai_headimg = null;
    target.tv_sucai_name = null;
    target.tv_sucai_time = null;
    target.tv_sucai_content = null;
    target.ll_pingjia_imgs = null;
    target.iv_pj_ts = null;
    target.iv_pj_dz = null;
    target.tv_like_num = null;
    target.iv_pj_share = null;
    target.tv_pj_llsum = null;
  }
}
