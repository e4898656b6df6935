/*
 * Connects an AAuthActivity's layout views to its fields and forwards taps to its methods, then
 * reverses all of it in unbind. The constructor runs once against the inflated source view. Each
 * view is looked up by id and cast to its field type, and the views that take clicks are also kept
 * in this object's own fields. unbind clears the activity's fields and detaches every listener,
 * and may run only once.
 */
package com.nn.videoshop.ui.mine;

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
import com.nn.videoshop.widget.MyCleanableEditText;

/**
 * Binds AAuthActivity's views and its click methods: goLXKF, onClick for the two photo slots and
 * selectCardType for rl_card_type.
 */
public class AAuthActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. After that it marks the binding as cleared, so a second unbind
     * throws.
     */
    private AAuthActivity target;

    /**
     * These are held here so unbind can remove the listeners, including rl_card_type's, which has
     * no field in the activity.
     */
    private View lxkfClickView;
    private View idcard1ClickView;
    private View delete1ClickView;
    private View idcard2ClickView;
    private View delete2ClickView;
    private View cardTypeClickView;

    @UiThread
    public AAuthActivity_ViewBinding(final AAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.ll_yrz_tip = Utils.findRequiredViewAsType(source, R.id.ll_yrz_tip, "field 'll_yrz_tip'", LinearLayout.class);
        target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
        target.tv_cardtip = Utils.findRequiredViewAsType(source, R.id.tv_cardtip, "field 'tv_cardtip'", TextView.class);
        // This view is both stored in a field and wired to a method, so it is looked up once and
        // then cast separately.
        view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tv_lxkf' and method 'goLXKF'");
        target.tv_lxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tv_lxkf'", TextView.class);
        lxkfClickView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a double tap calls goLXKF once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLXKF();
            }
        });
        target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
        target.ll_sfxx_layout = Utils.findRequiredViewAsType(source, R.id.ll_sfxx_layout, "field 'll_sfxx_layout'", LinearLayout.class);
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
        target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
        target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", MyCleanableEditText.class);
        target.et_real_type = Utils.findRequiredViewAsType(source, R.id.et_real_type, "field 'et_real_type'", TextView.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", MyCleanableEditText.class);
        target.et_zfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'et_zfb'", CleanableEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_1, "field 'iv_idcard_1' and method 'onClick'");
        target.iv_idcard_1 = Utils.castView(view, R.id.iv_idcard_1, "field 'iv_idcard_1'", ImageView.class);
        idcard1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so one onClick serves both photo slots and both
                // delete buttons.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onClick'");
        target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
        delete1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept as a plain View, with no cast.
        target.view_idcard2 = Utils.findRequiredView(source, R.id.view_idcard2, "field 'view_idcard2'");
        target.rl_idcard2 = Utils.findRequiredViewAsType(source, R.id.rl_idcard2, "field 'rl_idcard2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard_2, "field 'iv_idcard_2' and method 'onClick'");
        target.iv_idcard_2 = Utils.castView(view, R.id.iv_idcard_2, "field 'iv_idcard_2'", ImageView.class);
        idcard2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
        target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
        delete2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view_idcard22 = Utils.findRequiredView(source, R.id.view_idcard22, "field 'view_idcard22'");
        target.tv_idcard22 = Utils.findRequiredViewAsType(source, R.id.tv_idcard22, "field 'tv_idcard22'", TextView.class);

        // Bound only for its click. Its view is held in cardTypeClickView and never assigned to
        // the activity.
        cardTypeClickView = Utils.findRequiredView(source, R.id.rl_card_type, "method 'selectCardType'");
        cardTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCardType();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call hits the guard above.
        this.target = null;

        // Nulling the fields stops the activity from keeping the views after unbind.
        target.ll_yrz_tip = null;
        target.tv_top_tip = null;
        target.tv_cardtip = null;
        target.tv_lxkf = null;
        target.lang_tv_right = null;
        target.ll_sfxx_layout = null;
        target.tv_bottom_tip = null;
        target.iv_bottom_tip = null;
        target.et_real_name = null;
        target.et_real_type = null;
        target.et_idcard = null;
        target.et_zfb = null;
        target.iv_idcard_1 = null;
        target.iv_delete1 = null;
        target.view_idcard2 = null;
        target.rl_idcard2 = null;
        target.iv_idcard_2 = null;
        target.iv_delete2 = null;
        target.view_idcard22 = null;
        target.tv_idcard22 = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // alive.
        lxkfClickView.setOnClickListener(null);
        lxkfClickView = null;
        idcard1ClickView.setOnClickListener(null);
        idcard1ClickView = null;
        delete1ClickView.setOnClickListener(null);
        delete1ClickView = null;
        idcard2ClickView.setOnClickListener(null);
        idcard2ClickView = null;
        delete2ClickView.setOnClickListener(null);
        delete2ClickView = null;
        cardTypeClickView.setOnClickListener(null);
        cardTypeClickView = null;
    }
}
