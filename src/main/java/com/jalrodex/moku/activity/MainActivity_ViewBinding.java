/*
 * Binds MainActivity's tab host, tab widget, tvBeta and tabVipPage from a root view, and nulls
 * those fields in unbind. No click listeners are set, so unbind has nothing to detach.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    // tvBeta is looked up without a type cast, so its field receives a plain View.
    target.tvBeta = Utils.findRequiredView(source, R.id.tv_beta, "field 'tvBeta'");
    target.tabVipPage = Utils.findRequiredViewAsType(source, R.id.tab_vip_page, "field 'tabVipPage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.tabs = null;
    target.tvBeta = null;
    target.tabVipPage = null;
  }
}
