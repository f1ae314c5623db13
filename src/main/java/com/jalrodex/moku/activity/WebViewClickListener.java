/*
 * Forwards clicks from a bound WebViewActivity view to the activity's no-argument onClick, without
 * passing the view. The debouncing base class filters out rapid repeated clicks before doClick
 * runs.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
  final WebViewActivity_ViewBinding binding;

  final WebViewActivity activity;

  WebViewClickListener(WebViewActivity_ViewBinding paramWebViewActivity_ViewBinding, WebViewActivity paramWebViewActivity) {
    this.binding = paramWebViewActivity_ViewBinding;
    this.activity = paramWebViewActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.onClick();
  }
}
