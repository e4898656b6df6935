/*
 * Attaches BindPhoneActivity's seven view fields from the layout and routes clicks on login_access
 * to clickSendMsg and on login_btn to clickLoginBtn. The two clickable views are also kept here so
 * unbind() can detach their listeners after nulling the activity's fields. unbind() may run only
 * once; a second call throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View loginAccessView;
    private View loginBtnView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches the whole window, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error naming this field, so the layout and the activity must stay
        // in step.
        target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
        target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_access, "field 'login_access' and method 'clickSendMsg'");
        target.login_access = Utils.castView(view, R.id.login_access, "field 'login_access'", LinearLayout.class);
        loginAccessView = view;
        // DebouncingOnClickListener collapses rapid repeat taps before they reach clickSendMsg.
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
        BindPhoneActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_phone = null;
        target.login_code = null;
        target.login_access = null;
        target.login_access_text = null;
        target.login_btn = null;
        target.cb_protocol = null;
        target.register_agreement_user = null;

        // The saved views are used because the activity's fields were nulled just above.
        loginAccessView.setOnClickListener(null);
        loginAccessView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
