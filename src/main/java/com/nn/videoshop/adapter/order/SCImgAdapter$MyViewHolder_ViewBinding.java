/*
 * Fills the view fields of an SCImgAdapter.MyViewHolder from its row layout and clears them again.
 * The constructor looks each view up by id inside source and casts it to the field's type, while
 * unbind nulls the same seven fields and drops the holder, so each binding can be undone once.
 */
package com.nn.videoshop.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class SCImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SCImgAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class, and the
   * quoted field name appears in the error, so the row layout must hold all seven ids.
   */
  @UiThread
  public SCImgAdapter$MyViewHolder_ViewBinding(SCImgAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_scimg_item = Utils.findRequiredViewAsType(source, R.id.ll_scimg_item, "field 'll_scimg_item'", LinearLayout.class);
    target.rl_img_item = Utils.findRequiredViewAsType(source, R.id.rl_img_item, "field 'rl_img_item'", RelativeLayout.class);
    target.rl_addimg_item = Utils.findRequiredViewAsType(source, R.id.rl_addimg_item, "field 'rl_addimg_item'", RelativeLayout.class);
    target.iv_img_item = Utils.findRequiredViewAsType(source, R.id.iv_img_item, "field 'iv_img_item'", ImageView.class);
    target.tv_addimg_tip = Utils.findRequiredViewAsType(source, R.id.tv_addimg_tip, "field 'tv_addimg_tip'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_play_icon = Utils.findRequiredViewAsType(source, R.id.ll_play_icon, "field 'll_play_icon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCImgAdapter.MyViewHolder target = this.target;
    // A second call finds the holder already released and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_scimg_item = null;
    target.rl_img_item = null;
    target.rl_addimg_item = null;
    target.iv_img_item = null;
    target.tv_addimg_tip = null;
    target.iv_delete = null;
    target.ll_play_icon = null;
  }
}
