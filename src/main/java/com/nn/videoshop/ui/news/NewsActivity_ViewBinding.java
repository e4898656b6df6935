/*
 * Binds NewsActivity's RecyclerView field to the news_list view, and unbind clears it again;
 * unbinding a second time throws.
 */
package com.nn.videoshop.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Throws if news_list is missing or is not a RecyclerView.
    target.news_list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'news_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_list = null;
  }
}
