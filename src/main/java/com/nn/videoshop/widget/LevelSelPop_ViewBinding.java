/*
 * Connects LevelSelPop's list field and item-click handler to the inflated popup view, and undoes
 * both in unbind. The constructor finds the required list inside source, stores it on the target
 * and forwards each clicked position to clickItem. unbind clears the target, the field and the
 * listener, and can succeed only once.
 */
package com.nn.videoshop.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

/**
 * 等级选择
 */
public class LevelSelPop_ViewBinding implements Unbinder {
  private LevelSelPop target;

  private View lvPopLevelView;

  @UiThread
  public LevelSelPop_ViewBinding(final LevelSelPop target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the layout has no view with this id, and the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.lv_pop_level, "field 'lv_pop_level' and method 'clickItem'");
    target.lv_pop_level = Utils.castView(view, R.id.lv_pop_level, "field 'lv_pop_level'", ListView.class);
    // This reference is kept so unbind can still remove the listener after the target's field has
    // been nulled.
    lvPopLevelView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickItem(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelSelPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_pop_level = null;

    ((AdapterView<?>) lvPopLevelView).setOnItemClickListener(null);
    lvPopLevelView = null;
  }
}
