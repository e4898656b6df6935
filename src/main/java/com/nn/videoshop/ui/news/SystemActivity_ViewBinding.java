/*
 * Binds SystemActivity's RecyclerView field to the system_recycler view, and unbind clears it
 * again; unbinding a second time throws.
 */
package com.nn.videoshop.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target, View source) {
    this.target = target;

    // Throws if system_recycler is missing or is not a RecyclerView.
    target.systemRecycler = Utils.findRequiredViewAsType(source, R.id.system_recycler, "field 'systemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemRecycler = null;
  }
}
