/*
 * Binds ChoiceActivity's RecyclerView field to the choice_recycler view, and unbind clears it
 * again; unbinding a second time throws.
 */
package com.nn.videoshop.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  @UiThread
  public ChoiceActivity_ViewBinding(ChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceActivity_ViewBinding(ChoiceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no choice_recycler view or if that view is not a RecyclerView.
    target.choiceRecycler = Utils.findRequiredViewAsType(source, R.id.choice_recycler, "field 'choiceRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceRecycler = null;
  }
}
