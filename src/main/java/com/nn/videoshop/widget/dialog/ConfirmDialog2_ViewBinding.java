/*
 * Connects a ConfirmDialog2 to its layout. It finds tv_content and tv_sure in the given root view
 * and stores them in the dialog's fields. Debounced clicks on tv_sure are forwarded to the
 * dialog's onClick. unbind clears those fields and the listener; calling it a second time throws.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ConfirmDialog2_ViewBinding implements Unbinder {
  private ConfirmDialog2 target;

  private View tvSureView;

  @UiThread
  public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    // Kept so that unbind can remove the click listener after the dialog's tv_sure field has been
    // nulled.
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
    ConfirmDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.tv_content = null;
    target.tv_sure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
