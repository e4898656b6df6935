/*
 * Binds the four title-bar views of LoginActivity and routes clicks on the two login buttons to
 * clickLoginPhone and clickWxLogin. The buttons get click handling only, with no field; unbind()
 * clears the fields and listeners and works only once.
 */
package com.nn.videoshop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Held only so unbind() can remove the click listeners.
     */
    private View loginPhoneView;
    private View wxLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;


        View view;
        target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
        target.lang_top_line = Utils.findRequiredView(source, R.id.lang_top_line, "field 'lang_top_line'");
        target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Found only to attach a click handler; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'clickLoginPhone'");
        loginPhoneView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so one tap
        // opens only one login screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLoginPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_wx, "method 'clickWxLogin'");
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWxLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lang_tv_title = null;
        target.lang_top_line = null;
        target.lang_iv_back = null;
        target.rl_top = null;

        // Removing the listeners drops their references to the activity.
        loginPhoneView.setOnClickListener(null);
        loginPhoneView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
    }
}
