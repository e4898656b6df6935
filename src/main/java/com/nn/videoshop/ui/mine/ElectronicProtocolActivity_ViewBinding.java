/*
 * Binds an ElectronicProtocolActivity's views by resource ID and stores them in the activity's
 * fields. Five clickable views send every click to the activity's single onViewClicked handler,
 * which gets the clicked View. The constructor does all lookups at once and fails fast if a view
 * is absent or of the wrong type. unbind reverses this: it clears the activity's fields, removes
 * the listeners and drops its own references. It may run only once per binding, because a second
 * call finds target already null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ElectronicProtocolActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value marks the binding as already released.
   */
  private ElectronicProtocolActivity target;

  /**
   * Views that got a listener are kept in these fields so unbind can detach the listeners after
   * the activity's fields are nulled.
   */
  private View ivLeftView;

  private View ivRightView;

  private View langTopLineView;

  private View llShtgView;

  private View llShbhView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found.
   */
  @UiThread
  public ElectronicProtocolActivity_ViewBinding(ElectronicProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicProtocolActivity_ViewBinding(final ElectronicProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is absent from source, and the
    // description string names the field and method in that error. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", TextView.class);
    ivLeftView = view;
    // The anonymous listener captures the final target parameter, so the view holds the activity
    // through it until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in the activity and get no click handling here.
    target.ivDsh = Utils.findRequiredViewAsType(source, R.id.iv_dsh, "field 'ivDsh'", ImageView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh, "field 'tvDsh'", TextView.class);
    target.ivShtg = Utils.findRequiredViewAsType(source, R.id.iv_shtg, "field 'ivShtg'", ImageView.class);
    target.tvShtg = Utils.findRequiredViewAsType(source, R.id.tv_shtg, "field 'tvShtg'", TextView.class);
    target.ivShbh = Utils.findRequiredViewAsType(source, R.id.iv_shbh, "field 'ivShbh'", ImageView.class);
    target.tvShbh = Utils.findRequiredViewAsType(source, R.id.tv_shbh, "field 'tvShbh'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // langTopLine is stored as a plain View, with no type check.
    target.langTopLine = Utils.findRequiredView(source, R.id.lang_top_line, "field 'langTopLine'");
    view = Utils.findRequiredView(source, R.id.ll_dsh, "method 'onViewClicked'");
    // This field holds the R.id.ll_dsh view, not lang_top_line, and unbind removes that view's
    // listener through it.
    langTopLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shtg, "method 'onViewClicked'");
    llShtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shbh, "method 'onViewClicked'");
    llShbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicProtocolActivity target = this.target;
    // target is copied to a local before the field is nulled. The rest of the method can then
    // clear the activity, while any repeat call already sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.ivDsh = null;
    target.tvDsh = null;
    target.ivShtg = null;
    target.tvShtg = null;
    target.ivShbh = null;
    target.tvShbh = null;
    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;
    target.langTopLine = null;

    // Removing each listener stops these views from keeping the listener, and through it the
    // activity, after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    langTopLineView.setOnClickListener(null);
    langTopLineView = null;
    llShtgView.setOnClickListener(null);
    llShtgView = null;
    llShbhView.setOnClickListener(null);
    llShbhView = null;
  }
}
