/*
 * Connects IncomeDataActivity's fields and click handlers to the views of its layout. The two tab
 * labels call selectLeft and selectRight. iv_right and the back view both call onViewClicked with
 * the clicked View, which tells them apart by ID. unbind clears the fields and listeners and may
 * run once per binding.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class IncomeDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private IncomeDataActivity target;

  /**
   * These fields hold the four clickable views so unbind can remove their listeners.
   */
  private View langTvMyView;

  private View langTvShareView;

  private View ivRightView;

  private View langLlBackView;

  /**
   * Searches the whole window, starting at its decor view.
   */
  @UiThread
  public IncomeDataActivity_ViewBinding(IncomeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDataActivity_ViewBinding(final IncomeDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lang_tv_my is missing from source, with the description naming the field and its
    // method in the error.
    view = Utils.findRequiredView(source, R.id.lang_tv_my, "field 'lang_tv_my' and method 'selectLeft'");
    target.lang_tv_my = Utils.castView(view, R.id.lang_tv_my, "field 'lang_tv_my'", TextView.class);
    langTvMyView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // does not run selectLeft and its reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_share, "field 'lang_tv_share' and method 'selectRight'");
    target.lang_tv_share = Utils.castView(view, R.id.lang_tv_share, "field 'lang_tv_share'", TextView.class);
    langTvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRight();
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.ll_select_order = Utils.findRequiredViewAsType(source, R.id.ll_select_order, "field 'll_select_order'", LinearLayout.class);
    target.tvSumLabel = Utils.findRequiredViewAsType(source, R.id.tv_sum_label, "field 'tvSumLabel'", TextView.class);
    target.mEtSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mEtSum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity and is kept only in langLlBackView, for unbind.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    langLlBackView = view;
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
    IncomeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so the method cannot run twice on one binding.
    this.target = null;

    target.lang_tv_my = null;
    target.lang_tv_share = null;
    target.ll_select_order = null;
    target.tvSumLabel = null;
    target.mEtSum = null;
    target.rvList = null;
    target.rvIncome = null;
    target.iv_right = null;

    // Detaching the listeners ends their hold on the activity they captured as target.
    langTvMyView.setOnClickListener(null);
    langTvMyView = null;
    langTvShareView.setOnClickListener(null);
    langTvShareView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
  }
}
