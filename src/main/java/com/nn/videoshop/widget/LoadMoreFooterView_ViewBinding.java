/*
 * Binds LoadMoreFooterView's text and image fields to views found by id. The one-argument
 * constructor uses the view itself as the lookup root. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.nn.videoshop.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class LoadMoreFooterView_ViewBinding implements Unbinder {
  private LoadMoreFooterView target;

  @UiThread
  public LoadMoreFooterView_ViewBinding(LoadMoreFooterView target) {
    this(target, target);
  }

  @UiThread
  public LoadMoreFooterView_ViewBinding(LoadMoreFooterView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the requested class, so a
    // layout change breaks binding right away.
    target.viewLoadMoreText = Utils.findRequiredViewAsType(source, R.id.view_load_more_text, "field 'viewLoadMoreText'", TextView.class);
    target.gifimage = Utils.findRequiredViewAsType(source, R.id.gifimage, "field 'gifimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail at the null check.
    this.target = null;

    target.viewLoadMoreText = null;
    target.gifimage = null;
  }
}
