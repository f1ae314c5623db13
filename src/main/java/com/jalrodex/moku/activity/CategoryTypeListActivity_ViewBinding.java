/*
 * Connects CategoryTypeListActivity's grid_view field to the layout's GridView, and drops it again
 * on unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Binds grid_view. It throws if the layout has no R.id.grid_view.
 */
public class CategoryTypeListActivity_ViewBinding<T extends CategoryTypeListActivity>
    implements Unbinder {
  private T target;

  public CategoryTypeListActivity_ViewBinding(T target, View source) {
    this.target = target;
    View view;
    view = (View) Utils.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    // castView fails if the view under this id is not a GridView.
    target.grid_view = (GridView) Utils.castView(view, R.id.grid_view, "field 'grid_view'", GridView.class);
  }

  /**
   * Drops the reference to the bound grid.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.grid_view = null;
  }
}
