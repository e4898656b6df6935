/*
 * Binds the nine view fields of AllEvaluateAdapter.PingjiaAdapterVH to views found by id under a
 * row's root view, and unbind clears them. The constructor is marked to run on the UI thread.
 * unbind may be called once: a second call throws because target is already null.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;
import com.nn.videoshop.widget.CircleImageView;

public class AllEvaluateAdapter$PingjiaAdapterVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here. It is null after unbind.
   */
  private AllEvaluateAdapter.PingjiaAdapterVH target;

  @UiThread
  public AllEvaluateAdapter$PingjiaAdapterVH_ViewBinding(AllEvaluateAdapter.PingjiaAdapterVH target,
      View source) {
    this.target = target;

    // The avatar is fetched as CircleImageView, so the layout must declare that type at this id or
    // the lookup throws.
    target.iv_sucai_headimg = Utils.findRequiredViewAsType(source, R.id.iv_sucai_headimg, "field 'iv_sucai_headimg'", CircleImageView.class);
    target.tv_sucai_name = Utils.findRequiredViewAsType(source, R.id.tv_sucai_name, "field 'tv_sucai_name'", TextView.class);
    target.tv_sucai_time = Utils.findRequiredViewAsType(source, R.id.tv_sucai_time, "field 'tv_sucai_time'", TextView.class);
    target.tv_sucai_content = Utils.findRequiredViewAsType(source, R.id.tv_sucai_content, "field 'tv_sucai_content'", TextView.class);
    // ll_pingjia_imgs must be a LinearLayout. It is the same id AllEvaluateAdapter hands to
    // PjViewUtil for the evaluation's media.
    target.ll_pingjia_imgs = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_imgs, "field 'll_pingjia_imgs'", LinearLayout.class);
    target.iv_pj_ts = Utils.findRequiredViewAsType(source, R.id.iv_pj_ts, "field 'iv_pj_ts'", ImageView.class);
    target.iv_pj_dz = Utils.findRequiredViewAsType(source, R.id.iv_pj_dz, "field 'iv_pj_dz'", ImageView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.iv_pj_share = Utils.findRequiredViewAsType(source, R.id.iv_pj_share, "field 'iv_pj_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateAdapter.PingjiaAdapterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat unbind throw.
    this.target = null;

    target.iv_sucai_headimg = null;
    target.tv_sucai_name = null;
    target.tv_sucai_time = null;
    target.tv_sucai_content = null;
    target.ll_pingjia_imgs = null;
    target.iv_pj_ts = null;
    target.iv_pj_dz = null;
    target.tv_like_num = null;
    target.iv_pj_share = null;
  }
}
