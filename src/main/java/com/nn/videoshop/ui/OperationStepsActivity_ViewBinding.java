/*
 * Connects OperationStepsActivity's `wv_content` WebView and `titleBar` view to its layout ids,
 * and clears both fields on `unbind`. A second `unbind` throws.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class OperationStepsActivity_ViewBinding implements Unbinder {
  private OperationStepsActivity target;

  @UiThread
  public OperationStepsActivity_ViewBinding(OperationStepsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationStepsActivity_ViewBinding(OperationStepsActivity target, View source) {
    this.target = target;

    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'titleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationStepsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
    target.titleBar = null;
  }
}
