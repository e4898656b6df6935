/*
 * Binds GiveDialog's et_phone field and sends clicks on tv_cancel and tv_sure to its onClick
 * through debouncing listeners. unbind clears the field and the listeners, and may run only once.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class GiveDialog_ViewBinding implements Unbinder {
  private GiveDialog target;

  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public GiveDialog_ViewBinding(GiveDialog target) {
    // Searches the dialog window's decor view, which holds the layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveDialog_ViewBinding(final GiveDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no et_phone or it is not an EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;

    // Listeners are removed so clicks after unbind never reach a dialog whose field is null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
