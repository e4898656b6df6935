/*
 * Binds the four TextView fields of a hot-exam row holder to views looked up by id in the row's
 * view, and nulls them again on unbind.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class HotExaminationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotExaminationAdapter.MyViewHolder target;

  @UiThread
  public HotExaminationAdapter$MyViewHolder_ViewBinding(HotExaminationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent from the row
    // layout, so each id here must exist in the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotExaminationAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target reference is dropped on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_count = null;
    target.tv_go = null;
    target.tv_start = null;
  }
}
