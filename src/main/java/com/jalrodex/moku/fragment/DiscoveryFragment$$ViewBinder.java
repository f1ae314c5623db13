package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

import im.delight.android.webview.AdvancedWebView;

public class DiscoveryFragment$$ViewBinder<T extends com.jalrodex.moku.fragment.DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discovery_webview, "field 'mWebview'");
    target.mWebview = (AdvancedWebView) finder.castView(view, R.id.discovery_webview, "field 'mWebview'");
  }

  @Override
  public void unbind(T target) {
    target.mWebview = null;
  }
}
