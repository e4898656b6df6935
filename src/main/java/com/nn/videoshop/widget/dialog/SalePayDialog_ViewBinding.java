/*
 * Wires a SalePayDialog to its inflated layout. The constructor looks up two edit fields and two
 * buttons by id and stores them in the dialog's fields. It also attaches debounced click listeners
 * that forward to the dialog's sendCode, commit and close methods. The three clickable views are
 * kept here so unbind can later detach their listeners. unbind works once: it nulls the dialog's
 * view fields and the listeners, and a second call throws.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;

public class SalePayDialog_ViewBinding implements Unbinder {
  private SalePayDialog target;

  private View sendCodeClickView;
  private View safephoneClickView;
  private View couponCloseClickView;

  @UiThread
  public SalePayDialog_ViewBinding(SalePayDialog target, View source) {
    this.target = target;

    View view;
    target.ce_pay_mobile = Utils.findRequiredViewAsType(source, R.id.ce_pay_mobile, "field 'ce_pay_mobile'", CleanableEditText.class);
    target.ce_pay_code = Utils.findRequiredViewAsType(source, R.id.ce_pay_code, "field 'ce_pay_code'", CleanableEditText.class);
    // One lookup serves both the field and the click handler, so the view is found once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_send_code, "field 'btn_pay_send_code' and method 'sendCode'");
    target.btn_pay_send_code = Utils.castView(view, R.id.btn_pay_send_code, "field 'btn_pay_send_code'", Button.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_safephone, "field 'btn_safephone' and method 'commit'");
    target.btn_safephone = Utils.castView(view, R.id.btn_safephone, "field 'btn_safephone'", Button.class);
    safephoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // The close icon is bound only for its click, so no dialog field receives it; the view is
    // still kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_coupon_close, "method 'close'");
    couponCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalePayDialog target = this.target;
    // target is read and cleared before the teardown, so a repeated unbind stops here with this
    // exception instead of reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ce_pay_mobile = null;
    target.ce_pay_code = null;
    target.btn_pay_send_code = null;
    target.btn_safephone = null;

    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    safephoneClickView.setOnClickListener(null);
    safephoneClickView = null;
    couponCloseClickView.setOnClickListener(null);
    couponCloseClickView = null;
  }
}
