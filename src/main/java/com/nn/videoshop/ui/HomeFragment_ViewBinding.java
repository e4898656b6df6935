/*
 * Connects HomeFragment's annotated fields to views found under the given root view and routes
 * clicks on tv_look and rl_more to its onViewClick. The constructor must run before the fragment
 * touches any bound field; unbind clears those fields and both click listeners, and works only
 * once.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.MySwipeRefreshLayout;
import com.nn.videoshop.widget.NoScrollViewPager;
import com.nn.videoshop.widget.banner.ShareCardView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind sees null and throws.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvLookView;

  private View rlMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is missing from the layout or
    // the view has another type.
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", MySwipeRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.recy_hot_article = Utils.findRequiredViewAsType(source, R.id.recy_hot_article, "field 'recy_hot_article'", RecyclerView.class);
    target.rl_hot_article = Utils.findRequiredViewAsType(source, R.id.rl_hot_article, "field 'rl_hot_article'", RelativeLayout.class);
    target.tab_course = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tab_course'", TabLayout.class);
    target.pager_course = Utils.findRequiredViewAsType(source, R.id.pager_course, "field 'pager_course'", NoScrollViewPager.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_official_source = Utils.findRequiredViewAsType(source, R.id.iv_official_source, "field 'iv_official_source'", ImageView.class);
    target.tv_official_title = Utils.findRequiredViewAsType(source, R.id.tv_official_title, "field 'tv_official_title'", TextView.class);
    target.tv_official_content = Utils.findRequiredViewAsType(source, R.id.tv_official_content, "field 'tv_official_content'", TextView.class);
    // tv_look is both a bound field and a click source, so it is found once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onViewClick'");
    target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
    tvLookView = view;
    // The debouncing listener drops further clicks until its re-enable post runs, so a fast double
    // tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.li_official = Utils.findRequiredViewAsType(source, R.id.li_official, "field 'li_official'", LinearLayout.class);
    // rl_more has no field on the target; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClick'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Stops a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.recy_hot_article = null;
    target.rl_hot_article = null;
    target.tab_course = null;
    target.pager_course = null;
    target.app_bar = null;
    target.iv_official_source = null;
    target.tv_official_title = null;
    target.tv_official_content = null;
    target.tv_look = null;
    target.li_official = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
