/*
 * Connects a SelectPicPopupWindow's three buttons to its takePhoto, showPicture and cancel methods
 * through debounced click listeners, without storing any view in the popup itself. Each button is
 * kept here only so unbind can clear its listener. unbind works once and throws on a second call
 * because target is nulled first.
 */
package com.nn.videoshop.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  private View takePhotoView;
  private View showPictureView;
  private View cancelView;

  @UiThread
  public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the bound method if the id is absent, so the
    // source view must contain all three buttons.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'takePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showPicture'");
    showPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops the anonymous class's reference to target, so the buttons no
    // longer hold the popup after unbind.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    showPictureView.setOnClickListener(null);
    showPictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
