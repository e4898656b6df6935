/*
 * Connects PhoneActivity's view fields and its two click handlers to the inflated layout, and
 * undoes all of it in unbind(). The constructor looks up each id under the root view and assigns
 * it to the matching field, with a type check. The two clickable layouts also get listeners that
 * call clickSendMsg() and clickNext(). unbind() clears the fields and listeners once; after that,
 * the activity's timer sees null views.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it and uses it to reject a second call.
   */
  private PhoneActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View phoneCodeBtnView;
  private View phoneBtnView;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;
    View view;
    // A missing view or a wrong type throws IllegalStateException, and the message contains the
    // quoted description.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_top_line = Utils.findRequiredView(source, R.id.lang_top_line, "field 'lang_top_line'");
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.phone_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phone_edit_text'", EditText.class);
    target.phone_code_btn_text = Utils.findRequiredViewAsType(source, R.id.phone_code_btn_text, "field 'phone_code_btn_text'", TextView.class);
    // Found once as a plain View and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.phone_code_btn, "field 'phone_code_btn' and method 'clickSendMsg'");
    target.phone_code_btn = Utils.castView(view, R.id.phone_code_btn, "field 'phone_code_btn'", LinearLayout.class);
    phoneCodeBtnView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, which stops double code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phone_btn' and method 'clickNext'");
    target.phone_btn = Utils.castView(view, R.id.phone_btn, "field 'phone_btn'", LinearLayout.class);
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.phone_code_edit = Utils.findRequiredViewAsType(source, R.id.phone_code_edit, "field 'phone_code_edit'", EditText.class);
    target.phone_tips_text = Utils.findRequiredViewAsType(source, R.id.phone_tips_text, "field 'phone_tips_text'", TextView.class);
    target.phone_btn_text = Utils.findRequiredViewAsType(source, R.id.phone_btn_text, "field 'phone_btn_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    // A second unbind() fails instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.lang_tv_title = null;
    target.lang_top_line = null;
    target.lang_iv_back = null;
    target.phone_edit_text = null;
    target.phone_code_btn_text = null;
    target.phone_code_btn = null;
    target.phone_btn = null;
    target.phone_code_edit = null;
    target.phone_tips_text = null;
    target.phone_btn_text = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are
    // already null.
    phoneCodeBtnView.setOnClickListener(null);
    phoneCodeBtnView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
  }
}
