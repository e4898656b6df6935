/*
 * Looks up four views of a HotArticleAdapter2 row and stores them on the holder: a plain ImageView
 * for the cover, the title text, the count text and the clickable RelativeLayout. unbind nulls
 * each of them again.
 */
package com.nn.videoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class HotArticleAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private HotArticleAdapter2.MyViewHolder target;

  @UiThread
  public HotArticleAdapter2$MyViewHolder_ViewBinding(HotArticleAdapter2.MyViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up as a plain ImageView, so the recy_hot_article2 layout may use any
    // ImageView there. A view of another type makes this lookup throw.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.rl_article = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'rl_article'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotArticleAdapter2.MyViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.tv_see = null;
    target.rl_article = null;
  }
}
