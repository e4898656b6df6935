/*
 * Attaches ExaminationFragment's five views to its fields by looking up each id under the given
 * root view, and detaches them on unbind. Both steps touch the same five fields, so a field added
 * to one must be added to the other. The fragment may use these fields, for example srl_home in
 * update, only between binding and unbind.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.banner.ShareCardView;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  @UiThread
  public ExaminationFragment_ViewBinding(ExaminationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // names the field in the message.
    target.recy_examination = Utils.findRequiredViewAsType(source, R.id.recy_examination, "field 'recy_examination'", RecyclerView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.n_scroll = Utils.findRequiredViewAsType(source, R.id.n_scroll, "field 'n_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_examination = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.srl_home = null;
    target.n_scroll = null;
  }
}
