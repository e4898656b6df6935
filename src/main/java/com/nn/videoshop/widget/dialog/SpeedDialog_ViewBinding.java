/*
 * Binds the six speed TextViews of a SpeedDialog and sends a click on any of them to the dialog's
 * single onClick method. The constructor looks up each view by id and stores it in the dialog's
 * field. It also keeps its own reference to each view so that unbind can later remove the click
 * listener. unbind clears both sides and can run only once per binding.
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

public class SpeedDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private SpeedDialog target;

    /**
     * These views are kept only so unbind can remove their click listeners; the dialog's own
     * fields are nulled separately.
     */
    private View tvSpeed20View;
    private View tvSpeed15View;
    private View tvSpeed12View;
    private View tvSpeed10View;
    private View tvSpeed7View;
    private View tvSpeed5View;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content must already
     * be set or every required lookup fails.
     */
    @UiThread
    public SpeedDialog_ViewBinding(SpeedDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedDialog_ViewBinding(final SpeedDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so a layout
        // missing any of the six ids fails here instead of leaving a null field; the same lookup,
        // cast, store and listener steps repeat for each speed view below.
        view = Utils.findRequiredView(source, R.id.tv_speed20, "field 'tv_speed20' and method 'onClick'");
        target.tv_speed20 = Utils.castView(view, R.id.tv_speed20, "field 'tv_speed20'", TextView.class);
        tvSpeed20View = view;
        // The debouncing listener merges rapid repeat clicks, so a quick double tap reaches
        // onClick once; it passes on the clicked view so onClick can tell the six speeds apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed15, "field 'tv_speed15' and method 'onClick'");
        target.tv_speed15 = Utils.castView(view, R.id.tv_speed15, "field 'tv_speed15'", TextView.class);
        tvSpeed15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed12, "field 'tv_speed12' and method 'onClick'");
        target.tv_speed12 = Utils.castView(view, R.id.tv_speed12, "field 'tv_speed12'", TextView.class);
        tvSpeed12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed10, "field 'tv_speed10' and method 'onClick'");
        target.tv_speed10 = Utils.castView(view, R.id.tv_speed10, "field 'tv_speed10'", TextView.class);
        tvSpeed10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed7, "field 'tv_speed7' and method 'onClick'");
        target.tv_speed7 = Utils.castView(view, R.id.tv_speed7, "field 'tv_speed7'", TextView.class);
        tvSpeed7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed5, "field 'tv_speed5' and method 'onClick'");
        target.tv_speed5 = Utils.castView(view, R.id.tv_speed5, "field 'tv_speed5'", TextView.class);
        tvSpeed5View = view;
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
        // Reads and clears target before anything else, so a second unbind throws
        // IllegalStateException instead of touching views that are already nulled.
        SpeedDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_speed20 = null;
        target.tv_speed15 = null;
        target.tv_speed12 = null;
        target.tv_speed10 = null;
        target.tv_speed7 = null;
        target.tv_speed5 = null;

        // Removing the listeners stops the views' anonymous listeners from holding a reference to
        // the dialog after release.
        tvSpeed20View.setOnClickListener(null);
        tvSpeed20View = null;
        tvSpeed15View.setOnClickListener(null);
        tvSpeed15View = null;
        tvSpeed12View.setOnClickListener(null);
        tvSpeed12View = null;
        tvSpeed10View.setOnClickListener(null);
        tvSpeed10View = null;
        tvSpeed7View.setOnClickListener(null);
        tvSpeed7View = null;
        tvSpeed5View.setOnClickListener(null);
        tvSpeed5View = null;
    }
}
