/*
 * Fills a filter row holder's image and label from its row view, and empties them again on unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Binds a FilterItem's image and desc from one filter_item row. Both ids must be present or
 * binding fails.
 */
public class TemplateEditActivity$FilterItem_ViewBinding<T extends TemplateEditActivity.FilterItem> implements Unbinder {
  private T target;

  public TemplateEditActivity$FilterItem_ViewBinding(final T target, View source) {
    this.target = target;
    // castView throws if the view with id image is not an ImageView, and desc is then left
    // unbound.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.desc = null;
  }
}
