/*
 * Binds the activity's annotated view fields and click handler. The constructor looks up each
 * required view in the source view, assigns the target's fields, and attaches a debouncing click
 * listener to each of the five clickable views, each forwarding to onViewClicked. unbind()
 * reverses this by nulling the fields and detaching the listeners, and it may succeed only once
 * per instance.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.EditText;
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
import com.nn.videoshop.widget.swipe.RefreshLayout;

public class AgentNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private AgentNewActivity target;

  /**
   * The clickable views are held here only so unbind() can remove their listeners.
   */
  private View refreshBtnView;
  private View liFansTypeView;
  private View liAddTimeView;
  private View liFansView;
  private View selectView;

  /**
   * With no source given, the activity's decor view is searched, so the layout must already be
   * set.
   */
  @UiThread
  public AgentNewActivity_ViewBinding(AgentNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentNewActivity_ViewBinding(final AgentNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent from the layout or has a
    // different type, so the layout must contain every bound id.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_fans_type = Utils.findRequiredViewAsType(source, R.id.iv_fans_type, "field 'iv_fans_type'", ImageView.class);
    target.iv_fans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'iv_fans'", ImageView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.recy_details = Utils.findRequiredViewAsType(source, R.id.recy_details, "field 'recy_details'", RecyclerView.class);
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.network_mask = Utils.findRequiredViewAsType(source, R.id.network_mask, "field 'network_mask'", LinearLayout.class);
    // refresh_btn is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refresh_btn' and method 'onViewClicked'");
    target.refresh_btn = Utils.castView(view, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    refreshBtnView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onViewClicked
    // with the clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_fans_type, "method 'onViewClicked'");
    liFansTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_add_time, "method 'onViewClicked'");
    liAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_fans, "method 'onViewClicked'");
    liFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "method 'onViewClicked'");
    selectView = view;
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
    AgentNewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_edit = null;
    target.tv_type = null;
    target.iv_fans_type = null;
    target.iv_fans = null;
    target.tv_add_time = null;
    target.tv_fans = null;
    target.iv_add = null;
    target.recy_details = null;
    target.mRefersh = null;
    target.network_mask = null;
    target.refresh_btn = null;

    // Detaching the listeners drops the view-to-activity references that were created in the
    // constructor.
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    liFansTypeView.setOnClickListener(null);
    liFansTypeView = null;
    liAddTimeView.setOnClickListener(null);
    liAddTimeView = null;
    liFansView.setOnClickListener(null);
    liFansView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
