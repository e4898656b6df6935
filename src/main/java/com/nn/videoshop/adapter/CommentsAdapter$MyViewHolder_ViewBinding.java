/*
 * Fills the six view fields of CommentsAdapter.MyViewHolder from views under a row's root, by id
 * and type, and unbind releases them. Each lookup throws if its id is absent or the view is of the
 * wrong class. unbind throws if it is called after the holder was already cleared.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.CircleImageView;

public class CommentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which doubles as the already-cleared flag.
   */
  private CommentsAdapter.MyViewHolder target;

  @UiThread
  public CommentsAdapter$MyViewHolder_ViewBinding(CommentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The head view must be a CircleImageView in the layout for this cast to succeed.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_give_count = Utils.findRequiredViewAsType(source, R.id.tv_give_count, "field 'tv_give_count'", TextView.class);
    target.iv_give = Utils.findRequiredViewAsType(source, R.id.iv_give, "field 'iv_give'", ImageView.class);
    target.iv_report = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'iv_report'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.MyViewHolder target = this.target;
    // A second unbind sees the cleared target here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nick_name = null;
    target.tv_comment_time = null;
    target.tv_give_count = null;
    target.iv_give = null;
    target.iv_report = null;
  }
}
