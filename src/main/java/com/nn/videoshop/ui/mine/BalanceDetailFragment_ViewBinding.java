/*
 * Copies five views from the balance list layout into a BalanceDetailFragment's fields and clears
 * them again. The constructor looks each id up under the given root and checks its type, throwing
 * if a view is missing. unbind nulls the fields and its own target reference, so a second unbind
 * throws IllegalStateException.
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

import com.nn.videoshop.R;
import com.nn.videoshop.widget.swipe.RefreshLayout;

public class BalanceDetailFragment_ViewBinding implements Unbinder {
  private BalanceDetailFragment target;

  @UiThread
  public BalanceDetailFragment_ViewBinding(BalanceDetailFragment target, View source) {
    this.target = target;

    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailFragment target = this.target;
    // A null target marks a binding that is already unbound, so a repeated unbind call fails with
    // an exception instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBalance = null;
    target.mRefersh = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.rl_nodata = null;
  }
}
