/*
 * Looks up each view named by the activity's @BindView fields in the layout and assigns it, and
 * routes clicks on back, tv_tg and login_btn to onViewClick. The one-argument constructor uses the
 * window's decor view as the search root. Each lookup goes through Utils, which fails if the id is
 * missing or the view has the wrong type. unbind() undoes all of it and can run only once.
 */
package com.nn.videoshop.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;

public class DiscountCodeActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind(); a second unbind() finds null and throws.
     */
    private DiscountCodeActivity target;

    /**
     * Kept only so unbind() can remove the click listeners it set.
     */
    private View backView;
    private View tvTgView;
    private View loginBtnView;

    @UiThread
    public DiscountCodeActivity_ViewBinding(DiscountCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountCodeActivity_ViewBinding(final DiscountCodeActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap does not send two claim requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tg, "field 'tv_tg' and method 'onViewClick'");
        target.tv_tg = Utils.castView(view, R.id.tv_tg, "field 'tv_tg'", TextView.class);
        tvTgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The edit field is bound as a field only; its input reaches the activity through the
        // TextWatcher, not through a click.
        target.invitation_edit = Utils.findRequiredViewAsType(source, R.id.invitation_edit, "field 'invitation_edit'", CleanableEditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClick'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", LinearLayout.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_yq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tv_yq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the bindings are gone even if a later step fails.
        this.target = null;

        target.back = null;
        target.tv_tg = null;
        target.invitation_edit = null;
        target.login_btn = null;
        target.rl_head = null;
        target.iv_img = null;
        target.tv_name = null;
        target.tv_yq = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it in memory.
        backView.setOnClickListener(null);
        backView = null;
        tvTgView.setOnClickListener(null);
        tvTgView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
