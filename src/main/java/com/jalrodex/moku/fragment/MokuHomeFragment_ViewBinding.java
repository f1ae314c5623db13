/*
 * Binds six views of MokuHomeFragment's layout to its fields by resource id when the fragment's
 * view is created, and clears them again in unbind(). Each lookup is required, so a layout that
 * lacks one of these ids, or holds one of the wrong type, fails at binding time rather than later.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.viewpagerindicator.CirclePageIndicator;

@SuppressWarnings("unchecked")
public class MokuHomeFragment_ViewBinding<T extends com.jalrodex.moku.fragment.MokuHomeFragment> implements Unbinder {
  private T target;

  public MokuHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The quoted field name only labels the error message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.banner_pager, "field 'bannerViewPager'");
    target.bannerViewPager = Utils.castView(view, R.id.banner_pager, "field 'bannerViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = Utils.castView(view, R.id.page_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.moku_toutiao, "field 'moku_toutiao'");
    target.moku_toutiao = Utils.castView(view, R.id.moku_toutiao, "field 'moku_toutiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toutiao_block, "field 'toutiao_block'");
    // toutiao_block, mk_category_title and headpadding are plain View fields, so they are assigned
    // without a cast.
    target.toutiao_block = view;
    view = Utils.findRequiredView(source, R.id.mk_category_title, "field 'mk_category_title'");
    target.mk_category_title = view;
    view = Utils.findRequiredView(source, R.id.headpadding, "field 'headpadding'");
    target.headpadding = view;
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bannerViewPager = null;
    target.pageIndicator = null;
    target.moku_toutiao = null;
    target.toutiao_block = null;
    target.mk_category_title = null;
    target.headpadding = null;
  }
}
