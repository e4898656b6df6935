/*
 * Connects ShareDownActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns it to the activity, and routes the copy button and
 * the two share buttons to onViewClicked through debouncing listeners. The three clickable views
 * are also kept here, so unbind can remove their listeners and clear every field it set; after
 * that the binding cannot be reused.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class ShareDownActivity_ViewBinding implements Unbinder {
  private ShareDownActivity target;

  private View posterCopyView;
  private View posterShareOneView;
  private View posterShareTwoView;

  @UiThread
  public ShareDownActivity_ViewBinding(ShareDownActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDownActivity_ViewBinding(final ShareDownActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field if the id is missing or has
    // the wrong type, instead of leaving a null.
    target.posterInvitation = Utils.findRequiredViewAsType(source, R.id.poster_invitation, "field 'posterInvitation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.poster_copy, "field 'posterCopy' and method 'onViewClicked'");
    target.posterCopy = Utils.castView(view, R.id.poster_copy, "field 'posterCopy'", LinearLayout.class);
    posterCopyView = view;
    // The debouncing listener ignores a click that arrives right after another one, so one quick
    // double tap cannot open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_share_one, "field 'posterShareOne' and method 'onViewClicked'");
    target.posterShareOne = Utils.castView(view, R.id.poster_share_one, "field 'posterShareOne'", LinearLayout.class);
    posterShareOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_share_two, "field 'posterShareTwo' and method 'onViewClicked'");
    target.posterShareTwo = Utils.castView(view, R.id.poster_share_two, "field 'posterShareTwo'", LinearLayout.class);
    posterShareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.posterPagerUltra = Utils.findRequiredViewAsType(source, R.id.poster_pager_ultra, "field 'posterPagerUltra'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDownActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterInvitation = null;
    target.posterCopy = null;
    target.posterShareOne = null;
    target.posterShareTwo = null;
    target.posterPagerUltra = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    posterCopyView.setOnClickListener(null);
    posterCopyView = null;
    posterShareOneView.setOnClickListener(null);
    posterShareOneView = null;
    posterShareTwoView.setOnClickListener(null);
    posterShareTwoView = null;
  }
}
