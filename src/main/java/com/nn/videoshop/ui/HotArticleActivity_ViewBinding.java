/*
 * Fills the five annotated view fields of HotArticleActivity by looking up their ids in a root
 * view, and clears them again on unbind. The constructor must run after the activity's layout is
 * set, because each lookup requires a view of the stated type to exist.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.swipe.RefreshLayout;

public class HotArticleActivity_ViewBinding implements Unbinder {
  private HotArticleActivity target;

  @UiThread
  public HotArticleActivity_ViewBinding(HotArticleActivity target) {
    // With no explicit root, the window's decor view is searched; it contains the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotArticleActivity_ViewBinding(HotArticleActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is absent or the view
    // has another type.
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.recy_hot_article = Utils.findRequiredViewAsType(source, R.id.recy_hot_article, "field 'recy_hot_article'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotArticleActivity target = this.target;
    // A second unbind fails, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefersh = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.rl_nodata = null;
    target.recy_hot_article = null;
  }
}
