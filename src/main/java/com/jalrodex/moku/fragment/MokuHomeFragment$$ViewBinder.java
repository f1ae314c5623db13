package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.R;

@SuppressWarnings("unchecked")
public class MokuHomeFragment$$ViewBinder<T extends com.jalrodex.moku.fragment.MokuHomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the quoted field name goes into the error raised when the id is
    // missing. Fields declared as plain View take the found view without a cast.
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'bannerViewPager'");
    target.bannerViewPager = finder.castView(view, R.id.banner_pager, "field 'bannerViewPager'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.moku_toutiao, "field 'moku_toutiao'");
    target.moku_toutiao = finder.castView(view, R.id.moku_toutiao, "field 'moku_toutiao'");
    view = finder.findRequiredView(source, R.id.toutiao_block, "field 'toutiao_block'");
    target.toutiao_block = view;
    view = finder.findRequiredView(source, R.id.mk_category_title, "field 'mk_category_title'");
    target.mk_category_title = view;
    view = finder.findRequiredView(source, R.id.headpadding, "field 'headpadding'");
    target.headpadding = view;
  }

  @Override public void unbind(T target) {
    // Clears every bound field so the fragment holds no references to the header views.
    target.bannerViewPager = null;
    target.pageIndicator = null;
    target.moku_toutiao = null;
    target.toutiao_block = null;
    target.mk_category_title = null;
    target.headpadding = null;
  }
}
