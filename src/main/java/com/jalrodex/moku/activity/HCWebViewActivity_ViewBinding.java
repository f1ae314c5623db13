/*
 * Binds HCWebViewActivity's views the ButterKnife way: the constructors look up the refresh text
 * and error layout under a root view, assign them to the activity and route refresh clicks through
 * HCWebViewBindingClickListener; unbind undoes this once.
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

public class HCWebViewActivity_ViewBinding implements Unbinder {
  private HCWebViewActivity target;

  private View refreshLoadingView;

  @UiThread
  public HCWebViewActivity_ViewBinding(HCWebViewActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCWebViewActivity_ViewBinding(HCWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh_loading, "field 'tvRefreshLoading' and method 'onClick'");
    target.tvRefreshLoading = Utils.castView(view, R.id.tv_refresh_loading, "field 'tvRefreshLoading'", TextView.class);
    refreshLoadingView = view;
    view.setOnClickListener(new HCWebViewBindingClickListener(this, target));
    target.llLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HCWebViewActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefreshLoading = null;
    target.llLoadingError = null;

    // refreshLoadingView is kept so the click listener can be detached here.
    refreshLoadingView.setOnClickListener(null);
    refreshLoadingView = null;
  }
}
