package com.jalrodex.moku.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Looks up each view by id, failing if the layout lacks it, and casts it into the matching field.
 */
public class HorizontalPicScrollActivity$$ViewBinder<T extends HorizontalPicScrollActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.template_view_pager, "field 'templateViewPager'");
    target.templateViewPager = (ViewPager) finder.castView(view, R.id.template_view_pager, "field 'templateViewPager'");
    view = finder.findRequiredView(source, R.id.horizontal_pager_layout, "field 'pagerContainer'");
    target.pagerContainer = (RelativeLayout) finder.castView(view, R.id.horizontal_pager_layout, "field 'pagerContainer'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = (CirclePageIndicator) finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
  }

  /**
   * Nulls the view fields so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.templateViewPager = null;
    target.pagerContainer = null;
    target.pageIndicator = null;
  }
}
