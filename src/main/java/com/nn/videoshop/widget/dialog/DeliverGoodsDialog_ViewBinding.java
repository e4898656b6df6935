/*
 * Connects DeliverGoodsDialog's annotated fields and its onClick handler to the views in the
 * dialog's window, and undoes this in unbind. The constructor looks up each required view by id
 * and casts it to the field's type. It routes clicks on check_dsp, check_ai, tv_cancel and tv_sure
 * to target.onClick through a debouncing listener. The views that get listeners are kept so unbind
 * can remove those listeners.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class DeliverGoodsDialog_ViewBinding implements Unbinder {
  private DeliverGoodsDialog target;

  private View checkDspView;
  private View checkAiView;
  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public DeliverGoodsDialog_ViewBinding(DeliverGoodsDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsDialog_ViewBinding(final DeliverGoodsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description goes into that error message.
    target.et_phone_one = Utils.findRequiredViewAsType(source, R.id.et_phone_one, "field 'et_phone_one'", EditText.class);
    target.et_phone_two = Utils.findRequiredViewAsType(source, R.id.et_phone_two, "field 'et_phone_two'", EditText.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    // The check boxes are both bound fields and click sources, so each view is found once, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.check_dsp, "field 'check_dsp' and method 'onClick'");
    target.check_dsp = Utils.castView(view, R.id.check_dsp, "field 'check_dsp'", CheckBox.class);
    checkDspView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ai, "field 'check_ai' and method 'onClick'");
    target.check_ai = Utils.castView(view, R.id.check_ai, "field 'check_ai'", CheckBox.class);
    checkAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_ai = Utils.findRequiredViewAsType(source, R.id.rl_ai, "field 'rl_ai'", RelativeLayout.class);
    // tv_cancel and tv_sure have no fields; they only handle clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverGoodsDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_one = null;
    target.et_phone_two = null;
    target.tv_user = null;
    target.check_dsp = null;
    target.check_ai = null;
    target.rl_ai = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    checkDspView.setOnClickListener(null);
    checkDspView = null;
    checkAiView.setOnClickListener(null);
    checkAiView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
