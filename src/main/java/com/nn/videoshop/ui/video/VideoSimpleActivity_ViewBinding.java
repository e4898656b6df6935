/*
 * Binds the video screen's player view and start icon to fields of the activity when built, and
 * sets both fields back to null on unbind. The source is the window's decor view unless another
 * view is passed in; a second unbind throws an exception.
 */
package com.nn.videoshop.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.SampleCoerVideo;

public class VideoSimpleActivity_ViewBinding implements Unbinder {
  private VideoSimpleActivity target;

  @UiThread
  public VideoSimpleActivity_ViewBinding(VideoSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSimpleActivity_ViewBinding(VideoSimpleActivity target, View source) {
    this.target = target;

    // Binding fails if video_player is not a SampleCoerVideo in the layout.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", SampleCoerVideo.class);
    target.iv_start_video = Utils.findRequiredViewAsType(source, R.id.iv_start_video, "field 'iv_start_video'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind, since both are null from here on.
    target.video_player = null;
    target.iv_start_video = null;
  }
}
