package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;

public class AboutActivity$$ViewBinder<T extends com.jalrodex.moku.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the field if the content frame is not found.
    view = finder.findRequiredView(source, android.R.id.content, "field 'mContent'");
    target.mContent = view;
  }

  /**
   * Drops the view reference so it is not held past unbinding.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
  }
}
