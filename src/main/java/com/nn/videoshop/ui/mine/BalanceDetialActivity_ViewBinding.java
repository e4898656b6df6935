/*
 * Binds the balance-detail activity's views into its fields and routes clicks on the month label
 * to onViewClick. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. The two-argument constructor does the lookups, and each one
 * throws if the id is missing or the view has another type. unbind clears every field, detaches
 * the click listener and can run only once.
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

import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.NoScrollViewPager;

public class BalanceDetialActivity_ViewBinding implements Unbinder {
  private BalanceDetialActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's
   * selectMonth field has been nulled.
   */
  private View selectMonthView;

  @UiThread
  public BalanceDetialActivity_ViewBinding(BalanceDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetialActivity_ViewBinding(BalanceDetialActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    // mStatusBar and langTopLine are plain View fields, so they need no type cast.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
    target.langTopLine = Utils.findRequiredView(source, R.id.lang_top_line, "field 'langTopLine'");
    target.langIvBack = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'langIvBack'", ImageView.class);
    target.langLlBack = Utils.findRequiredViewAsType(source, R.id.lang_ll_back, "field 'langLlBack'", LinearLayout.class);
    target.langTvClose = Utils.findRequiredViewAsType(source, R.id.lang_tv_close, "field 'langTvClose'", TextView.class);
    target.langIvRight = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'langIvRight'", ImageView.class);
    target.langTvRight = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The same view serves as the selectMonth field and as the click source, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.select_month, "field 'selectMonth' and method 'onViewClick'");
    target.selectMonth = Utils.castView(view, R.id.select_month, "field 'selectMonth'", TextView.class);
    selectMonthView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled it, so a
    // fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.mStatusBar = null;
    target.langTvTitle = null;
    target.langTopLine = null;
    target.langIvBack = null;
    target.langLlBack = null;
    target.langTvClose = null;
    target.langIvRight = null;
    target.langTvRight = null;
    target.rlTop = null;
    target.selectMonth = null;

    // Removing the listener ends the reference that runs from the view back to the target through
    // the anonymous listener.
    selectMonthView.setOnClickListener(null);
    selectMonthView = null;
  }
}
