/*
 * Binds ProductEditPopupwindow's two TextView fields from its content view and routes taps on four
 * items to its onClick. The constructor does all lookups. unbind clears the fields and listeners
 * and may be called only once.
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

public class ProductEditPopupwindow_ViewBinding implements Unbinder {
  private ProductEditPopupwindow target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View ckycView;

  private View ckwlView;

  private View scddView;

  private View buyAgainView;

  @UiThread
  public ProductEditPopupwindow_ViewBinding(final ProductEditPopupwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_ckyc, "field 'tv_ckyc' and method 'onClick'");
    target.tv_ckyc = Utils.castView(view, R.id.tv_ckyc, "field 'tv_ckyc'", TextView.class);
    ckycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckwl, "field 'tv_ckwl' and method 'onClick'");
    target.tv_ckwl = Utils.castView(view, R.id.tv_ckwl, "field 'tv_ckwl'", TextView.class);
    ckwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_scdd and tv_buy_again get a click listener but no field on the target, so unbind clears
    // only the two text fields.
    view = Utils.findRequiredView(source, R.id.tv_scdd, "method 'onClick'");
    scddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "method 'onClick'");
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEditPopupwindow target = this.target;
    // A null target means unbind already ran; the view fields would be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ckyc = null;
    target.tv_ckwl = null;

    ckycView.setOnClickListener(null);
    ckycView = null;
    ckwlView.setOnClickListener(null);
    ckwlView = null;
    scddView.setOnClickListener(null);
    scddView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
  }
}
