/*
 * Connects LoginCodeFragment's view fields to views in the given layout root. It routes clicks on
 * login_access and login_btn through debouncing listeners to clickSendMsg and clickLoginBtn. The
 * two clickable views are kept so that unbind can detach their listeners. unbind clears every
 * bound field on the target and may run only once.
 */
package com.nn.videoshop.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  private View loginAccessView;

  private View loginBtnView;

  @UiThread
  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_access, "field 'login_access' and method 'clickSendMsg'");
    target.login_access = Utils.castView(view, R.id.login_access, "field 'login_access'", LinearLayout.class);
    // Kept separately from the target's field so unbind can still reach the view after the field
    // is nulled.
    loginAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMsg();
      }
    });
    target.login_access_text = Utils.findRequiredViewAsType(source, R.id.login_access_text, "field 'login_access_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'clickLoginBtn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", LinearLayout.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginBtn();
      }
    });
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.register_agreement_user = Utils.findRequiredViewAsType(source, R.id.register_agreement_user, "field 'register_agreement_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the countdown's null check in LoginCodeFragment cancel
    // the timer after unbind.
    target.login_phone = null;
    target.login_code = null;
    target.login_access = null;
    target.login_access_text = null;
    target.login_btn = null;
    target.cb_protocol = null;
    target.register_agreement_user = null;

    loginAccessView.setOnClickListener(null);
    loginAccessView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
