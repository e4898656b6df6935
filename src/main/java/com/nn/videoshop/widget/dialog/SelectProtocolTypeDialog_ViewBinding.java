/*
 * Binds a SelectProtocolTypeDialog to its inflated layout. The two check icons and two labels are
 * assigned to the dialog's fields. The two row containers and the OK button all forward debounced
 * clicks to the single onViewClicked method, which tells them apart by view id. unbind nulls those
 * fields and listeners once and throws if called again.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class SelectProtocolTypeDialog_ViewBinding implements Unbinder {
  private SelectProtocolTypeDialog target;

  private View checkType1View;
  private View checkType2View;
  private View okView;

  @UiThread
  public SelectProtocolTypeDialog_ViewBinding(SelectProtocolTypeDialog target, View source) {
    this.target = target;

    View view;
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    target.tvCheckTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_check_txt1, "field 'tvCheckTxt1'", TextView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    target.tvCheckTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_check_txt2, "field 'tvCheckTxt2'", TextView.class);
    // These three click views are stored only here, not in the dialog, so unbind can find them
    // again to clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_check1, "method 'onViewClicked'");
    checkType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged so onViewClicked can switch on its id; the
        // debouncing base class suppresses rapid repeat clicks.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check2, "method 'onViewClicked'");
    checkType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProtocolTypeDialog target = this.target;
    // Nulling target first makes a second unbind fail with this exception before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck1 = null;
    target.tvCheckTxt1 = null;
    target.ivCheck2 = null;
    target.tvCheckTxt2 = null;

    // Removing the listeners breaks the link from these views back to the dialog.
    checkType1View.setOnClickListener(null);
    checkType1View = null;
    checkType2View.setOnClickListener(null);
    checkType2View = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
