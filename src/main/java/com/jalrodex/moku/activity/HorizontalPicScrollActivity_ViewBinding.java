/*
 * Connects HorizontalPicScrollActivity to its view pager, pager container and page indicator.
 * Construction fills the three fields from the source view. One later unbind call empties them,
 * and the binding holds the activity in target until then.
 */
package com.jalrodex.moku.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Looks up each view by id, failing if the layout lacks it, and casts it into the matching field.
 */
public class HorizontalPicScrollActivity_ViewBinding<T extends HorizontalPicScrollActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeated unbind is detected.
   */
  private T target;

  public HorizontalPicScrollActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.template_view_pager, "field 'templateViewPager'");
    // castView fails when the view at this id is not a ViewPager, naming the field in its message.
    target.templateViewPager = (ViewPager) Utils.castView(view, R.id.template_view_pager, "field 'templateViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.horizontal_pager_layout, "field 'pagerContainer'");
    target.pagerContainer = (RelativeLayout) Utils.castView(view, R.id.horizontal_pager_layout, "field 'pagerContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = (CirclePageIndicator) Utils.castView(view, R.id.page_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
  }

  /**
   * Nulls the view fields so the activity keeps no views after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call throws above instead of running twice.
    this.target = null;
    target.templateViewPager = null;
    target.pagerContainer = null;
    target.pageIndicator = null;
  }
}
