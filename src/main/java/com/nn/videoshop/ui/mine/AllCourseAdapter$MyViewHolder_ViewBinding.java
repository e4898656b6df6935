/*
 * Binds the seven annotated views of AllCourseAdapter.MyViewHolder from the item view when a
 * holder is created, and unbind() nulls those fields again, working only once.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.RoundedImageView;

public class AllCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllCourseAdapter.MyViewHolder target;

  /**
   * Every id must exist in the item layout with the declared type; otherwise the lookup throws
   * when the holder is built.
   */
  @UiThread
  public AllCourseAdapter$MyViewHolder_ViewBinding(AllCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_img = null;
    target.tv_content = null;
    target.tv_look = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_go = null;
  }
}
