/*
 * Binds LoginSignActivity's bar, back, indicator and pager fields from its layout, and routes back
 * clicks through a debouncing listener to clickBack. The one-argument constructor searches the
 * activity window's decor view. unbind nulls the fields, detaches the back listener, and throws if
 * called a second time.
 */
package com.nn.videoshop.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginSignActivity_ViewBinding implements Unbinder {
  private LoginSignActivity target;

  private View backView;

  @UiThread
  public LoginSignActivity_ViewBinding(LoginSignActivity target) {
    // Uses the decor view as the lookup root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSignActivity_ViewBinding(final LoginSignActivity target, View source) {
    this.target = target;

    // bar is bound as a plain View, so no type cast is checked for it.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept so unbind can remove the click listener after target.back is cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.signInMagic = Utils.findRequiredViewAsType(source, R.id.sign_in_magic, "field 'signInMagic'", MagicIndicator.class);
    target.signInContent = Utils.findRequiredViewAsType(source, R.id.sign_in_content, "field 'signInContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSignActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.back = null;
    target.signInMagic = null;
    target.signInContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
