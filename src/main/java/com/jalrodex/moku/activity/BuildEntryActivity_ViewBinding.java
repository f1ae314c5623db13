/*
 * Binds the required view with id views into a BuildEntryActivity's views field, without a type
 * check, and nulls it on unbind; a second unbind throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class BuildEntryActivity_ViewBinding implements Unbinder {
  private BuildEntryActivity target;

  /**
   * This overload roots the lookup at the window's decor view, so the content layout must already
   * be in place.
   */
  @UiThread
  public BuildEntryActivity_ViewBinding(BuildEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildEntryActivity_ViewBinding(BuildEntryActivity target, View source) {
    this.target = target;

    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
  }
}
