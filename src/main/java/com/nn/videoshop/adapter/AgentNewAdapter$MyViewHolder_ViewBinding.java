/*
 * Wires the eight view fields of an AgentNewAdapter row holder to the views in its row, and clears
 * them again on unbind. The constructor looks up each view by resource id under the source view
 * and casts it to the field's type. unbind nulls the fields and refuses a second call.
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

public class AgentNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeat unbind is detected.
   */
  private AgentNewAdapter.MyViewHolder target;

  @UiThread
  public AgentNewAdapter$MyViewHolder_ViewBinding(AgentNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, naming the field in the message.
    target.team_image = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'team_image'", ImageView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.team_userphone_text = Utils.findRequiredViewAsType(source, R.id.team_userphone_text, "field 'team_userphone_text'", TextView.class);
    target.team_time_text = Utils.findRequiredViewAsType(source, R.id.team_time_text, "field 'team_time_text'", TextView.class);
    target.ciount_txt = Utils.findRequiredViewAsType(source, R.id.ciount_txt, "field 'ciount_txt'", TextView.class);
    target.iv_vip_tag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'iv_vip_tag'", TextView.class);
    target.tv_yh_count = Utils.findRequiredViewAsType(source, R.id.tv_yh_count, "field 'tv_yh_count'", TextView.class);
    target.iv_team_bz = Utils.findRequiredViewAsType(source, R.id.iv_team_bz, "field 'iv_team_bz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentNewAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from pinning the row's views after unbind.
    target.team_image = null;
    target.member_name = null;
    target.team_userphone_text = null;
    target.team_time_text = null;
    target.ciount_txt = null;
    target.iv_vip_tag = null;
    target.tv_yh_count = null;
    target.iv_team_bz = null;
  }
}
