/*
 * Connects BindBankCardActivity's view fields to views found by id in the window, and sends clicks
 * on btn_ok and ll_account to the activity's onViewClicked. The constructor looks up and assigns
 * each field and attaches the listeners. unbind() nulls the fields and removes the listeners, and
 * it may run only once.
 */
package com.nn.videoshop.bean.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

/**
 * Binds and unbinds the view fields and click listeners of {@link BindBankCardActivity}.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null value means the bindings were already cleared.
   */
  private BindBankCardActivity target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View btnOkView;
  private View llAccountView;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.lvKeyList = Utils.findRequiredViewAsType(source, R.id.lv_key_list, "field 'lvKeyList'", ListView.class);
    target.et_select_sub_bank = Utils.findRequiredViewAsType(source, R.id.et_select_sub_bank, "field 'et_select_sub_bank'", EditText.class);
    target.etSelectBank = Utils.findRequiredViewAsType(source, R.id.et_select_bank, "field 'etSelectBank'", TextView.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.et_bank_mobile, "field 'etBankMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    // btn_ok is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    // The debouncing listener ignores clicks that follow too quickly after one another, which
    // guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_account has no field in the activity; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second call to unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKeyList = null;
    target.et_select_sub_bank = null;
    target.etSelectBank = null;
    target.etBankAccount = null;
    target.etBankMobile = null;
    target.etName = null;
    target.btnOk = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
  }
}
