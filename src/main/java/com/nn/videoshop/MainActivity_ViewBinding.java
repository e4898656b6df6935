/*
 * Binds MainActivity's tab views. The constructor looks up the four tab icons and four labels by
 * id into the activity's fields, and gives each of the four tab containers a debounced click
 * listener that forwards to clickHomeTab. unbind reverses this: it nulls those fields, removes the
 * listeners and drops its own references. A second unbind throws IllegalStateException, and
 * binding fails if the layout lacks any required view.
 */
package com.nn.videoshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View homeTab1View;
  private View homeTab2View;
  private View homeTab3View;
  private View homeTab4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused in turn for each of the four clickable tab containers.
    View view;
    target.home_tab_img1 = Utils.findRequiredViewAsType(source, R.id.home_tab_img1, "field 'home_tab_img1'", ImageView.class);
    target.home_tab_text1 = Utils.findRequiredViewAsType(source, R.id.home_tab_text1, "field 'home_tab_text1'", TextView.class);
    target.home_tab_img2 = Utils.findRequiredViewAsType(source, R.id.home_tab_img2, "field 'home_tab_img2'", ImageView.class);
    target.home_tab_text2 = Utils.findRequiredViewAsType(source, R.id.home_tab_text2, "field 'home_tab_text2'", TextView.class);
    target.home_tab_img3 = Utils.findRequiredViewAsType(source, R.id.home_tab_img3, "field 'home_tab_img3'", ImageView.class);
    target.home_tab_text3 = Utils.findRequiredViewAsType(source, R.id.home_tab_text3, "field 'home_tab_text3'", TextView.class);
    target.home_tab_text4 = Utils.findRequiredViewAsType(source, R.id.home_tab_text4, "field 'home_tab_text4'", TextView.class);
    target.home_tab_img4 = Utils.findRequiredViewAsType(source, R.id.home_tab_img4, "field 'home_tab_img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_tab_1, "method 'clickHomeTab'");
    homeTab1View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // clickHomeTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_2, "method 'clickHomeTab'");
    homeTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_3, "method 'clickHomeTab'");
    homeTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_4, "method 'clickHomeTab'");
    homeTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the guard above.
    this.target = null;

    target.home_tab_img1 = null;
    target.home_tab_text1 = null;
    target.home_tab_img2 = null;
    target.home_tab_text2 = null;
    target.home_tab_img3 = null;
    target.home_tab_text3 = null;
    target.home_tab_text4 = null;
    target.home_tab_img4 = null;

    homeTab1View.setOnClickListener(null);
    homeTab1View = null;
    homeTab2View.setOnClickListener(null);
    homeTab2View = null;
    homeTab3View.setOnClickListener(null);
    homeTab3View = null;
    homeTab4View.setOnClickListener(null);
    homeTab4View = null;
  }
}
