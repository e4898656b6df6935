/*
 * Puts the views of a CurriculumFragment layout into the fragment's fields and clears them again
 * under ButterKnife's Unbinder contract. The constructor looks up each id under the given root
 * view and stores the view on the target. unbind nulls the same five fields, and it works only
 * once per binding.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class CurriculumFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null after that marks the binding as cleared.
   */
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'titleBar'");
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second call finds target null and throws, so a double unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
    target.lang_tv_right = null;
    target.titleBar = null;
    target.lang_tv_title = null;
    target.lang_iv_back = null;
  }
}
