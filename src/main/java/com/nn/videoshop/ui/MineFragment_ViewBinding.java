/*
 * Connects a MineFragment's layout to its fields and click handlers, and later disconnects them.
 * The constructor finds each required view under `source` by id, casts it to the field's declared
 * type and stores it on `target`. Views that have click handlers get a debouncing listener that
 * calls the matching `target` method. Each such view is also kept in a private field so that
 * `unbind` can remove its listener. `unbind` may run only once per binding, and a second call
 * throws.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.ObserveGridView;

/**
 * Several views share one handler: `ll_ddz` and `ll_ljsy` both call `clickDdz`, `tv_mine_ckye` and
 * `ll_balance` both call `clickMineCkye`, and five views call `clickOrderList`.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which then uses the null to detect a repeated call.
   */
  private MineFragment target;

  /**
   * This field and the thirteen like it below are read only by `unbind`, to detach the listener
   * set in the constructor.
   */
  private View fragmentFiveNameView;

  private View ivPwdYeaView;

  private View fragmentFiveTouristAvatarView;

  private View llDdzView;

  private View llLjsyView;

  private View tvMineCkyeView;

  private View llBalanceView;

  private View fragmentFiveCopyView;

  private View tvLookMyAllOrderView;

  private View llDfkView;

  private View llDfhView;

  private View llYwcView;

  private View llKfView;

  private View ivShareImgView;

  /**
   * `source` must be the inflated root that contains every id looked up here. A missing id makes
   * `Utils` throw, using the quoted description to name the field or method.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.rv_hot_good = Utils.findRequiredViewAsType(source, R.id.rv_hot_good, "field 'rv_hot_good'", RecyclerView.class);
    target.gv_cygj_mine = Utils.findRequiredViewAsType(source, R.id.gv_cygj_mine, "field 'gv_cygj_mine'", ObserveGridView.class);
    // The view is looked up once as a plain View, so the same instance can be cast into the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.fragment_five_name, "field 'fragment_five_name' and method 'clickLogin'");
    target.fragment_five_name = Utils.castView(view, R.id.fragment_five_name, "field 'fragment_five_name'", TextView.class);
    fragmentFiveNameView = view;
    // `DebouncingOnClickListener` forwards to `doClick` and ignores further clicks that arrive
    // before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    target.fragment_five_invitation = Utils.findRequiredViewAsType(source, R.id.fragment_five_invitation, "field 'fragment_five_invitation'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.fragment_five_agent_today_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_today_text, "field 'fragment_five_agent_today_text'", TextView.class);
    target.fragment_five_agent_current_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_current_text, "field 'fragment_five_agent_current_text'", TextView.class);
    target.fragment_five_agent_last_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_last_text, "field 'fragment_five_agent_last_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_yea, "field 'iv_pwd_yea' and method 'clickYea'");
    target.iv_pwd_yea = Utils.castView(view, R.id.iv_pwd_yea, "field 'iv_pwd_yea'", ImageView.class);
    ivPwdYeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYea();
      }
    });
    target.tv_dfk_dot = Utils.findRequiredViewAsType(source, R.id.tv_dfk_dot, "field 'tv_dfk_dot'", TextView.class);
    target.tv_dfh_dot = Utils.findRequiredViewAsType(source, R.id.tv_dfh_dot, "field 'tv_dfh_dot'", TextView.class);
    target.tv_ywc_dot = Utils.findRequiredViewAsType(source, R.id.tv_ywc_dot, "field 'tv_ywc_dot'", TextView.class);
    target.tv_kf_dot = Utils.findRequiredViewAsType(source, R.id.tv_kf_dot, "field 'tv_kf_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_five_tourist_avatar, "field 'fragment_five_tourist_avatar' and method 'clickSetting'");
    target.fragment_five_tourist_avatar = Utils.castView(view, R.id.fragment_five_tourist_avatar, "field 'fragment_five_tourist_avatar'", CircleImageView.class);
    fragmentFiveTouristAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    target.invite_code_layout_child = Utils.findRequiredViewAsType(source, R.id.invite_code_layout_child, "field 'invite_code_layout_child'", LinearLayout.class);
    // Bound only for its click, so no field on `target` is set. Both the `ll_ddz` and `ll_ljsy`
    // handlers pass the clicked view, so `clickDdz` can tell which one fired.
    view = Utils.findRequiredView(source, R.id.ll_ddz, "method 'clickDdz'");
    llDdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `p0` is the clicked view, here `ll_ddz`.
        target.clickDdz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ljsy, "method 'clickDdz'");
    llLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDdz(p0);
      }
    });
    // `clickMineCkye` takes no argument, so it cannot tell this view from `ll_balance`.
    view = Utils.findRequiredView(source, R.id.tv_mine_ckye, "method 'clickMineCkye'");
    tvMineCkyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineCkye();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'clickMineCkye'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineCkye();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_five_copy, "method 'clickCopyInviteCode'");
    fragmentFiveCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyInviteCode();
      }
    });
    // `tv_look_my_all_order`, `ll_dfk`, `ll_dfh`, `ll_ywc` and `ll_kf` all reach `clickOrderList`
    // with the clicked view, which lets it choose the order list to open.
    view = Utils.findRequiredView(source, R.id.tv_look_my_all_order, "method 'clickOrderList'");
    tvLookMyAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfk, "method 'clickOrderList'");
    llDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfh, "method 'clickOrderList'");
    llDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywc, "method 'clickOrderList'");
    llYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'clickOrderList'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_img, "method 'clickShareImg'");
    ivShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareImg();
      }
    });
  }

  /**
   * Must run on a binding whose constructor completed, because it dereferences every stored
   * listener view without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects any later call.
    this.target = null;

    // Releases the fragment's view references, so the fragment no longer points at a view tree
    // that may be discarded.
    target.srl_home = null;
    target.rv_hot_good = null;
    target.gv_cygj_mine = null;
    target.fragment_five_name = null;
    target.fragment_five_invitation = null;
    target.tv_user_level = null;
    target.fragment_five_agent_today_text = null;
    target.fragment_five_agent_current_text = null;
    target.fragment_five_agent_last_text = null;
    target.iv_pwd_yea = null;
    target.tv_dfk_dot = null;
    target.tv_dfh_dot = null;
    target.tv_ywc_dot = null;
    target.tv_kf_dot = null;
    target.fragment_five_tourist_avatar = null;
    target.invite_code_layout_child = null;

    // Each anonymous listener holds `target`. Clearing the listeners stops the views from keeping
    // the fragment reachable or calling into it after unbinding.
    fragmentFiveNameView.setOnClickListener(null);
    fragmentFiveNameView = null;
    ivPwdYeaView.setOnClickListener(null);
    ivPwdYeaView = null;
    fragmentFiveTouristAvatarView.setOnClickListener(null);
    fragmentFiveTouristAvatarView = null;
    llDdzView.setOnClickListener(null);
    llDdzView = null;
    llLjsyView.setOnClickListener(null);
    llLjsyView = null;
    tvMineCkyeView.setOnClickListener(null);
    tvMineCkyeView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    fragmentFiveCopyView.setOnClickListener(null);
    fragmentFiveCopyView = null;
    tvLookMyAllOrderView.setOnClickListener(null);
    tvLookMyAllOrderView = null;
    llDfkView.setOnClickListener(null);
    llDfkView = null;
    llDfhView.setOnClickListener(null);
    llDfhView = null;
    llYwcView.setOnClickListener(null);
    llYwcView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    ivShareImgView.setOnClickListener(null);
    ivShareImgView = null;
  }
}
