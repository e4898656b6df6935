/*
 * The binding constructor finds the wv_content WebView in source and assigns it to the fragment.
 * It throws if the view is missing or has the wrong type. unbind clears that field and drops the
 * target.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    // A second call to unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
  }
}
