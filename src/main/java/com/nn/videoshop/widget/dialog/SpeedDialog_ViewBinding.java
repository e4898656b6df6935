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
    private SpeedDialog target;

    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    @UiThread
    public SpeedDialog_ViewBinding(SpeedDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedDialog_ViewBinding(final SpeedDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_speed20, "field 'tv_speed20' and method 'onClick'");
        target.tv_speed20 = Utils.castView(view, R.id.tv_speed20, "field 'tv_speed20'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed15, "field 'tv_speed15' and method 'onClick'");
        target.tv_speed15 = Utils.castView(view, R.id.tv_speed15, "field 'tv_speed15'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed12, "field 'tv_speed12' and method 'onClick'");
        target.tv_speed12 = Utils.castView(view, R.id.tv_speed12, "field 'tv_speed12'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed10, "field 'tv_speed10' and method 'onClick'");
        target.tv_speed10 = Utils.castView(view, R.id.tv_speed10, "field 'tv_speed10'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed7, "field 'tv_speed7' and method 'onClick'");
        target.tv_speed7 = Utils.castView(view, R.id.tv_speed7, "field 'tv_speed7'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed5, "field 'tv_speed5' and method 'onClick'");
        target.tv_speed5 = Utils.castView(view, R.id.tv_speed5, "field 'tv_speed5'", TextView.class);
        view7 = view;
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

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
