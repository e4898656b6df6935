/*
 * Looks up the one image view of a HomeHotAdapter row and stores it on the holder, then drops it
 * again on unbind. findRequiredViewAsType throws if the row has no view with that id or the view
 * has a different type.
 */
package com.nn.videoshop.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.RoundedImageView;

public class HomeHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHotAdapter.ViewHolder target;

  @UiThread
  public HomeHotAdapter$ViewHolder_ViewBinding(HomeHotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotAdapter.ViewHolder target = this.target;
    // Unbinding a second time finds the target already cleared and throws, so each binding may be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goodimg_item = null;
  }
}
