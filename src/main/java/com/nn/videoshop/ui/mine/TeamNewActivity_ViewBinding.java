/*
 * Wires TeamNewActivity's annotated fields to the views in its layout and routes three clickable
 * views to its single onViewClicked handler. The constructor resolves fourteen fields by id. The
 * recommender row is both a field and a click target, while the two total rows are only click
 * targets and are kept solely in this object's own fields. unbind clears those fourteen fields,
 * detaches the three listeners and nulls its target, so a second call throws.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class TeamNewActivity_ViewBinding implements Unbinder {
  private TeamNewActivity target;

  private View tuijainLayoutView;
  private View liAllAddFans01View;
  private View liAllAddFans02View;

  @UiThread
  public TeamNewActivity_ViewBinding(TeamNewActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNewActivity_ViewBinding(final TeamNewActivity target, View source) {
    this.target = target;

    // Missing or mistyped views throw IllegalStateException naming the field, so a layout mismatch
    // fails at bind time rather than later in update.
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'teamImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tuijain_layout, "field 'tuijain_layout' and method 'onViewClicked'");
    target.tuijain_layout = Utils.castView(view, R.id.tuijain_layout, "field 'tuijain_layout'", LinearLayout.class);
    tuijainLayoutView = view;
    // All three listeners go through onViewClicked, which switches on the view id; debouncing
    // ignores a click arriving right after another, so one quick double tap cannot open two
    // screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.team_today_cnt_01 = Utils.findRequiredViewAsType(source, R.id.team_today_cnt_01, "field 'team_today_cnt_01'", TextView.class);
    target.team_today_cnt_02 = Utils.findRequiredViewAsType(source, R.id.team_today_cnt_02, "field 'team_today_cnt_02'", TextView.class);
    target.team_today_title_01 = Utils.findRequiredViewAsType(source, R.id.team_today_title_01, "field 'team_today_title_01'", TextView.class);
    target.team_today_title_02 = Utils.findRequiredViewAsType(source, R.id.team_today_title_02, "field 'team_today_title_02'", TextView.class);
    target.tv_today_add_fans_count_01 = Utils.findRequiredViewAsType(source, R.id.tv_today_add_fans_count_01, "field 'tv_today_add_fans_count_01'", TextView.class);
    target.tv_today_add_fans_count_02 = Utils.findRequiredViewAsType(source, R.id.tv_today_add_fans_count_02, "field 'tv_today_add_fans_count_02'", TextView.class);
    target.tv_all_add_fans_count_01 = Utils.findRequiredViewAsType(source, R.id.tv_all_add_fans_count_01, "field 'tv_all_add_fans_count_01'", TextView.class);
    target.tv_all_add_fans_01 = Utils.findRequiredViewAsType(source, R.id.tv_all_add_fans_01, "field 'tv_all_add_fans_01'", TextView.class);
    target.tv_all_add_fans_count_02 = Utils.findRequiredViewAsType(source, R.id.tv_all_add_fans_count_02, "field 'tv_all_add_fans_count_02'", TextView.class);
    target.tv_all_add_fans_02 = Utils.findRequiredViewAsType(source, R.id.tv_all_add_fans_02, "field 'tv_all_add_fans_02'", TextView.class);
    target.tv_all_fs = Utils.findRequiredViewAsType(source, R.id.tv_all_fs, "field 'tv_all_fs'", TextView.class);
    target.today_layout_02 = Utils.findRequiredViewAsType(source, R.id.today_layout_02, "field 'today_layout_02'", LinearLayout.class);
    // This row has no field: the view is found only to attach the listener, and it is stored in
    // liAllAddFans01View so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.li_all_add_fans_01, "method 'onViewClicked'");
    liAllAddFans01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second total row is bound the same way, with its view kept in liAllAddFans02View.
    view = Utils.findRequiredView(source, R.id.li_all_add_fans_02, "method 'onViewClicked'");
    liAllAddFans02View = view;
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
    TeamNewActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity stops holding the inflated
    // views.
    target.teamImage = null;
    target.tuijain_layout = null;
    target.team_today_cnt_01 = null;
    target.team_today_cnt_02 = null;
    target.team_today_title_01 = null;
    target.team_today_title_02 = null;
    target.tv_today_add_fans_count_01 = null;
    target.tv_today_add_fans_count_02 = null;
    target.tv_all_add_fans_count_01 = null;
    target.tv_all_add_fans_01 = null;
    target.tv_all_add_fans_count_02 = null;
    target.tv_all_add_fans_02 = null;
    target.tv_all_fs = null;
    target.today_layout_02 = null;

    // Detaching the listeners drops the activity references held by the anonymous listener
    // classes.
    tuijainLayoutView.setOnClickListener(null);
    tuijainLayoutView = null;
    liAllAddFans01View.setOnClickListener(null);
    liAllAddFans01View = null;
    liAllAddFans02View.setOnClickListener(null);
    liAllAddFans02View = null;
  }
}
