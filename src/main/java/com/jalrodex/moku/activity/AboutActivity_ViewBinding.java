/*
 * ButterKnife binding for AboutActivity. The constructor finds the window's content view and
 * stores it in mContent, and unbind clears that field again.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding<T extends com.jalrodex.moku.activity.AboutActivity> implements Unbinder {
  private T target;

  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, android.R.id.content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContent = null;
  }
}
