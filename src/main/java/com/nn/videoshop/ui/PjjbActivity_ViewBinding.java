/*
 * Connects PjjbActivity's tag layout and reason EditText to their layout ids, and clears both
 * fields on `unbind`. A second `unbind` throws.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.PredicateLayout;

public class PjjbActivity_ViewBinding implements Unbinder {
  private PjjbActivity target;

  @UiThread
  public PjjbActivity_ViewBinding(PjjbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjjbActivity_ViewBinding(PjjbActivity target, View source) {
    this.target = target;

    target.pl_jb_tag = Utils.findRequiredViewAsType(source, R.id.pl_jb_tag, "field 'pl_jb_tag'", PredicateLayout.class);
    target.et_pjjb_ly = Utils.findRequiredViewAsType(source, R.id.et_pjjb_ly, "field 'et_pjjb_ly'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjjbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_jb_tag = null;
    target.et_pjjb_ly = null;
  }
}
