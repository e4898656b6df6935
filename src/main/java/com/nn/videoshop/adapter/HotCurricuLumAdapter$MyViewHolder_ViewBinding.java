/*
 * Looks up the eight views of a HotCurricuLumAdapter row and stores them on its holder: title,
 * cover, description, start date, lecturer avatar, lecturer text, clickable container and view
 * count. unbind nulls the same eight fields.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.RoundedImageView;

public class HotCurricuLumAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotCurricuLumAdapter.MyViewHolder target;

  @UiThread
  public HotCurricuLumAdapter$MyViewHolder_ViewBinding(HotCurricuLumAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The order of the lookups does not matter, but every id must exist in recy_hot_curriculum
    // with a matching type. Otherwise the constructor throws at the first one that fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    // Typed as CircleImageView, so the layout's view for iv_head must be that widget or a subclass
    // of it.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.li_go = Utils.findRequiredViewAsType(source, R.id.li_go, "field 'li_go'", LinearLayout.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCurricuLumAdapter.MyViewHolder target = this.target;
    // Guards against a double release. The second call throws because the target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_img = null;
    target.tv_content = null;
    target.tv_look = null;
    target.iv_head = null;
    target.tv_name = null;
    target.li_go = null;
    target.tv_see = null;
  }
}
