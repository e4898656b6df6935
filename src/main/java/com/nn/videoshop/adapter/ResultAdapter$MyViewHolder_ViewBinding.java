/*
 * Binds the tv_label field of a ResultAdapter.MyViewHolder to its view in the source, failing with
 * an error naming the field if the view is absent; unbind clears the field, and a second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.MyViewHolder target;

  @UiThread
  public ResultAdapter$MyViewHolder_ViewBinding(ResultAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
  }
}
