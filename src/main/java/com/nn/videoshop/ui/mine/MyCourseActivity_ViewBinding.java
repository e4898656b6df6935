/*
 * Looks up MyCourseActivity's tab bar and pager by ID when the binding is created and stores them
 * in its fields, throwing if either is missing or of the wrong type. No click listeners are set,
 * so unbind only clears the two fields. A second unbind throws because target is already null.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.NoScrollViewPager;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    target.pager_course = Utils.findRequiredViewAsType(source, R.id.pager_course, "field 'pager_course'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_course = null;
    target.pager_course = null;
  }
}
