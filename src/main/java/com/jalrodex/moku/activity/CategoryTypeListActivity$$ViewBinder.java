package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Binds grid_view. It throws if the layout has no R.id.grid_view.
 */
public class CategoryTypeListActivity$$ViewBinder<T extends CategoryTypeListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (GridView) finder.castView(view, R.id.grid_view, "field 'grid_view'");
  }

  /**
   * Drops the reference to the bound grid.
   */
  @Override
  public void unbind(T target) {
    target.grid_view = null;
  }
}
