/*
 * Binds the rv_good_pj field of ShareListActivity to the view with that ID, searching the window's
 * decor view when no source view is given. unbind clears the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.nn.videoshop.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    target.rv_good_pj = Utils.findRequiredViewAsType(source, R.id.rv_good_pj, "field 'rv_good_pj'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good_pj = null;
  }
}
