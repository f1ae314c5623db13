/*
 * Binds OrderTemplateActivity's title list, pager and failure text by view id, searching the
 * window's decor view unless a source view is given, and clears those fields again on unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class OrderTemplateActivity_ViewBinding implements Unbinder {
  private OrderTemplateActivity target;

  @UiThread
  public OrderTemplateActivity_ViewBinding(OrderTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTemplateActivity_ViewBinding(OrderTemplateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.template_list = Utils.findRequiredViewAsType(source, R.id.template_list, "field 'template_list'", ListView.class);
    target.tab_viewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tab_viewpager'", ViewPager.class);
    target.downloadFail = Utils.findRequiredViewAsType(source, R.id.download_fail, "field 'downloadFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTemplateActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.template_list = null;
    target.tab_viewpager = null;
    target.downloadFail = null;
  }
}
