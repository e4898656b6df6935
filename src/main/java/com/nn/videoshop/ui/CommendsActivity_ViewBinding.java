/*
 * Binds CommendsActivity's views and its submit click handler in ButterKnife style. The
 * constructor looks up each view under a root and assigns it to the activity's fields, and unbind
 * clears those fields and the listener. The single-argument constructor uses the window's decor
 * view as root, so it must run after the layout has been set.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class CommendsActivity_ViewBinding implements Unbinder {
    private CommendsActivity target;

    private View tvCommitView;

    @UiThread
    public CommendsActivity_ViewBinding(CommendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommendsActivity_ViewBinding(final CommendsActivity target, View source) {
        this.target = target;

        // findRequiredView throws when an id is absent, so every bound id must exist in the
        // inflated layout.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);

        target.recy_label = Utils.findRequiredViewAsType(source,
                R.id.recy_label, "field 'recy_label'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source,
                R.id.et_content, "field 'et_content'", EditText.class);
        target.view1 = Utils.findRequiredView(source,R.id.view1, "field 'view1'");
        target.rl_head = Utils.findRequiredViewAsType(source,
                R.id.rl_head, "field 'rl_head'", RelativeLayout.class);

        target.view2 = Utils.findRequiredView(source,R.id.view2, "field 'view2'");
        View view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
        tvCommitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from submitting twice.
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommendsActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.tv_content = null;
        target.recy_label = null;
        target.et_content = null;
        target.view1 = null;
        target.rl_head = null;
        target.view2 = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
