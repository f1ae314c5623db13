package com.jalrodex.moku.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Fails if either view is missing from the layout, then casts it into its field.
 */
public class ImageViewerActivity$$ViewBinder<T extends ImageViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = (CirclePageIndicator) finder.castView(view, R.id.page_indicator, "field 'mPageIndicator'");
  }

  /**
   * Nulls the fields so no views are kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
    target.mPageIndicator = null;
  }
}
