/*
 * Connects the five view fields of an ElectronicProtocolAdapter.ViewHolder to the children of its
 * item view by id, and later detaches them. The constructor fails at once if an id is missing;
 * unbind may run only once and clears both the holder reference and its fields.
 */
package com.nn.videoshop.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ElectronicProtocolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicProtocolAdapter.ViewHolder target;

  @UiThread
  public ElectronicProtocolAdapter$ViewHolder_ViewBinding(ElectronicProtocolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the layout lacks the id or
    // holds another view type there.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tvPartyA = Utils.findRequiredViewAsType(source, R.id.tv_party_a, "field 'tvPartyA'", TextView.class);
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
    target.tvSignProtocolDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_protocol_date, "field 'tvSignProtocolDate'", TextView.class);
    target.tvSignProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_protocol_content, "field 'tvSignProtocolContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicProtocolAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvSignProtocolDate = null;
    target.tvSignProtocolContent = null;
  }
}
