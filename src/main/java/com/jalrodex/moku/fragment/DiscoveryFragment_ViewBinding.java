/*
 * Looks up DiscoveryFragment's web view in the inflated layout, stores it in the fragment's field,
 * and clears that field on unbind.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

import im.delight.android.webview.AdvancedWebView;

public class DiscoveryFragment_ViewBinding<T extends com.jalrodex.moku.fragment.DiscoveryFragment> implements Unbinder {
  private T target;

  public DiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // A required lookup throws, naming the field, when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.discovery_webview, "field 'mWebview'");
    target.mWebview = (AdvancedWebView) Utils.castView(view, R.id.discovery_webview, "field 'mWebview'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWebview = null;
  }
}
