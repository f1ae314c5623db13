/*
 * Binds TBKWebViewActivity's retry text and error panel to views under a layout root, by default
 * the window's decor view. Taps on the retry text go to TBKWebViewClickListener. Both views are
 * required, so construction fails if the layout lacks either id. unbind nulls the fields and
 * removes the click listener, and calling it twice throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class TBKWebViewActivity_ViewBinding implements Unbinder {
  private TBKWebViewActivity target;

  /**
   * Held separately so unbind can detach the listener from the same view after the target's field
   * is cleared.
   */
  private View viewTvRefreshLoading;

  @UiThread
  public TBKWebViewActivity_ViewBinding(TBKWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBKWebViewActivity_ViewBinding(final TBKWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh_loading, "field 'tvRefreshLoading' and method 'onClick'");
    target.tvRefreshLoading = Utils.castView(view, R.id.tv_refresh_loading, "field 'tvRefreshLoading'", TextView.class);
    viewTvRefreshLoading = view;
    view.setOnClickListener(new TBKWebViewClickListener(this, target));
    target.llLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBKWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefreshLoading = null;
    target.llLoadingError = null;

    viewTvRefreshLoading.setOnClickListener(null);
    viewTvRefreshLoading = null;
  }
}
