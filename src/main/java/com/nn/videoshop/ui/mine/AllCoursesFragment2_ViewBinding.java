/*
 * Finds each view that AllCoursesFragment2 binds with @BindView and stores it in the fragment's
 * fields; unbind later sets those fields to null. Through ButterKnife's
 * Utils.findRequiredViewAsType the constructor throws when an id is absent from the layout or has
 * an unexpected type. unbind works once; a second call throws IllegalStateException.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.swipe.RefreshLayout;

public class AllCoursesFragment2_ViewBinding implements Unbinder {
    private AllCoursesFragment2 target;

    @UiThread
    public AllCoursesFragment2_ViewBinding(AllCoursesFragment2 target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view cannot be found or
        // cast.
        target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
        target.recy_courses = Utils.findRequiredViewAsType(source, R.id.recy_courses, "field 'recy_courses'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCoursesFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind hits the null check and
        // throws.
        this.target = null;

        target.mRefersh = null;
        target.recy_courses = null;
        target.tv_no_data = null;
        target.iv_no_data = null;
        target.rl_nodata = null;
        target.tab_course = null;
    }
}
