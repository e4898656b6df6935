/*
 * Binds the single label TextView of a LabelAdapter row holder by id, and clears it on unbind.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class LabelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.MyViewHolder target;

  @UiThread
  public LabelAdapter$MyViewHolder_ViewBinding(LabelAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
  }
}
