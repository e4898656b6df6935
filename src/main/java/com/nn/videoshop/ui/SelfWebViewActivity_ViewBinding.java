/*
 * Binds SelfWebViewActivity's web view, right-hand title text and title bar to views found by id,
 * and clears them again on unbind; a second unbind throws because the target is nulled first.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class SelfWebViewActivity_ViewBinding implements Unbinder {
  private SelfWebViewActivity target;

  @UiThread
  public SelfWebViewActivity_ViewBinding(SelfWebViewActivity target) {
    // Searches the whole window from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfWebViewActivity_ViewBinding(SelfWebViewActivity target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    // titleBar is kept as a plain View, so no cast is applied to it.
    target.titleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'titleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
    target.lang_tv_right = null;
    target.titleBar = null;
  }
}
