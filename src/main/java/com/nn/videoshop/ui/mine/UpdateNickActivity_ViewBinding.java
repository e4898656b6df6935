/*
 * Connects UpdateNickActivity's annotated fields to views looked up in a layout and sends
 * confirm-button clicks to onClickView. unbind undoes this, after which the activity's view fields
 * are null.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class UpdateNickActivity_ViewBinding implements Unbinder {
  private UpdateNickActivity target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View viewDialogNameSettingConfirm;

  @UiThread
  public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
    // Without an explicit source, the views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.dialog_name_setting_confirm, "field 'dialog_name_setting_confirm' and method 'onClickView'");
    target.dialog_name_setting_confirm = Utils.castView(view, R.id.dialog_name_setting_confirm, "field 'dialog_name_setting_confirm'", LinearLayout.class);
    viewDialogNameSettingConfirm = view;
    // The debouncing listener drops a rapid second tap, which prevents commitSave from running
    // twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.nick_name_setting_edit = Utils.findRequiredViewAsType(source, R.id.nick_name_setting_edit, "field 'nick_name_setting_edit'", EditText.class);
    target.alert_id = Utils.findRequiredViewAsType(source, R.id.hint_id, "field 'alert_id'", TextView.class);
    target.setting_confirm_save_txt = Utils.findRequiredViewAsType(source, R.id.setting_confirm_save_txt, "field 'setting_confirm_save_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_name_setting_confirm = null;
    target.nick_name_setting_edit = null;
    target.alert_id = null;
    target.setting_confirm_save_txt = null;

    viewDialogNameSettingConfirm.setOnClickListener(null);
    viewDialogNameSettingConfirm = null;
  }
}
